/*
 * Callback for the issue-category request whose success, error and finish handlers all do nothing,
 * so the fetched list is not kept.
 */
package com.hm.river.platform.viewmodels.activity

import android.text.SpannableString
import app.network.ResultCallbackAdapter
import com.hm.river.platform.bean.ProblemBean

class ProblemCallback : ResultCallbackAdapter<List<ProblemBean>>() {
    override fun onErrorSpan(error: SpannableString) {}

    override fun onFinish() {}

    override fun onSuccess(t: List<ProblemBean>) {}
}

/*
 * Handles the boot-message response: on success the msg text is stored as AppConfig's map provider
 * and posted to the caller's LiveData; error and finish do nothing.
 */
package com.hm.river.platform.viewmodels.activity

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import app.map.overlay.AppConfig
import app.network.ResultCallbackAdapter
import com.hm.river.platform.bean.AppMsgBean

class MessageCallback(private val message: MutableLiveData<String>) : ResultCallbackAdapter<AppMsgBean>() {

    override fun onErrorSpan(error: SpannableString) {}

    override fun onFinish() {}

    override fun onSuccess(t: AppMsgBean) {
        AppConfig.instance.setMapProvider(t.msg)
        message.postValue(t.msg)
    }
}

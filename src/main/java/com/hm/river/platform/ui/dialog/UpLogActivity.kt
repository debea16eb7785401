package com.hm.river.platform.ui.dialog

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.area.UpLogBaseActivity
import app.map.overlay.LocalDataCache
import app.network.UiState
import app.system.device.ToastUtils
import app.ui.binding2.LocalLogBinding
import com.hm.river.platform.R
import com.hm.river.platform.viewmodels.activity.RiverLocalLogVM
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * Uploads the logs saved offline (AppPrefs addInsLog and billboardLog). The caller passes the
 * pending count as "max" and gets result code 51 back: "isCan" false once every log is sent, true
 * when the user cancels.
 */
class UpLogActivity : UpLogBaseActivity() {
    private val viewModel: RiverLocalLogVM by viewModels()
    private lateinit var binding: LocalLogBinding
    private var max = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_up_log)
        binding.lifecycleOwner = this
        binding.setVariable(3, viewModel)
        max = intent.getIntExtra("max", 0)
        binding.progressBar.max = max
        binding.cancelButton.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            finishWith(true)
        }
        viewModel.addInsLogList = LocalDataCache.INSTANCE.addInsLogList
        viewModel.findBroadLogList = LocalDataCache.INSTANCE.findBroadList
        // a log that could not be sent is told; it stays on the phone
        viewModel.uiState.observe(this) { state ->
            if (state == UiState.ERROR) ToastUtils.INSTANCE.showSpannableToast(this, state.errorSpan)
        }
        viewModel.upLocalLogs().observe(this) { done ->
            binding.progressBar.progress = done
            if (done >= max) {
                finishWith(false)
            }
        }
    }

    private fun finishWith(isCan: Boolean) {
        setResult(51, Intent().putExtra("isCan", isCan))
        finish()
    }
}

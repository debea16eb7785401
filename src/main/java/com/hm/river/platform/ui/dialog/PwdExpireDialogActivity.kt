/*
 * Shows a password-expiry prompt built from a PwdExpireBean that arrives in the launching intent,
 * and sends the user on to a password change, a logout or plain dismissal. onCreate must store
 * that bean first, because both button paths read its mode. Confirm hides the window, starts
 * ModifyPwdActivity with the mode and then finishes. Cancel ends all tasks when the mode is 2 and
 * otherwise just closes. The back key is swallowed, so the buttons are the only way out.
 */
package com.hm.river.platform.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import app.area.PwdExpireBaseActivity
import app.databinding.ViewIds
import app.system.device.DeviceUtils
import com.hm.river.platform.R
import com.hm.river.platform.bean.PwdExpireBean
import com.hm.river.platform.ui.activity.ModifyPwdActivity
import com.hm.river.platform.viewmodels.activity.UpGradeVM
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

class PwdExpireDialogActivity : PwdExpireBaseActivity() {
    private var expireInfo: PwdExpireBean? = null
    private val upGradeVM: UpGradeVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_pwd_expire)
        // The non-null cast throws if the intent lacks a "pwdExpire" extra, so every caller must
        // supply one.
        expireInfo = intent.getSerializableExtra("pwdExpire") as PwdExpireBean
        val tvUp = findViewById<TextView>(ViewIds.up_tv)
        tvUp.text = expireInfo?.message
        val btn_dw = findViewById<Button>(ViewIds.confirm)
        // throttleFirst keeps the first tap and drops further taps within one second, so a double
        // tap starts only one password screen.
        btn_dw.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe {
            navigateToModifyPwd()
        }
        val cancel = findViewById<Button>(ViewIds.cancel)
        cancel.setOnClickListener { v ->
            onCancelClicked(v)
        }
    }

    private fun navigateToModifyPwd() {
        // 跳转到修改密码页面
        hideWindow()
        val intent = Intent(this, ModifyPwdActivity::class.java)
        intent.putExtra("mode", expireInfo?.mode)
        startActivity(intent)
        finish()
    }


    private fun onCancelClicked(v: View?) {
        // 点击取消按钮的处理逻辑
        if (expireInfo?.mode == 2) {
            logout()
        } else {
            finish()
        }
    }

    private fun logout() {
        DeviceUtils.finishAllTasks(this)
    }

    private fun hideWindow() {
        val layoutParams = window.attributes
        // This replaces all existing window flags with just this one, and the zero alpha with a
        // 1×1 size makes the dialog vanish before the next screen shows.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        layoutParams.alpha = 0f
        window.attributes = layoutParams
        window.setLayout(1, 1)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 拦截返回键，不允许关闭弹窗
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true  // 返回true表示拦截返回键事件
        }
        return false
    }

}

/*
 * Checks that username and password are filled in, then sends a login request and, on success, a
 * user fetch. Progress goes through the inherited results state, and the auth bean goes to
 * authResult. login is private, so retryAction is the only entry point from outside. The call
 * chain runs retryAction to login to loginRepo.login to fetchUserInfo to mineRepo.fetchUser.
 * authResult is set only in the user fetch's success handler.
 */
package com.hm.river.platform.viewmodels.activity

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.net.service.AuthRepo
import app.net.service.UserRepo
import app.network.ResultCallbackAdapter
import app.network.UiState.*
import app.system.device.ToastUtils
import app.ui.common.ClickCommand
import com.hm.river.platform.bean.AuthBean
import com.hm.river.platform.bean.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginVM(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val loginRepo: AuthRepo,
    private val mineRepo: UserRepo
) : BaseViewModel() {

    val username = MutableLiveData("")
    val password = MutableLiveData("")
    val checked = MutableLiveData(false)
    val loading = MutableLiveData(false)
    val authResult = MutableLiveData<AuthBean>()

    /**
     * This command is the only way code outside the class can start a login attempt, because login
     * is private.
     */
    val retryAction: ClickCommand = object : ClickCommand {
        override fun execute() {
            login()
        }
    }


    /**
     * authBean is carried through unchanged and reaches authResult only after the user fetch
     * succeeds. Observers of authResult therefore never see a token whose user record failed to
     * load.
     */
    private fun fetchUserInfo(authBean: AuthBean) {
        mineRepo.fetchUser(object : ResultCallbackAdapter<UserBean>() {

            override fun onSuccess(bean: UserBean) {
                results.value = SUCCESS
                authResult.value = authBean
            }

            override fun onErrorSpan(error: SpannableString) {
                results.value = ERROR.apply {
                    // The error passed in by the user fetch is ignored and replaced with a fixed
                    // credentials message.
                    errorSpan = SpannableString("账号或密码不正确")
                }
            }

            override fun onFinish() {
                results.value = LOGINTIMEOUT
            }

        }, false)
    }

    private fun login() {
        // Null and empty count alike. Each check shows a toast and returns before any coroutine or
        // request starts.
        if (username.value.isNullOrEmpty()) {
            ToastUtils.showCustomToast(context, "请输入用户名")
            return
        }
        if (password.value.isNullOrEmpty()) {
            ToastUtils.showCustomToast(context, "密码不能为空")
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            results.value = LOADING.apply { toastMessage = "正在登录" }
            // Suspends for one second on the main dispatcher after LOADING is shown and before the
            // request is sent.
            delay(1000)
            // The empty-string fallbacks only satisfy nullability, since the checks above have
            // already returned on null.
            loginRepo.login(username.value ?: "", password.value ?: "",
                object : ResultCallbackAdapter<AuthBean>() {
                    override fun onSuccess(bean: AuthBean) {
                        fetchUserInfo(bean)
                    }

                    override fun onErrorSpan(error: SpannableString) {
                        results.value = ERROR.apply {
                            errorSpan = error
                        }
                    }

                    override fun onFinish() {
                    }

                    override fun onStart() {
                        super.onStart()
                        results.value = COMPLETE
                    }
                })
        }
    }


}

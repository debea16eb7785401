/*
 * Backs the personal page. It clears cached web data and the stored patrol table, loads the user
 * profile, and calls the logout endpoint. Page states go to the inherited results LiveData, while
 * each loader returns its own new LiveData.
 */
package com.hm.river.platform.viewmodels.fragment

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.net.service.AuthRepo
import app.net.service.UserRepo
import app.network.ResultCallbackAdapter
import app.network.UiState
import app.system.device.ToastUtils
import com.hm.river.platform.bean.HttpGenBean
import com.hm.river.platform.bean.UserBean
import com.hm.river.platform.db.AppDatabase
import com.hm.river.platform.ui.browses.MyH5WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//mine fragment
class MineFragVM(
    savedStateHandle: SavedStateHandle,
    context: Context,
    private val mineRepo: UserRepo,
    private val loginRepo: AuthRepo,
    private val db: AppDatabase,
) : BaseViewModel() {


    /**
     * Assigned from outside; the web cache and cookie clearing in clearCache runs only while this
     * is non-null.
     */
    var webView: MyH5WebView? = null

    val appContext = context

    /**
     * 清除缓存
     */
    fun clearCache() {
        if (null != webView) {
            webView?.clearCache(true)
            WebStorage.getInstance().deleteAllData()
            // On old API levels CookieSyncManager.getInstance throws unless createInstance has
            // been called first, so this line must come before the sync in the pre-Lollipop
            // branch.
            CookieSyncManager.createInstance(appContext.getApplicationContext())
            val cookieManager = CookieManager.getInstance()
            val currentApiVersion = Build.VERSION.SDK_INT

            cookieManager.removeSessionCookies(null)

            // API 21 and later use removeAllCookies and flush to persist the removal. Older
            // versions use the synchronous removeAllCookie followed by a CookieSyncManager sync.
            if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeAllCookies(null)
                cookieManager.flush()
            } else {
                cookieManager.removeAllCookie()
                CookieSyncManager.getInstance().sync()
            }

        }

        // Runs whether or not a webView is set. It is launched on IO, so the toast below shows
        // before the delete has finished.
        viewModelScope.launch(Dispatchers.IO) {

              //清空巡查记录表
            val unionHelper = db.openHelper
            val writableDb = unionHelper.writableDatabase
            writableDb.execSQL("DELETE FROM river_detail")
        }
        ToastUtils.instance.showCustomToast(appContext,"清除成功")




    }


    fun getUserInfo(): LiveData<UserBean> {
        val userInfo = MutableLiveData<UserBean>()

        mineRepo.fetchUser(object : ResultCallbackAdapter<UserBean>() {

            override fun onFinish() {
                val cancelState = UiState.LOGINTIMEOUT
                // Uses setValue, which LiveData allows only on the main thread, so this relies on
                // the repo calling back there.
                results.value = cancelState

            }

            override fun onErrorSpan(error: SpannableString) {

            }

            override fun onSuccess(t: UserBean) {
             // Only success sets a value, so the observer receives nothing when the fetch fails.
             userInfo.value=t
            }
        }, true)
        return userInfo


    }

    fun getLoginMessage(): LiveData<String> {
        val userInfo = MutableLiveData<String>()

        loginRepo.logout(object : ResultCallbackAdapter<HttpGenBean>() {

            override fun onStart() {
                super.onStart()
                // The only value this LiveData ever receives is an empty string, sent when the
                // logout request starts; the outcome of the request is not reported to it.
                userInfo.value=""
            }

            override fun onFinish() {

            }

            override fun onErrorSpan(error: SpannableString) {

            }

            override fun onSuccess(t: HttpGenBean) {

            }
        })
        return userInfo


    }



}

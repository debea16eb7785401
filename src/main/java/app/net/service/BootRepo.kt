/*
 * Loads startup settings from the configuration server. getConfiguration first hands the rows
 * stored in the local config_file table to the callback, then fetches server.json and stores and
 * reports that list. syncLogs fetches webview-whitelist.json and stores the strings in
 * AppConfig.instance.ignoredList.
 */
package app.net.service

import android.text.SpannableString
import app.map.overlay.AppConfig
import app.network.ErrorHandlingObserver
import app.network.ResultCallbackAdapter
import com.hm.river.platform.bean.ConfigurationBean
import com.hm.river.platform.db.AppDatabase
import d.g.a.b.net.api.BusinessApi

class BootRepo(val clientRetrofitMethod: BusinessApi, val database: AppDatabase) {

     suspend fun getConfiguration(callback: ResultCallbackAdapter<List<ConfigurationBean>>){
        val dao = database.getConfigFileDao()
        // The cached rows go out before the network request, so onSuccess can fire twice: first
        // with local data, which may be empty, then with the server list.
        callback.onSuccess(dao.getAll())
        clientRetrofitMethod.getServerConfig(AppConfig.configServerUrl + "serv-addr/server.json").subscribe(object : ErrorHandlingObserver<List<ConfigurationBean>>() {
            // Token expiry and errors do nothing here, so after a failed request the callback has
            // only seen the cached rows.
            override fun onTokenExpired() {
            }

            override fun showError(error: SpannableString) {
            }

            override fun onData(t: List<ConfigurationBean>) {
                // Replace the cached configuration with the server's copy
                database.openHelper.writableDatabase.execSQL("DELETE FROM config_file")
                dao.insert(*t.toTypedArray())
                callback.onSuccess(t);
            }
        })
    }

    suspend fun syncLogs(){
        clientRetrofitMethod.getWebviewWhitelist(AppConfig.configServerUrl + "serv-addr/webview-whitelist.json").subscribe(object : ErrorHandlingObserver<List<String>>() {
            override fun onTokenExpired() {
            }

            override fun showError(error: SpannableString) {
            }

            override fun onData(t: List<String>) {
                AppConfig.instance.ignoredList=t
            }
        })
    }
}

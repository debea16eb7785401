/*
 * Drives app startup: bootGet runs parallel jobs on the IO dispatcher that warn about old Android
 * versions and rooted devices, reset the initialization preference, call syncLogs, and load
 * configuration, a boot message and issue categories. Configuration results feed pingServers,
 * which probes each server's candidate URLs and stores the first reachable one in AppConfig.
 * Warnings reach the UI as a toast state posted to results.
 */
package com.hm.river.platform.viewmodels.activity

import android.content.Context
import android.os.Build
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.map.overlay.AppConfig
import app.map.overlay.AppPrefs
import app.net.service.AppMsgRepo
import app.net.service.BootRepo
import app.net.service.RiverLogRepo
import app.network.ResultCallbackAdapter
import app.network.UiState
import com.hm.river.platform.bean.ConfigurationBean
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class BootVM(
    savedStateHandle: SavedStateHandle,
    context: Context,
    private val bootRepo: BootRepo,
    private val riverLogRepo: RiverLogRepo,
    private val startToPatrolRepo: AppMsgRepo
) : BaseViewModel() {

    // Runs all startup checks and loads side by side on the IO dispatcher.
    public fun bootGet() {
        viewModelScope.launch(Dispatchers.IO) {
            // coroutineScope waits for every child, so the outer job ends only after all seven
            // finish, and a child that throws cancels its siblings.
            coroutineScope {
                launch { checkOldAndroid() }
                launch { checkRoot() }
                launch { resetFlags() }
                launch { clearCache() }
                launch { fetchConfigs() }
                launch { getBootMessage() }
                launch { fetchProblems() }
            }
        }
    }

    fun checkOldAndroid() {
        // API level 17 is Android 4.2, so 4.2 and older get the warning; postValue is used because
        // this runs on an IO thread.
        if (Build.VERSION.SDK_INT <= 17) {
            val state = UiState.TOAST
            state.message = "系统版本低于android4.2,存在数据安全隐患"
            results.postValue(state)
        }
    }

    // Picks the first candidate that accepts a TCP connection for the given server id.
    fun pingServers(connCandidates: List<String>, id: String) {
        for (conn in connCandidates) {
            val builder = URI.create(conn)
            val socket = Socket()
            var isReachable = false
            try {
                val port = if (builder.port != -1) builder.port else if (builder.scheme.equals("https", true)) 443 else 80
                // Times out after 500 ms; any failure leaves isReachable false and moves on to the
                // next candidate.
                socket.connect(InetSocketAddress(builder.host, port), 500)
                isReachable = socket.isConnected
            } catch (e: Exception) {
                // unreachable candidate: try the next one
            } finally {
                socket.close()
            }
            // Only the first reachable candidate is stored; an unlisted id sets nothing but still
            // stops the loop, and if none connects AppConfig is left untouched.
            if (isReachable) {
                when (id) {
                    "auth-server" -> AppConfig.instance.setPlaceholder(conn)
                    "file-server" -> AppConfig.instance.setApiServerUrl(conn)
                    "web-app-server" -> AppConfig.instance.setWebAppUrl(conn)
                    "river-chief-server" -> AppConfig.instance.setApiBaseUrl(conn)
                }
                break
            }
        }
    }

    fun checkRoot() {
        val paths = arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/")
        var isRooted = false
        // One executable su file in any listed directory marks the device rooted.
        for (path in paths) {
            val file = File(path + "su")
            if (file.exists() && file.canExecute()) isRooted = true
        }
        if (isRooted) {
            val state = UiState.TOAST
            state.message = "系统已被root，存在数据安全隐患"
            results.postValue(state)
        }
    }

    fun getBootMessage(): LiveData<String> {
        val data = MutableLiveData<String>()
        // The result arrives later, when the callback posts into data.
        startToPatrolRepo.loadAppMsg(MessageCallback(data))
        return data
    }

    suspend fun fetchConfigs() {
        bootRepo.getConfiguration(object : ResultCallbackAdapter<List<ConfigurationBean>>() {
            override fun onErrorSpan(error: SpannableString) {}

            override fun onFinish() {}

            override fun onSuccess(t: List<ConfigurationBean>) {
                // Each entry's url list is probed one candidate at a time inside this callback.
                if (t.isNotEmpty()) {
                    t.forEach { pingServers(it.url, it.id) }
                }
            }
        })
    }

    suspend fun fetchProblems() {
        riverLogRepo.getIssueCategories(ProblemCallback())
    }

    suspend fun clearCache() {
        bootRepo.syncLogs()
    }

    fun resetFlags() {
        // Acts only while initialization is true: the flag is turned off, then the preferences are
        // cleared.
        if (AppPrefs.INSTANCE.initialization) {
            AppPrefs.INSTANCE.initialization = false
            AppPrefs.INSTANCE.clear()
        }
    }
}

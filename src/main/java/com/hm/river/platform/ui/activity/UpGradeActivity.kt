/*
 * Shows an app update prompt for a VersionBean passed in the intent and downloads the new package
 * when the user confirms. onCreate reads the first entry of the bean's fileUrl JSON array to build
 * a tokenised download URL and to give the view model the total size. It then fills the
 * description and wires the two buttons. Confirming shrinks the window out of sight and starts the
 * view-model download, and the screen finishes when that LiveData emits. Cancelling finishes the
 * screen, or for a forced update calls DeviceUtils.finishAllTasks. Views are looked up once and
 * then served from a cache keyed by id.
 */
package com.hm.river.platform.ui.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import app.system.device.DeviceUtils
import app.inject.activity.UpGradeBaseActivity
import com.hm.river.platform.R
import app.databinding.ViewIds
import com.hm.river.platform.bean.DownLoadFileBean
import com.hm.river.platform.bean.VersionBean
import app.map.overlay.UrlBuilder
import com.hm.river.platform.viewmodels.activity.UpGradeVM
import com.jakewharton.rxbinding4.view.clicks
import org.json.JSONArray
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class UpGradeActivity : UpGradeBaseActivity() {
    private var versionBean: VersionBean? = null
    private val viewCache: LinkedHashMap<Int, View> = LinkedHashMap<Int, View>()
    private var downloadUrl=""
    private val viewModel: UpGradeVM by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_up_grade)
        // The cast is to non-null VersionBean, so a missing extra throws here rather than leaving
        // the field null.
        versionBean = intent.getSerializableExtra("VersionBean") as VersionBean
        //解析下载地址和文件大小
        try {
            // fileUrl must be a JSON array whose first object has url and size keys; a malformed
            // string, an empty array or a missing key throws and ends up in the catch.
            val fileArray = JSONArray(versionBean?.fileUrl)
            val fileObject = fileArray.getJSONObject(0)
            val fileUrl = fileObject.getString("url")
            // downloadUrl keeps its initial value unless this line is reached, so startDownload
            // only gets a built URL after a successful parse.
            downloadUrl = UrlBuilder.buildFileUrlWithToken(fileUrl)
            println("-----APP下载地址 = $fileUrl")
            viewModel.setTotalSize(fileObject.getLong("size"))
        } catch(exc: Exception) {
            // Any parse failure is caught. finish() does not return, so the rest of
            // onCreate still runs.
            finish()
        }

        // The cast is to non-null TextView, so an id missing from the layout makes findViewCached
        // return null and the cast throw.
        val des_tv: TextView = findViewCached(ViewIds.des_tv) as TextView
        des_tv.text = versionBean?.description
        val confirm = findViewCached(ViewIds.confirm) as Button
        val cancle = findViewCached(ViewIds.cancel) as Button
        // Throttled clicks: at most one download start per second
        confirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            hideWindow()
            startDownload()
        }
        cancle.setOnClickListener {
            // Only an explicit true counts as forced; a null or false forceUpdate just closes the
            // prompt.
            if (versionBean?.forceUpdate == true) {
                onApkInstall()
            } else {
                finish()
            }
        }
    }

    fun startDownload() {
        // The observer finishes the activity on the first emission, and no other part of
        // onApkDownloadComplete runs.
        viewModel.downloadFile(downloadUrl).observe(this) {
            onApkDownloadComplete(it)
        }
    }

    // Shrinks the window to an invisible 1x1 pixel while the download runs
    fun hideWindow() {
        window.attributes = window.attributes.apply {
            alpha = 0f
            flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        }
        window.setLayout(1, 1)
    }

    private fun onApkDownloadComplete(bean: DownLoadFileBean) {
        finish()
    }

    private fun onApkInstall() {
        DeviceUtils.finishAllTasks(this)
    }

    /**
     * Checks viewCache first and falls back to findViewById, storing only non-null results, so an
     * id that is absent from the layout is searched again on every call.
     */
    fun findViewCached(i: Int): View? {
        val map: LinkedHashMap<Int, View> = viewCache
        var v: View? = map[i]
        if (v == null) {
            val viewById: View? = findViewById(i)
            v = viewById
            if (viewById != null) {
                map[i] = viewById
            } else {
                v = null
            }
        }
        return v
    }
}

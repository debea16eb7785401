/*
 * Lets WebView content such as fullscreen video cover the whole activity. onShowCustomView wraps
 * the supplied view in a new FrameLayout, adds it to the activity's decor view and sets
 * FLAG_FULLSCREEN. onHideCustomView, or a direct hideCustomView call, clears the flag, removes the
 * container, drops the references and tells WebView through the saved callback. customView also
 * serves as the "currently shown" marker: show rejects a second view while it is set, and hide
 * does nothing while it is null. Console messages from the page are written to the error log.
 */
package app.web.bridge

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import app.map.overlay.LogUtil
import app.system.device.DeviceUtils

class FullscreenChromeClient(
    private val context: Context,
) : WebChromeClient() {

    private var customView: View? = null

    private var customViewContainer: FrameLayout? = null

    /**
     * Kept so that hideCustomView can tell WebView its view has been dismissed.
     */
    private var customViewCallback: CustomViewCallback? = null

    /**
     * A single match-parent params object is shared both by the view inside the container and by
     * the container inside the decor view.
     */
    private val containerParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT,
    )

    fun getCustomView(): View? = customView

    override fun onHideCustomView() {
        super.onHideCustomView()
        hideCustomView()
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        showCustomView(view, callback)
    }

    /**
     * An empty full-size frame is returned as the loading view while video buffers.
     */
    override fun getVideoLoadingProgressView(): View {
        return FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        }
    }

    /**
     * Logs the message text, line number and source id, then returns the superclass result.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.message()
        LogUtil.logErrorWithTag(
            "----Mywebview",
            """${consoleMessage?.message()} -- From line ${consoleMessage?.lineNumber()} of ${consoleMessage?.sourceId()}""",
        )
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Public, so the host can leave fullscreen itself; because of the early return, a second call
     * does nothing.
     */
    fun hideCustomView() {
        if (customView == null) {
            return
        }
        setFullscreen(enabled = false)
        val decorView = DeviceUtils.findActivity(context)?.window?.decorView as FrameLayout
        decorView.removeView(customViewContainer)
        customViewContainer = null
        customView = null
        // The callback is notified only after the container has been detached and the fields
        // cleared.
        customViewCallback?.onCustomViewHidden()
    }

    /**
     * setFlags(flags, mask) changes only the bits in the mask, FLAG_FULLSCREEN. With enabled the
     * flag is set; with false, flags is 0 and the flag is cleared.
     */
    private fun setFullscreen(enabled: Boolean) {
        // 设置全屏
        val flags = if (enabled) WindowManager.LayoutParams.FLAG_FULLSCREEN else 0
        val event = WindowManager.LayoutParams.FLAG_FULLSCREEN
        val activity = DeviceUtils.findActivity(context)
        activity?.window?.setFlags(flags, event)
    }

    private fun showCustomView(
        view: View,
        callback: CustomViewCallback,
    ) {
        // While a view is already showing, the new one is refused by immediately reporting it as
        // hidden.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        // 将WebView控件区的内容放到帧布局容器中（该布局容器当初自定义视频全屏时便被铺在了Activity的根布局）
        val decorView = DeviceUtils.findActivity(context)?.window?.decorView as FrameLayout
        customViewContainer = FrameLayout(context)
        customViewContainer?.addView(view, containerParams)

        // 将包含WebView控件区内容的帧布局容器铺满整个Activity根布局
        decorView.addView(customViewContainer, containerParams)
        // Set only after the container is attached, so hideCustomView finds something to remove.
        customView = view
        setFullscreen(true)
        customViewCallback = callback
    }
}

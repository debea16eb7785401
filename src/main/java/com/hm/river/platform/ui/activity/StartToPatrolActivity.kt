/*
 * Hosts the patrol-start map screen and picks one of two fragment classes according to the
 * configured map provider. initView hides the toolbar and requests location and storage
 * permissions, showing only a warning for any that are refused. getToData adds the chosen fragment
 * into map_layout under the tag "maptype". onKeyDown later finds the fragment by that tag and
 * hands the back press to it. Both places test AppConfig.mapProvider, so each cast matches the
 * added fragment only while that value stays the same between the two calls.
 */
package com.hm.river.platform.ui.activity

import android.Manifest
import android.graphics.Color
import android.view.KeyEvent
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.hm.river.platform.R
import app.patrol.start.StarPatrolMapFragment as StartPatrolMapBoxFragment
import app.patrol.start.StartPatrolFragment as StartToPatrolFragment
import app.map.overlay.AppConfig
import com.hm.river.platform.viewmodels.activity.StartToPatrolVM
import app.inject.activity.StartToPatrolBaseActivity
import app.ui.binding2.StartToPatrolBindingBase
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions

class StartToPatrolActivity : StartToPatrolBaseActivity<StartToPatrolBindingBase, StartToPatrolVM>(){

    /**
     * Created as a field initializer with this activity, so it already exists when initView calls
     * requestPermissions.
     */
    private val permissions = RxPermissions(this)

    private val permArray: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    override fun initVariableId(): Int =  3

    override fun initViewModel(): StartToPatrolVM =
        ViewModelProvider(this)[StartToPatrolVM::class.java]

    override fun initContentView(): Int = R.layout.activity_start_to_patrol

    override fun initView() {
        hideToolbar()
        requestPermissions()
    }

    override fun getToData() {
        super.getToData()
        val showTips = this.intent.getBooleanExtra("showTips", false)
        val ft = supportFragmentManager.beginTransaction()
        // Only the exact string "amap" selects the amap fragment; any other value, including null,
        // falls back to the Mapbox fragment.
        val fragment =
            if (AppConfig.mapProvider == "amap"){
                StartToPatrolFragment(showTips)
            }else {
                StartPatrolMapBoxFragment(showTips)
            }

        // The tag is what onKeyDown uses to look this fragment up again.
        ft.add(R.id.map_layout, fragment, "maptype")
        ft.show(fragment)
        ft.commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 点击返回键
        if (keyCode== KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN){
            // 获取当前展示的fragment
            val fragment = supportFragmentManager.findFragmentByTag("maptype")
            // findFragmentByTag returns null if no fragment was added, and the cast then throws
            // instead of exiting.
            if (AppConfig.mapProvider == "amap"){
                (fragment as StartToPatrolFragment).exitPatrol()
            }else {
                (fragment as StartPatrolMapBoxFragment).checkAndExit()
            }
            // Consuming the key-down event stops the default back handling, so leaving the screen
            // depends on the fragment's exit method.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getStatusBarColor(): Int  = Color.WHITE

    fun requestPermissions() {
        // requestEach emits one Permission per requested name, so each refused permission shows
        // its own toast; for example, denying both location permissions shows two.
        permissions.requestEach(*permArray).subscribe { p: Permission ->
            if (!p.granted) {
                Toast.makeText(this, "请开启定位，文件权限和获取手机状态权限", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

// Stand-in for the Mapbox common SDK's com.mapbox.common.CoreInitializer (not served here): the
// androidx.startup initializer that the project's own MapboxSDKCommonInitializer depends on. It gives
// MapboxSDKCommon the application context and reads this app's and this device's SystemInformation.
package com.mapbox.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.startup.Initializer

class CoreInitializer : Initializer<MapboxSDKCommon> {
    override fun create(context: Context): MapboxSDKCommon {
        MapboxSDKCommon.init(context)
        return MapboxSDKCommon
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        /** Throws NameNotFoundException when the package manager does not know this app. */
        @Throws(PackageManager.NameNotFoundException::class)
        @JvmStatic
        fun createSystemInformation(): SystemInformation {
            val context = MapboxSDKCommon.context
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return SystemInformation(
                "Android",
                Build.VERSION.RELEASE ?: "",
                Build.MANUFACTURER ?: "",
                Build.MODEL ?: "",
                context.packageName,
                packageInfo.versionName ?: "",
                context.applicationInfo.loadLabel(context.packageManager).toString(),
            )
        }
    }
}

// Stand-in for the Mapbox common SDK's com.mapbox.common.MapboxSDKCommon (not served here): holds the
// application context, set when androidx.startup runs CoreInitializer.
package com.mapbox.common

import android.content.Context

object MapboxSDKCommon {
    @Volatile
    private var appContext: Context? = null

    val context: Context
        get() = appContext ?: throw IllegalStateException("MapboxSDKCommon has no context: CoreInitializer has not run")

    internal fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }
}

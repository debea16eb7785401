// Stand-in for the Mapbox common SDK's com.mapbox.common.SystemInfoService (not served here): a bound
// service that, while it runs, follows the app's activities through Application's activity
// lifecycle callbacks and keeps the latest state for SystemInformationUtils (project's own file).
// It must be declared in the manifest (<service android:name="com.mapbox.common.SystemInfoService"/>).
package com.mapbox.common

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

class SystemInfoService : Service() {

    enum class ActivityState {
        Created, Started, Resumed, Paused, Stopped, SaveInstanceState, Destroyed, Unknown,
    }

    inner class Binder : android.os.Binder() {
        fun getService(): SystemInfoService = this@SystemInfoService
    }

    private val binder = Binder()

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityState = ActivityState.Created
        }

        override fun onActivityStarted(activity: Activity) {
            activityState = ActivityState.Started
        }

        override fun onActivityResumed(activity: Activity) {
            activityState = ActivityState.Resumed
        }

        override fun onActivityPaused(activity: Activity) {
            activityState = ActivityState.Paused
        }

        override fun onActivityStopped(activity: Activity) {
            activityState = ActivityState.Stopped
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            activityState = ActivityState.SaveInstanceState
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityState = ActivityState.Destroyed
        }
    }

    override fun onCreate() {
        super.onCreate()
        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        application.unregisterActivityLifecycleCallbacks(activityCallbacks)
        activityState = ActivityState.Unknown
        super.onDestroy()
    }

    companion object {
        /** The last activity lifecycle event seen; Unknown while the service is not running. */
        @Volatile
        var activityState: ActivityState = ActivityState.Unknown
            private set
    }
}

package com.mapbox.common

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build

/**
 * System information utils.
 */
object SystemInformationUtils {

  /**
   * Application UI present state.
   */
  enum class ApplicationUiState {
    UNKNOWN, FOREGROUND, BACKGROUND,
  }

  /**
   * Returns the current application UI state (background or foreground) to the caller in the below given order:
   * 1. Tries to get the state from [SystemInfoService]: if it is [ActivityState.Created], [ActivityState.Started] or [ActivityState.Resumed] the state is double-checked with [ActivityManager], otherwise it's in [ApplicationUiState.BACKGROUND].
   * If the state is [ActivityState.Unknown] goes to step 2.
   * 2. Gets the state from [ActivityManager].
   *
   * @return [ApplicationUiState] indicating UI presence.
   */
  @JvmStatic
  fun getApplicationUiState(): ApplicationUiState {
    return getApplicationUiState(MapboxSDKCommon.context)
  }

  /**
   * Returns the current application UI state (background or foreground) to the caller in the below given order:
   * 1. Tries to get the state from [SystemInfoService]: if it is [ActivityState.Created], [ActivityState.Started] or [ActivityState.Resumed] the state is double-checked with [ActivityManager], otherwise it's in [ApplicationUiState.BACKGROUND].
   * If the state is [ActivityState.Unknown] goes to step 2.
   * 2. Gets the state from [ActivityManager].
   *
   * @param [Context] to retrieve the [ActivityState] from.
   * @return [ApplicationUiState] indicating UI presence.
   */
  fun getApplicationUiState(context: Context): ApplicationUiState {
    // Try to get the state from SystemInfoService, if it is Created, Started or Resumed it's double-checked, otherwise is in background.
    return when (SystemInfoService.activityState) {
      // In these states the app may be in the foreground. Only a BACKGROUND answer from
      // ActivityManager overrides that. UNKNOWN, which is possible below API 21, is still reported
      // as FOREGROUND.
      SystemInfoService.ActivityState.Created,
      SystemInfoService.ActivityState.Started,
      SystemInfoService.ActivityState.Resumed,
      -> {
        // App can be in foreground
        // Additionally uses ActivityManager to double-check if returned state is true. In case it returns background, we use it.
        if (getApplicationUiStateFromActivityManager(context) == ApplicationUiState.BACKGROUND) {
          ApplicationUiState.BACKGROUND
        } else {
          ApplicationUiState.FOREGROUND
        }
      }
      SystemInfoService.ActivityState.Paused,
      SystemInfoService.ActivityState.Stopped,
      -> {
        // App is in background
        ApplicationUiState.BACKGROUND
      }
      SystemInfoService.ActivityState.SaveInstanceState,
      SystemInfoService.ActivityState.Destroyed,
      -> {
        // App is being destroyed. Treating those states as background.
        ApplicationUiState.BACKGROUND
      }
      // The service does not have the exact state, using ActivityManager
      SystemInfoService.ActivityState.Unknown -> {
        // This path can return UNKNOWN below API 21, because the task list there may be truncated.
        getApplicationUiStateFromActivityManager(context)
      }
    }
  }

  @SuppressLint("ObsoleteSdkInt")
  private fun getApplicationUiStateFromActivityManager(context: Context): ApplicationUiState {
    // Picks the check by API level: 29 and above, 21 to 28, and below 21.
    return when {
      // Q
      Build.VERSION.SDK_INT >= 29 -> getAppStateQAndHigher(context)
      // LOLLIPOP
      Build.VERSION.SDK_INT >= 21 -> getAppStateLollipopAndHigher(context)
      // pre LOLLIPOP ( < 21 )
      else -> getAppStatePreLollipop(context)
    }
  }

  /**
   * The app counts as foreground if any of its own tasks is running. An empty task list gives
   * BACKGROUND.
   */
  private fun getAppStateQAndHigher(context: Context): ApplicationUiState {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val tasks = manager.appTasks
    tasks.forEach { item ->
      if (item.taskInfo.isRunning) {
        return ApplicationUiState.FOREGROUND
      }
    }
    return ApplicationUiState.BACKGROUND
  }

  /**
   * A task id of -1 marks a task that is not running, so any other id means FOREGROUND.
   */
  private fun getAppStateLollipopAndHigher(context: Context): ApplicationUiState {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val tasks = manager.appTasks
    var status = ApplicationUiState.BACKGROUND
    tasks.forEach { item ->
      if (item.taskInfo.id != -1) {
        status = ApplicationUiState.FOREGROUND
      }
    }
    return status
  }

  @Suppress("DEPRECATION")
  private fun getAppStatePreLollipop(context: Context): ApplicationUiState {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val packageName = context.applicationContext.packageName
    var status = ApplicationUiState.UNKNOWN
    // At most 32 tasks are returned, so this app's task may lie beyond the cap.
    val services = manager.getRunningTasks(32)
    services.forEach { item ->
      if (item != null && item.topActivity != null) {
        val name = item.topActivity.packageName // package
        if (name != null && name == packageName) {
          status = ApplicationUiState.FOREGROUND
        }
      }
    }
    // Fewer than 32 tasks means the list is complete, so not finding this package proves
    // BACKGROUND. With exactly 32 tasks the answer stays UNKNOWN.
    return if (services.size < 32 && status == ApplicationUiState.UNKNOWN) ApplicationUiState.BACKGROUND else status
  }
}

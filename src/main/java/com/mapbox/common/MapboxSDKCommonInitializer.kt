package com.mapbox.common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.IBinder
import androidx.startup.Initializer

/**
 * Initializes [MapboxSDKCommon] at application startup.
 */
class MapboxSDKCommonInitializer : Initializer<MapboxSDKCommon> {
  /**
   * Keeps the bound service in a field; any binder that is not a SystemInfoService.Binder is
   * ignored and leaves the field unchanged.
   */
  private val systemInfoServiceConnection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
      if (service is SystemInfoService.Binder) {
        systemInfoService = service.getService()
      }
    }

    override fun onServiceDisconnected(name: ComponentName) {
      systemInfoService = null
    }
  }

  private var systemInfoService: SystemInfoService? = null

  /**
   * Initializes the [MapboxSDKCommon] and binds to the [SystemInfoService].
   *
   * @return A [MapboxSDKCommon] instance for components that relies on this Initializer.
   */
  override fun create(context: Context): MapboxSDKCommon {
    // BIND_AUTO_CREATE starts SystemInfoService if it is not already running. The binding is never
    // released here, so it lasts as long as this initializer's process. The returned value is the
    // MapboxSDKCommon object itself.
    context.bindService(Intent(context, SystemInfoService::class.java), systemInfoServiceConnection, Context.BIND_AUTO_CREATE)
    return MapboxSDKCommon
  }

  /**
   * @see [Initializer]
   *
   * @return a list of dependencies that this Initializer requires.
   */
  override fun dependencies(): List<Class<out Initializer<*>>> {
    val dependencies = mutableListOf<Class<out Initializer<*>>>(CoreInitializer::class.java)

    try {
      // The class is looked up by name, so this module works whether or not the tile store classes
      // are on the classpath. If the lookup throws, the dependency list is only CoreInitializer.
      val tileStoreServiceInitializer = Class.forName("com.mapbox.common.tilestore.TileStoreServiceInitializer")
      dependencies.add(tileStoreServiceInitializer as Class<out Initializer<*>>)
    } catch (tileStoreServiceInitializerNotFound: Exception) {
      // TileStore not used, ignore
    }

    return dependencies
  }

  companion object {
    /**
     * @see CoreInitializer
     */
    @Throws(PackageManager.NameNotFoundException::class)
    @JvmStatic
    fun createSystemInformation(): SystemInformation {
      // Delegates to CoreInitializer and can throw PackageManager.NameNotFoundException from
      // there.
      return CoreInitializer.createSystemInformation()
    }
  }
}

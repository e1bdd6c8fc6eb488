/*
 * Estimates a memory budget in bytes by taking a fraction of the device's per-app memory class. If
 * the system service cannot be used, it falls back to assuming 256 MB. getMemoryFraction supplies
 * the usual fraction: 0.1 on low-RAM devices and 0.15 otherwise.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

object HeapSizeCalculator {

    fun computeHeapBudget(context: Context, fraction: Double): Int {
        return try {
            val systemService = context.getSystemService("activity") as ActivityManager
            // An app that asks for a large heap gets the larger memory class.
            val maxMemory = if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0) {
                systemService.largeMemoryClass
            } else {
                systemService.memoryClass
            }
            (maxMemory * fraction * 1024.0 * 1024.0).toInt()
        } catch (_: Exception) {
            ((256 * fraction) * 1024.0 * 1024.0).toInt()
        }
    }

    fun getMemoryFraction(context: Context): Double {
        return try {
            val systemService = context.getSystemService("activity") as ActivityManager
            if (systemService.isLowRamDevice) 0.1 else 0.15
        } catch (_: Exception) {
            0.15
        }
    }

}

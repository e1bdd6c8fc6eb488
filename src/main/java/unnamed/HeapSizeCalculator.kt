package unnamed

import android.app.ActivityManager
import android.content.Context

object HeapSizeCalculator {

    fun computeHeapBudget(context: Context, fraction: Double): Int {
        return try {
            val systemService = context.getSystemService("activity") as ActivityManager
            // When this flag bit is set, the larger memory class is used.
            val maxMemory = if (context.applicationInfo.flags and 1048576 != 0) { // 1048576 decimal equals 0x00100000 hexadecimal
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
            // Low-RAM devices get 10%; others, and any failure, get 15%.
            if (systemService.isLowRamDevice) 0.1 else 0.15
        } catch (_: Exception) {
            0.15
        }
    }

}

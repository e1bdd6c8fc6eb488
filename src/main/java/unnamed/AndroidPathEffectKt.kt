/*
 * Wraps a platform dash effect as a Compose PathEffect, and unwraps such an effect back to the
 * platform object.
 */
package unnamed

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.PathEffect

internal fun createDashPathEffect(intervals: FloatArray, phase: Float): PathEffect = AndroidPathEffect(DashPathEffect(intervals, phase))

fun PathEffect.toPlatformPathEffect(): android.graphics.PathEffect = (this as AndroidPathEffect).nativePathEffect

/*
 * Shows a countdown in the view, one value per second, and returns early if the scope is
 * cancelled.
 */
package subarea.filepath.frames.launguage.bach.securing

import android.widget.TextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import kotlin.jvm.internal.Ref.IntRef
import unnamed.StringDecoder

suspend fun CountDownCoroutine(scope: CoroutineScope, count: IntRef, view: TextView) {
    // Starting at 3, the view shows 3, 2, 1, 0 and the shared IntRef ends at -1.
    while (count.element >= 0) {
        if (!scope.isActive) return
        val decode = StringDecoder.decode("AhsPTw8wVF8IUho==", count.element)
        view.text = decode
        delay(1000)
        count.element--
    }
}

/*
 * Builds a clickable Modifier whose handler is a ThrottledClickAction, so a click is dropped when
 * fewer than throttleMillis have passed since the last accepted one. throttleClickable remembers a
 * saveable last-click time and a SuspendableCallback used as the interaction source, then passes
 * them with enabled, onClickLabel, interaction and no indication to clickable. invoke casts the
 * three untyped arguments, and the companion reads and writes the stored time.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable

class ThrottledClickModifier(
    val enabled: Boolean,
    val onClickLabel: String?,
    val interaction: Role?,
    val throttleMillis: Long,
    val onClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Any> {
    fun throttleClickable(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(835239655)
        // Held with rememberSaveable, the time survives recomposition, so the throttle window
        // holds even though a new ThrottledClickAction is built on every call.
        val throttledClickState = SaveableStates.rememberSaveable(
            arrayOf<Any>(),
            null,
            null,
            ZeroDurationSupplier.INSTANCE,
            composer,
            3072,
            6
        )
        composer.startReplaceGroup(-169363034)
        var callSite = composer.rememberedValue()
        // Created only when the slot is empty, so one interaction source is kept across
        // recompositions.
        if (callSite === Composer.Empty) {
            callSite = SuspendContract.create()
            composer.updateRememberedValue(callSite)
        }
        val interactionSource = callSite as SuspendableCallback
        composer.endReplaceGroup()
        val action = ThrottledClickAction(
            throttleMillis = throttleMillis,
            lastClick = throttledClickState,
            action = onClick
        )
        val clickable = modifier.clickable(
            interactionSource,
            null,
            enabled,
            onClickLabel,
            interaction,
            action
        )
        // Ends the outer group begun at the top, after the inner group has already closed.
        composer.endReplaceGroup()
        return clickable
    }

    override fun invoke(
        o: Any?,
        o2: Any?,
        o3: Any?
    ): Any {
        return throttleClickable(
            o as Modifier,
            o2 as Composer,
            (o3 as Number).toInt()
        )
    }

    companion object {
        @JvmStatic
        fun readTimestamp(timestamp: MutableLongValue): Long = readTimestampPrivate(timestamp)

        @JvmStatic
        fun writeTimestamp(timestamp: MutableLongValue, l: Long) {
            writeTimestampPrivate(timestamp, l)
        }

        private fun readTimestampPrivate(timestamp: MutableLongValue): Long =
            timestamp.time
        private fun writeTimestampPrivate(timestamp: MutableLongValue, l: Long) {
            timestamp.setStart(l)
        }
    }
}

/*
 * Builds a clickable Modifier whose handler is a DebouncedClickAction, so clicks arriving within
 * debounceMillis of the last accepted one are dropped. debounceClickable remembers a saveable
 * MutableLongValue for the last click time and a SuspendableCallback for the interaction source,
 * then passes them to clickable with enabled, onClickLabel, interaction and no indication. invoke
 * casts the untyped Modifier, Composer and Int arguments for it. The companion reads and writes
 * the stored time for DebouncedClickAction.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable

class DebouncedClickModifier(
    val enabled: Boolean,
    val onClickLabel: String?,
    val interaction: Role?,
    val debounceMillis: Long,
    val onClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Applies the debounced click to [modifier] with a remembered [SuspendableCallback].
     */
    fun debounceClickable(modifier: Modifier, callSite: Composer, callSiteKey: Int): Modifier {
        callSite.startReplaceGroup(835239655)
        // rememberSaveable keeps the time across recompositions, so the window holds even though a
        // new DebouncedClickAction is built on each call.
        val lastClickState = SaveableStates.rememberSaveable(
            arrayOf<Any>(),
            null,
            null,
            ZeroDurationSupplier.INSTANCE,
            callSite,
            3072,
            6
        )
        callSite.startReplaceGroup(-169363034)
        var downStream = callSite.rememberedValue()
        // Composer.Empty marks an unfilled slot; the SuspendableCallback is created there once and
        // returned unchanged on later compositions.
        if (downStream === Composer.Empty) {
            downStream = SuspendContract.create()
            callSite.updateRememberedValue(downStream)
        }
        val interactionSource = downStream as SuspendableCallback
        callSite.endReplaceGroup()
        val action = DebouncedClickAction(
            debounceMillis = debounceMillis,
            lastClick = lastClickState,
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
        // Closes the outer replace group; groups must close in reverse order of opening.
        callSite.endReplaceGroup()
        return clickable
    }

    override fun invoke(
        o: Any?,
        o2: Any?,
        o3: Any?
    ): Any {
        return debounceClickable(
            o as Modifier,
            o2 as Composer,
            (o3 as Number).toInt()
        )
    }

    companion object {
        @JvmStatic
        fun readDebounceTime(timestamp: MutableLongValue): Long = readDebounceTimePrivate(timestamp)

        @JvmStatic
        fun writeDebounceTime(timestamp: MutableLongValue, l: Long) {
            writeDebounceTimePrivate(timestamp, l)
        }

        private fun readDebounceTimePrivate(timestamp: MutableLongValue): Long =
            timestamp.time
        private fun writeDebounceTimePrivate(timestamp: MutableLongValue, l: Long) {
            timestamp.setStart(l)
        }
    }
}

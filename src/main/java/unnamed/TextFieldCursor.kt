package unnamed

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import kotlin.math.floor
import kotlin.math.round

/**
 * Modifier.cursor is a way to draw cursor for TextField from modifier chain.
 * The cursor is drawn only while the window and the field are focused and the
 * selection is collapsed. Its blink animation restarts whenever the text or the
 * selection changes.
 *
 * @param state the current state of TextField editing buffer.
 * @param value the current text and selection of the field.
 * @param offsetMapping a way to translate between original offsets and
 * transformed offsets.
 * @param cursorBrush brush to be applied to cursor.
 * @param enabled whether to show cursor or not.
 */
internal fun Modifier.cursor(
    state: InputSession2,
    value: TextFieldValue,
    offsetMapping: OffsetMapping,
    cursorBrush: Brush,
    enabled: Boolean
) = if (!enabled) {
    this
} else composed {
    val blinkingEnabled = LocalTextFieldBlinkingCursorEnabled.current
    // A new animation state is created only when the blinking setting changes.
    val blinkAnimationProgress = remember(blinkingEnabled) {
        CursorAnimationState(blinkingEnabled)
    }

    // A solid brush holding the color value 16L draws no cursor.
    val isNotEmptyCursor = !(cursorBrush is SolidColor && cursorBrush.value.value == 16UL)
    if (LocalTextToolbarState.current.isActive() && state.isFocused &&
        value.selection.collapsed && isNotEmptyCursor
    ) {
        // Keyed on text and selection, so every edit or cursor move shows the cursor again and
        // restarts the blink.
        LaunchedEffect(value.text, value.selection) {
            blinkAnimationProgress.snapToVisibleAndAnimate()
        }

        drawWithContent {
            drawContent()

            val cursorAlpha = blinkAnimationProgress.alpha
            // only show cursor if focused
            if (cursorAlpha != 0f) {
                // Without a layout result, the cursor is drawn from a zero-size rect at the
                // origin.
                val cursorRect = state.layoutResult?.value
                    ?.getCursorRect(offsetMapping.originalToTransformed(value.selection.start))
                    ?: Rect(0f, 0f, 0f, 0f)

                // The width is whole pixels, never below 1px.
                val cursorWidth = floor(CursorDefaults.thickness().toPx()).coerceAtLeast(1f)
                // The centre is clamped to width/2 from each edge, so the whole stroke stays
                // inside the field.
                val cursorX =
                    (cursorRect.left + (cursorWidth / 2))
                        .coerceAtMost(size.width - cursorWidth / 2)
                        .coerceAtLeast(cursorWidth / 2)
                        .let {
                            // For odd widths the line is centred on a half pixel, so 1px at 10.3
                            // becomes 10.5 and covers pixels 10 to 11. For even widths it lands on
                            // a boundary: 2px at 10.6 becomes 11.
                            if (cursorWidth.toInt() % 2 == 1) {
                                floor(it) + 0.5f
                            } else {
                                round(it)
                            }
                        }

                drawLine(cursorBrush, Offset(cursorX, cursorRect.top),
                    Offset(cursorX, cursorRect.bottom), strokeWidth = cursorWidth,
                    alpha = cursorAlpha)
            }
        }
    } else {
        Modifier
    }
}

package unnamed

import android.os.SystemClock
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** A click that runs [onClick] at most once per [time] ms; taps in between are dropped. */
fun Modifier.noRepeatClick(time: Long, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick.longValue >= time) {
            lastClick.longValue = now
            onClick()
        }
    }
}

/** Same as [noRepeatClick]: one click per [time] ms. */
fun Modifier.throttleClickable(time: Long, onClick: () -> Unit): Modifier = noRepeatClick(time, onClick)

/** Mirrors the content horizontally in a right-to-left layout. */
fun Modifier.autoMirror(): Modifier = composed {
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) scale(-1f, 1f) else this
}

/** Draws the content without colour (saturation 0) while [enabled]. */
fun Modifier.grayScale(enabled: Boolean): Modifier = if (!enabled) this else drawWithContent {
    val paint = Paint().apply { colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) }
    drawIntoCanvas { canvas ->
        canvas.saveLayer(androidx.compose.ui.geometry.Rect(Offset.Zero, size), paint)
        drawContent()
        canvas.restore()
    }
}

/** A 1 dp high horizontal dashed line in [color]: dashes of [dashWidth], gaps of [gapWidth]. */
fun Modifier.dashedLine(color: Color, dashWidth: Dp, gapWidth: Dp): Modifier = height(1.dp).drawBehind {
    val y = size.height / 2
    drawLine(
        color, Offset(0f, y), Offset(size.width, y), strokeWidth = size.height,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth.toPx(), gapWidth.toPx())),
    )
}

/** The drawable [id] as a painter, drawn mirrored in a right-to-left layout. */
@Composable
fun mirroredPainterResource(@DrawableRes id: Int): Painter {
    val painter = painterResource(id)
    val mirrored = LocalLayoutDirection.current == LayoutDirection.Rtl
    return remember(painter, mirrored) { if (mirrored) MirroredPainter(painter) else painter }
}

private class MirroredPainter(private val painter: Painter) : Painter() {
    override val intrinsicSize: Size get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        scale(-1f, 1f) { with(painter) { draw(size) } }
    }
}

package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.Indication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.VerticalDivider
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSet

/**
 * Modifiers for Java callers: Java can't call Compose functions that take Dp, Color or Role (their JVM names carry a
 * hash), so these take the raw values (a Dp is its float in dp, a Color its packed Long, a Role boxed). The forms
 * with mask take Kotlin's default-argument mask: bit n set drops argument n (after the modifier) to its default.
 * set is Updater.set for the node-emitting Java code (an Updater is its Composer). A TextUnit arrives packed (high word:
 * 1 sp, 2 em, 0 unspecified; low word: the float bits), a TextOverflow as its int (1 clip, 2 ellipsis, 3 visible).
 * Text takes material3 Text's parameters in its order, so Java passes the same changed and default flags.
 */
object ComposeJava {
    const val ELLIPSIS = 2

    /** TextAlign.Center boxed, for Text's textAlign (Java can't call the Companion's hashed getters). */
    @JvmField
    val TEXT_ALIGN_CENTER: Any = TextAlign.Center

    private fun dp(value: Float, mask: Int, bit: Int, default: Dp) = if (mask and bit != 0) default else Dp(value)

    private fun unit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed ushr 32) { 1L -> value.sp; 2L -> value.em; else -> TextUnit.Unspecified }
    }

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(Dp(min), Dp(max))

    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
        modifier.widthIn(dp(min, mask, 1, Dp.Unspecified), dp(max, mask, 2, Dp.Unspecified))

    @JvmStatic
    fun requiredWidthIn(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
        modifier.requiredWidthIn(dp(min, mask, 1, Dp.Unspecified), dp(max, mask, 2, Dp.Unspecified))

    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
        modifier.heightIn(dp(min, mask, 1, Dp.Unspecified), dp(max, mask, 2, Dp.Unspecified))

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(dp(horizontal, mask, 1, Dp(0f)), dp(vertical, mask, 2, Dp(0f)))

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(dp(start, mask, 1, Dp(0f)), dp(top, mask, 2, Dp(0f)), dp(end, mask, 4, Dp(0f)), dp(bottom, mask, 8, Dp(0f)))

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.background(Color(color.toULong()), if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    @JvmStatic
    fun clickable(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Any?, onClick: () -> Unit,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role as Role?, onClick)

    @JvmStatic
    fun clickable(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?,
    ): Modifier = modifier.clickable(
        interactionSource, indication, mask and 4 != 0 || enabled, if (mask and 8 != 0) null else onClickLabel,
        if (mask and 16 != 0) null else role as Role?, onClick,
    )

    @JvmStatic
    fun clickable(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?,
    ): Modifier = modifier.clickable(
        mask and 1 != 0 || enabled, if (mask and 2 != 0) null else onClickLabel, if (mask and 4 != 0) null else role as Role?,
        onClick,
    )

    @JvmStatic
    fun linkTo(
        anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float,
        mask: Int, marker: Any?,
    ) = anchorable.linkTo(anchor, dp(margin, mask, 2, Dp(0f)), dp(goneMargin, mask, 4, Dp(0f)))

    @JvmStatic
    fun linkTo(
        anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float,
        mask: Int, marker: Any?,
    ) = anchorable.linkTo(anchor, dp(margin, mask, 2, Dp(0f)), dp(goneMargin, mask, 4, Dp(0f)))

    /** slideIntoContainer(SlideDirection.Start) with the default spec and offset (its $default, mask 6). */
    @JvmStatic
    fun slideIntoContainerStart(scope: AnimatedContentTransitionScope<*>): EnterTransition =
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start)

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp; masked corners -> 0.dp (its $default). */
    @JvmStatic
    fun roundedCornerShape(
        topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int, marker: Any?,
    ): RoundedCornerShape = RoundedCornerShape(
        dp(topStart, mask, 1, Dp(0f)), dp(topEnd, mask, 2, Dp(0f)), dp(bottomEnd, mask, 4, Dp(0f)),
        dp(bottomStart, mask, 8, Dp(0f)),
    )

    /** Modifier.border(width dp, color, shape) (border-xT4_qwU). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)

    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
        val c = Color(color.toULong())
        return c.copy(
            if (mask and 1 != 0) c.alpha else alpha, if (mask and 2 != 0) c.red else red,
            if (mask and 4 != 0) c.green else green, if (mask and 8 != 0) c.blue else blue,
        ).value.toLong()
    }

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun colorString(color: Long): String = Color(color.toULong()).toString()

    @JvmStatic
    fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, lineHeight: Long): TextStyle =
        TextStyle(color = Color(color.toULong()), fontSize = unit(fontSize), fontWeight = fontWeight, lineHeight = unit(lineHeight))

    @Composable
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier = Modifier, color: Long = Color.Unspecified.value.toLong(), fontSize: Long = 0L,
        fontStyle: Any? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
        textDecoration: TextDecoration? = null, textAlign: Any? = null, lineHeight: Long = 0L, overflow: Int = 1,
        softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current,
    ) = androidx.compose.material3.Text(
        text, modifier, Color(color.toULong()), unit(fontSize), fontStyle as FontStyle?, fontWeight, fontFamily,
        unit(letterSpacing), textDecoration, textAlign as TextAlign?, unit(lineHeight),
        when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap, maxLines, minLines, onTextLayout, style,
    )

    /** Color.Unspecified as its packed value, for Java. */
    @JvmStatic
    fun unspecified(): Long = Color.Unspecified.value.toLong()

    /** Arrangement.spacedBy(space dp) (spacedBy-0680j_4). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    /** Brush.horizontalGradient(colors) with the default start, end and tile mode (its $default, mask 14); colors boxed. */
    @JvmStatic
    fun horizontalGradient(colors: List<*>): Brush = Brush.horizontalGradient(colors.map { it as Color })

    /**
     * CommonTitleBar for Java (its backgroundColor is a Color, so its JVM name is hashed): the color packed. Java's
     * calls also pass a Dp (as its float) after actions, always defaulted; the bar has no use for it.
     */
    @Composable
    @JvmStatic
    fun titleBar(
        modifier: Modifier, onBack: () -> Unit, title: @Composable () -> Unit, actions: @Composable () -> Unit = {},
        @Suppress("UNUSED_PARAMETER") dp: Float = 0f, backIcon: Int, backgroundColor: Long,
    ) = CommonTitleBar(modifier, onBack, title, actions, backIcon, Color(backgroundColor.toULong()))

    /** Modifier.border(width dp, brush, shape) (border-ziNgDLE). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(Dp(width), brush, shape)

    /** BorderStroke.width in dp. */
    @JvmStatic
    fun borderWidth(border: BorderStroke): Float = border.width.value

    /** SolidColor of a packed Color. */
    @JvmStatic
    fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    /** Stroke(width) with the default miter, cap, join and no path effect. */
    @JvmStatic
    fun stroke(width: Float): DrawStyle = Stroke(width)

    /** RoundRect(left, top, right, bottom) with its four corner radii packed (CornerRadius values). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun roundRect(
        left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long,
        bottomLeft: Long,
    ): RoundRect = RoundRect(
        left, top, right, bottom, CornerRadius(topLeft), CornerRadius(topRight), CornerRadius(bottomRight),
        CornerRadius(bottomLeft),
    )

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun topLeftRadius(rect: RoundRect): Long = rect.topLeftCornerRadius.packedValue

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun topRightRadius(rect: RoundRect): Long = rect.topRightCornerRadius.packedValue

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun bottomRightRadius(rect: RoundRect): Long = rect.bottomRightCornerRadius.packedValue

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun bottomLeftRadius(rect: RoundRect): Long = rect.bottomLeftCornerRadius.packedValue

    /** path = path1 minus path2 (Path.op with PathOperation.Difference). */
    @JvmStatic
    fun pathDifference(path: Path, path1: Path, path2: Path): Boolean = path.op(path1, path2, PathOperation.Difference)

    /** The size of a CacheDrawScope, packed. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun cacheSize(scope: CacheDrawScope): Long = scope.size.packedValue

    /** DrawScope.drawRect(brush, topLeft, size, style = style) with topLeft and size packed. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, style: DrawStyle) =
        scope.drawRect(brush, Offset(topLeft), Size(size), style = style)

    /** material3 VerticalDivider(modifier, thickness dp, color packed) (VerticalDivider-9IZ8Weo). */
    @Composable
    @JvmStatic
    fun verticalDivider(modifier: Modifier = Modifier, thickness: Float = DividerDefaults.Thickness.value, color: Long) =
        VerticalDivider(modifier, Dp(thickness), Color(color.toULong()))

    /** material3 CircularProgressIndicator in a packed color (its other parameters defaulted). */
    @Composable
    @JvmStatic
    fun circularProgress(color: Long) = androidx.compose.material3.CircularProgressIndicator(color = Color(color.toULong()))

    /** material3 LinearProgressIndicator in a packed color (its other parameters defaulted). */
    @Composable
    @JvmStatic
    fun linearProgress(color: Long) = androidx.compose.material3.LinearProgressIndicator(color = Color(color.toULong()))

    /** Color.Black as its packed value, for Java. */
    @JvmStatic
    fun black(): Long = Color.Black.value.toLong()

    /** The Color of a packed value, boxed (Color.box-impl), for Java. */
    @JvmStatic
    fun boxColor(color: Long): Any = Color(color.toULong())

    /** Measurer.performMeasure (performMeasure-2eBlSMk) with the Constraints packed; returns the IntSize packed. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
    @JvmStatic
    fun performMeasure(
        measurer: androidx.constraintlayout.compose.Measurer, constraints: Long, layoutDirection: LayoutDirection, constraintSet: ConstraintSet,
        measurables: List<Measurable>, optimizationLevel: Int,
    ): Long = measurer.performMeasure(Constraints(constraints), layoutDirection, constraintSet, measurables, optimizationLevel)
        .packedValue

    /** IntSize.width / height of a packed IntSize. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun intSizeWidth(size: Long): Int = IntSize(size).width

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun intSizeHeight(size: Long): Int = IntSize(size).height

    /** MeasureScope.layout with its $default mask (bit 4: no alignment lines). */
    @JvmStatic
    fun layout(
        scope: MeasureScope, width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>?,
        placementBlock: Placeable.PlacementScope.() -> Unit, mask: Int, marker: Any?,
    ): MeasureResult = scope.layout(width, height, if (mask and 4 != 0 || alignmentLines == null) emptyMap() else alignmentLines, placementBlock)

    /** Constraints.hasBoundedWidth / maxWidth / hasBoundedHeight / maxHeight of packed Constraints. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    /** RoundedCornerShape(size dp) (RoundedCornerShape-0680j_4): all four corners. */
    @JvmStatic
    fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

    /** Colours of a material3 ColorScheme as packed values (their getters are hashed on the JVM). */
    @JvmStatic
    fun onSurface(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onSurface.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    @JvmStatic
    fun primary(scheme: androidx.compose.material3.ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun surfaceContainerHigh(scheme: androidx.compose.material3.ColorScheme): Long = scheme.surfaceContainerHigh.value.toLong()

    @JvmStatic
    fun surface(scheme: androidx.compose.material3.ColorScheme): Long = scheme.surface.value.toLong()

    /** material3 PullToRefreshDefaults.Indicator (Indicator-2poqoh4) with its colours packed and the threshold in dp. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun pullToRefreshIndicator(
        state: androidx.compose.material3.pulltorefresh.PullToRefreshState, isRefreshing: Boolean, modifier: Modifier = Modifier,
        containerColor: Long = androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.containerColor.value.toLong(),
        color: Long = androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.indicatorColor.value.toLong(),
        threshold: Float = androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.PositionalThreshold.value,
    ) = androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.Indicator(
        state, isRefreshing, modifier, Color(containerColor.toULong()), Color(color.toULong()), Dp(threshold),
    )

    /** Color.Transparent as its packed value. */
    @JvmStatic
    fun transparent(): Long = Color.Transparent.value.toLong()

    /** SystemUiController.setStatusBarColor with a packed colour (its JVM name is hashed). */
    @JvmStatic
    fun setStatusBarColor(controller: com.google.accompanist.systemuicontroller.SystemUiController, color: Long, darkIcons: Boolean) =
        controller.setStatusBarColor(Color(color.toULong()), darkIcons)

    /** [style] with its colour set to [color] (packed): TextStyle.copy(color = ..). */
    @JvmStatic
    fun textStyleColor(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

    /** material3 Surface with its defaults (Surface-T9BRK9s with every optional argument left out). */
    @JvmStatic
    @Composable
    fun Surface(modifier: Modifier, content: @Composable () -> Unit) =
        androidx.compose.material3.Surface(modifier = modifier, content = content)

    /** TextFieldDefaults.colors (colors-0hiis_0) with the given colours (packed) and the rest defaulted. */
    @JvmStatic
    @Composable
    fun textFieldColors(
        focusedContainer: Long, unfocusedContainer: Long, cursor: Long, focusedIndicator: Long,
        unfocusedIndicator: Long, disabledIndicator: Long, errorIndicator: Long,
    ): androidx.compose.material3.TextFieldColors = androidx.compose.material3.TextFieldDefaults.colors(
        focusedContainerColor = Color(focusedContainer.toULong()),
        unfocusedContainerColor = Color(unfocusedContainer.toULong()),
        cursorColor = Color(cursor.toULong()),
        focusedIndicatorColor = Color(focusedIndicator.toULong()),
        unfocusedIndicatorColor = Color(unfocusedIndicator.toULong()),
        disabledIndicatorColor = Color(disabledIndicator.toULong()),
        errorIndicatorColor = Color(errorIndicator.toULong()),
    )

    /** Brush.verticalGradient(colors) (verticalGradient-8A-3gB4 with its defaults); [colors] holds boxed Colors. */
    @JvmStatic
    fun verticalGradient(colors: List<*>): androidx.compose.ui.graphics.Brush =
        androidx.compose.ui.graphics.Brush.verticalGradient(colors.map { it as Color })

    /** Mirrors [modifier]'s content in right-to-left layouts while [enabled] (mask bit 1: default true). */
    @JvmStatic
    fun autoMirrored(modifier: Modifier, enabled: Boolean, mask: Int, marker: Any?): Modifier =
        if (mask and 1 == 0 && !enabled) modifier else modifier.composed {
            if (androidx.compose.ui.platform.LocalLayoutDirection.current == LayoutDirection.Rtl) scale(-1f, 1f) else this
        }
}

/**
 * A MeasurePolicy that Java can implement: MeasurePolicy.measure is hashed on the JVM (measure-3p2s80s), so Java
 * overrides this measure instead, with the Constraints as their packed long.
 */
interface JavaMeasurePolicy : MeasurePolicy {
    fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, constraints.value)
}

/**
 * BasicText that shrinks its font size to fit (foundation 1.7 has no auto size): it starts at sizeRange[1] and
 * steps down by sizeRange[2] while the text overflows, not below sizeRange[0] (the sizes as packed TextUnits, in sp).
 * Top level (ComposeJavaKt), so Java passes one changed int, as for BasicText.
 */
@Composable
fun autoSizeText(
    text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, overflow: Int = 1, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, @Suppress("UNUSED_PARAMETER") color: Any? = null,
    sizeRange: LongArray,
) {
    val min = Float.fromBits(sizeRange[0].toInt())
    val step = Float.fromBits(sizeRange[2].toInt())
    var size by remember(text) { mutableStateOf(Float.fromBits(sizeRange[1].toInt())) }
    BasicText(
        text, modifier, style.copy(fontSize = size.sp), { result ->
            onTextLayout?.invoke(result)
            if (result.hasVisualOverflow && size - step >= min) size -= step
        },
        when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap, maxLines, minLines,
    )
}

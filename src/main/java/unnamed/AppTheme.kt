package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Colours of the app's Compose screens.
 */
@Immutable
class AppThemeColors(textPrimary: Color, textSecondary: Color) {
    @get:JvmName("getTextPrimary")
    val textPrimary: Color = textPrimary

    @get:JvmName("getTextSecondary")
    val textSecondary: Color = textSecondary
}

/**
 * Shapes of the app's Compose screens.
 */
@Immutable
class AppShapes(val circle: Shape)

/**
 * Text styles of the app's Compose screens.
 */
@Immutable
class AppTypography(val caption: TextStyle, private val body: TextStyle) {
    fun bodyStyle(): TextStyle = body
}

private val LightColors = AppThemeColors(textPrimary = Color(0xFF222222), textSecondary = Color(0xFF888888))

private val DarkColors = AppThemeColors(textPrimary = Color(0xFFFFFFFF), textSecondary = Color(0xFFBBBBBB))

private val DefaultShapes = AppShapes(circle = CircleShape)

private val DefaultTypography = AppTypography(
    caption = TextStyle(fontSize = 12.sp),
    body = TextStyle(fontSize = 14.sp)
)

private val LocalAppColors = staticCompositionLocalOf { LightColors }

private val LocalAppTypography = staticCompositionLocalOf { DefaultTypography }

/**
 * The app theme: render provides the colours (light or dark) and text styles to its content, and
 * the getters read them inside that content.
 */
object AppTheme {

    val colors: AppThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current

    val shapes: AppShapes
        @Composable
        @ReadOnlyComposable
        get() = DefaultShapes

    @Composable
    @ReadOnlyComposable
    fun typography(): AppTypography = LocalAppTypography.current

    @JvmStatic
    @Composable
    fun render(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalAppColors provides if (darkTheme) DarkColors else LightColors,
            LocalAppTypography provides DefaultTypography,
            content = content
        )
    }
}

@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    AppTheme.render(darkTheme, content)
}

@file:JvmName("TopBarKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import org.nown.ciefq.R

/**
 * The screens' title bar: [CommonTitleBar] with the back icon calling [onBack], [title] in the middle and [actions]
 * at the end, raised by [elevation] (px). A [backIcon] or [backgroundColor] (packed) of 0 takes the default: the
 * medal back arrow over white.
 */
@Composable
fun topBar(
    modifier: Modifier,
    onBack: () -> Unit,
    title: @Composable () -> Unit,
    actions: (@Composable () -> Unit)? = null,
    elevation: Float = 0f,
    backIcon: Int = 0,
    backgroundColor: Long = 0L,
) {
    Box(modifier = Modifier.graphicsLayer { shadowElevation = elevation }) {
        CommonTitleBar(
            modifier = modifier,
            onBack = onBack,
            title = title,
            actions = actions ?: {},
            backIcon = if (backIcon != 0) backIcon else R.drawable.mihaa_ic_medal_back,
            backgroundColor = if (backgroundColor != 0L) Color(backgroundColor.toULong()) else Color.White,
        )
    }
}

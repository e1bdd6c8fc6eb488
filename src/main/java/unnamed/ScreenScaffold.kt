@file:JvmName("ScreenScaffold")

package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import org.nown.ciefq.R

/**
 * A screen with the app's title bar ([CommonTitleBar]) showing [title] and, when [showBack], a back icon ([backIcon],
 * 0 for the default arrow) that calls [onBack] or, without one, finishes the activity. [content] gets the padding
 * that keeps it below the bar.
 */
@Composable
fun render(
    title: String,
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
    backIcon: Int = 0,
    onBack: (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    val activity = LocalContext.current as? Activity
    Scaffold(
        modifier = modifier,
        topBar = {
            CommonTitleBar(
                modifier = Modifier,
                onBack = { if (!showBack) Unit else if (onBack != null) onBack() else activity?.finish() },
                title = { Text(text = title, style = MaterialTheme.typography.titleMedium) },
                actions = {},
                backIcon = if (!showBack) R.drawable.mihaa_transparent else if (backIcon != 0) backIcon else R.drawable.mihaa_ic_medal_back,
                backgroundColor = Color.White,
            )
        },
        containerColor = Color.White,
    ) { padding -> content(padding) }
}

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Kotlin entry to RemoteImageKt.RemoteImage (a Java composable, which Kotlin can't call as one):
 * the image model with every other parameter at its default (mask 1020, as the Java callers pass).
 */
@Composable
fun RemoteImage(model: Any?, modifier: Modifier = Modifier) {
    RemoteImageKt.RemoteImage(model, modifier, null, null, null, 0f, null, null, 0, 0, currentComposer, 0, 1020)
}

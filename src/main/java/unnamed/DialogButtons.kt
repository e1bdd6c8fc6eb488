@file:JvmName("DialogButtons")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The buttons of the app's Compose dialogs: [text] centred on a rounded [backgroundColor] (packed; 0 takes the
 * default) in [shape], calling [onClick]. The primary (confirm) button is the app colour with white text
 * ([textColor], 0 = white); the secondary (cancel) one is the page grey with dark text.
 */
@Composable
fun primaryButton(
    text: String,
    modifier: Modifier,
    backgroundColor: Long = 0L,
    shape: Shape? = null,
    textColor: Long = 0L,
    onClick: () -> Unit,
) = dialogButton(
    text, modifier, if (backgroundColor != 0L) backgroundColor else AppColors.cursorColor(), shape,
    if (textColor != 0L) textColor else Color.White.value.toLong(), onClick,
)

@Composable
fun secondaryButton(
    text: String,
    modifier: Modifier,
    backgroundColor: Long = 0L,
    shape: Shape? = null,
    onClick: () -> Unit,
) = dialogButton(
    text, modifier, if (backgroundColor != 0L) backgroundColor else AppColors.backgroundColor(), shape,
    Color(0xFF333333).value.toLong(), onClick,
)

@Composable
private fun dialogButton(text: String, modifier: Modifier, backgroundColor: Long, shape: Shape?, textColor: Long, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .background(Color(backgroundColor.toULong()), shape ?: RoundedCornerShape(22.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = Color(textColor.toULong()), fontSize = 15.sp)
    }
}

package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A 44 dp title bar: the [backIcon] button at the start calls [onBack], [title] sits in the middle and [actions]
 * at the end, over [backgroundColor].
 */
@Composable
fun CommonTitleBar(
    modifier: Modifier,
    onBack: () -> Unit,
    title: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    @DrawableRes backIcon: Int,
    backgroundColor: Color,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(backgroundColor)
    ) {
        Image(
            painter = painterResource(backIcon),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .size(24.dp)
                .clickable(onClick = onBack)
        )
        Box(modifier = Modifier.align(Alignment.Center)) { title() }
        Box(modifier = Modifier.align(Alignment.CenterEnd)) { actions() }
    }
}

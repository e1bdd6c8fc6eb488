package unnamed

import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.Glide

/**
 * One tab of the room theme page (MessageViewFragment: the theme type and the tab index from its arguments): the
 * current room's themes of that type in a grid, each its picture and name.
 */
object RoomThemeScreen {

    @JvmStatic
    @Composable
    fun RoomThemeContent(type: Int, index: Int) {
        val model = viewModel(key = "roomTheme_${type}_$index") {
            ThemeMoreFragment.ThemeMoreViewModel(RoomController.getInstance().getRoomId(), type)
        }
        LaunchedEffect(model) { model.loadDatas() }
        val themes by model.getThemeFlow().collectAsState()
        LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.padding(8.dp)) {
            items(themes) { theme ->
                Column(Modifier.padding(4.dp)) {
                    AndroidView(
                        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                        update = { Glide.with(it).load(theme.subtitle).into(it) }
                    )
                    BasicText(theme.name ?: "")
                }
            }
        }
    }
}

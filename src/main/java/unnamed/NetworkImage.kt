package unnamed

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

/** Shows the image at [url] (loaded by Glide into an ImageView), scaled as [contentScale]. */
@Composable
fun NetworkImage(
    url: String,
    modifier: Modifier,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AndroidView(
        factory = { context -> ImageView(context) },
        modifier = modifier,
        update = { view ->
            view.contentDescription = contentDescription
            view.scaleType = when (contentScale) {
                ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
                ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
                ContentScale.Inside -> ImageView.ScaleType.CENTER_INSIDE
                ContentScale.None -> ImageView.ScaleType.CENTER
                else -> ImageView.ScaleType.FIT_CENTER
            }
            Glide.with(view).load(url).into(view)
        },
    )
}

package unnamed

import android.widget.ImageView
import subarea.filepath.frames.recoginition.fitsize.greating.MixResource

/**
 * A custom gift card ready to preview: the card's animation url, the picked video, and the video,
 * image and text sources mixed into it by tag, with the scale type the card is shown in.
 */
class PublishRequest {
    var resourceUrl: String = ""
    var videoPath: String = ""
    var videoSources: Map<String, MixResource.Video> = emptyMap()
    var imageSources: Map<String, MixResource.Image> = emptyMap()
    var textSources: Map<String, MixResource.Text> = emptyMap()
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
}

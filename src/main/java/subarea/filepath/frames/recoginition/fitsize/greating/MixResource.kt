package subarea.filepath.frames.recoginition.fitsize.greating

/**
 * A source that a custom gift card mixes into its animation, keyed by the card's tag: the picked
 * video (with the card's play settings), an image at a given size, or a text in a colour and size.
 */
sealed class MixResource {
    class Video(
        val path: String,
        val videoMode: Int = 0,
        val soundMode: Int = 0,
        val mode: Int = 1,
        val startSeconds: Int = 0,
    ) : MixResource()

    class Image(val path: String, val width: Int, val height: Int) : MixResource()

    class Text(val text: String, val color: Int, val width: Int, val height: Int, val fontSize: Int) : MixResource()
}

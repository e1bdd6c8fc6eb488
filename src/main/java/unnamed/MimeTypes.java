package unnamed;

/**
 * MIME types that the app puts on its intents: any image, for picking from the gallery and for
 * sharing an image.
 */
public final class MimeTypes {
    public static final String IMAGE_ALL = "image/*";
    public static final String IMAGE_TYPE = "image/*";

    private MimeTypes() {
    }
}

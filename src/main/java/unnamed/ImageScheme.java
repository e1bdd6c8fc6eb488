package unnamed;

/**
 * Where an image comes from. load turns a path of that kind into the address that the image
 * loaders take.
 */
public enum ImageScheme {
    ASSETS("file:///android_asset/");

    private final String prefix;

    ImageScheme(String prefix) {
        this.prefix = prefix;
    }

    public String load(String path) {
        return prefix + path;
    }
}

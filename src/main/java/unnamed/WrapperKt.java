package unnamed;

public final class WrapperKt {

    /**
     * Forwards directly; all handling of result happens in BitmapWrappers.wrap.
     */
    public static final PathDrawer wrap(BitmapResult result) {
        return BitmapWrappers.wrap(result);
    }
}

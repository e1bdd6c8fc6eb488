package unnamed;

public interface ResultCallback {
    /**
     * Called with the resulting ShapeAppearance.
     */
    void onResult(ShapeAppearance result);
}

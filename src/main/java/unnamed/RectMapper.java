package unnamed;

public final class RectMapper {
    /**
     * Copies the edges in left, top, right, bottom order.
     */
    public static final FloatRect toVelocityRect(final Bounds bounds) {
        return new FloatRect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }
}

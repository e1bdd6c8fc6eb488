package unnamed;

/**
 * Density scope that also reports an open flag and a layout direction.
 */
public interface LayoutAwareScope extends Density {
    boolean isOpen();

    LayoutDirection getLayoutDirection();
}

package unnamed;

public interface MeasureCallback {
    /**
     * Called with a packed size, the layout direction and a context.
     */
    qg3 measure(long size, p72 layoutDirection, aq0 context);
}

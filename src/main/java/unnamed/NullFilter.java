/*
 * Filter whose accepts ignores its argument and asks the base Filter about null instead.
 */
package unnamed;

public final class NullFilter extends Filter {

    public static NullFilter create() {
        return new NullFilter();
    }

    @Override
    public final boolean accepts(Object obj) {
        return super.accepts(null);
    }

    private NullFilter() {
    }
}

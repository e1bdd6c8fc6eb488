/*
 * Singleton PairMatcher that matches two values only when they are the same reference. select
 * always returns null and never picks either value.
 */
package unnamed;

public final class ReferentialEqualityPolicy implements PairMatcher<Object> {
    public static final ReferentialEqualityPolicy INSTANCE = new ReferentialEqualityPolicy();

    private ReferentialEqualityPolicy() {
    }

    @Override
    public boolean matches(Object obj, Object obj2) {
        return obj == obj2;
    }

    @Override
    public final Object select(Object obj, Object obj2, Object obj3) {
        return null;
    }

    @Override
    public String toString() {
        return "ReferentialEqualityPolicy";
    }
}

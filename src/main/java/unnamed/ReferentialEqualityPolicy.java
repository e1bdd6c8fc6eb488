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
        return PolicyDefaults.select(this, obj, obj2, obj3);
    }

    @Override
    public String toString() {
        return "ReferentialEqualityPolicy";
    }
}

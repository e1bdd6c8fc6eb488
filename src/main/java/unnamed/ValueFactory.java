package unnamed;

public final class ValueFactory {
    /**
     * Each call makes a new FloatValueSpec holding f.
     */
    public static final ValueSpec fromFloat(float f) {
        return new FloatValueSpec(f);
    }
}

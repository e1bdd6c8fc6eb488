/*
 * Wraps primitives in their boxed types. boxBoolean autoboxes and so returns the shared
 * Boolean.TRUE or Boolean.FALSE, while the other methods allocate a new object on each call.
 */
package unnamed;

public final class Boxing {

    public static final Boolean boxBoolean(boolean value) {
        return value;
    }

    public static final Float boxFloat(float value) {
        return new Float(value);
    }

    public static final Long boxLong(long value) {
        return new Long(value);
    }

    public static final Integer boxInt(int value) {
        return new Integer(value);
    }
}

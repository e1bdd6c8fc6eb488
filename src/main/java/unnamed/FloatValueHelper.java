/*
 * Static pass-throughs to a FloatValueHolder. setValue converts any Number with floatValue and
 * throws ClassCastException for a non-Number or NullPointerException for null.
 */
package unnamed;


public final class FloatValueHelper {

    public static Float getBoxedValue(FloatValueHolder holder) {
        return holder.getBoxedValue();
    }

    public static Object getValue(FloatValueHolder holder) {
        return holder.getValue();
    }

    public static void putFloat(FloatValueHolder holder, float value) {
        holder.putFloat(value);
    }

    public static void setValue(FloatValueHolder holder, Object value) {
        holder.setFloatValue(((Number) value).floatValue());
    }
}

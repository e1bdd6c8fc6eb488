/*
 * Supplies horizontal and vertical scale factors together with a flag saying whether scaling
 * applies.
 */
package unnamed;

public interface ScaleProvider {
    float getScaleX();
    float getScaleY();

    boolean isEnabled();
}

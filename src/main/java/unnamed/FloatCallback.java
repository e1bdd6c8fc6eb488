/*
 * Callback that receives one float value through onValue.
 */
package unnamed;

public interface FloatCallback {
    void onValue(float currentValue);
}

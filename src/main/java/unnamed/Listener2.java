/*
 * Callback that receives one string and four int values per change.
 */
package unnamed;

public interface Listener2 {
    void onChange(String str, int i, int i2, int i3, int i4);
}

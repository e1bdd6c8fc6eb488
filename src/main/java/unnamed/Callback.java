/*
 * Single-method callback interface that receives one String.
 */
package unnamed;

public interface Callback {
    public abstract void accept(String str);
}

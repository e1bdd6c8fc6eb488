/*
 * Generic interface over F and T that declares no methods.
 */
package unnamed;

public interface Converter2<F, T> {
}

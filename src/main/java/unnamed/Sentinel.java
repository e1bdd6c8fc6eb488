/*
 * Stateless marker whose private constructor keeps INSTANCE the only instance.
 */
package unnamed;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();

    private Sentinel() {
    }
}

/*
 * Stateless Marker implementation, reachable only through its single INSTANCE.
 */
package unnamed;

public final class Placeholder3 implements Marker {
    public static final Placeholder3 INSTANCE = new Placeholder3();

    private Placeholder3() {
    }
}

/*
 * Both hooks have empty bodies and ignore the holder, so calling them changes nothing.
 */
package unnamed;

public final class LifecycleHooks {
    public static void onOpen(NodeHolder nodeHolder) {
    }

    public static void onClose(NodeHolder nodeHolder) {
    }
}

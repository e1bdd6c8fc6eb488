/*
 * Holds process-wide dispatcher instances in a companion singleton. IO is created during static
 * field initialisation; the static block then calls the default and unconfined factories without
 * keeping their results, and finally creates Main.
 */
package unnamed;

public interface Dispatchers2 {
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final Dispatchers2 IO = DispatcherFactory.createIo();
        public static final Dispatchers2 Main;

        static {
            DispatcherFactory.createDefault();
            DispatcherFactory.createUnconfined();
            Main = DispatcherFactory.createMain();
        }

        private Companion() {
        }

        public final Dispatchers2 getIO() {
            return IO;
        }

        public final Dispatchers2 getMain() {
            return Main;
        }
    }
}

/*
 * A Closeable whose close does nothing, so closing it any number of times has no effect.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableHandle implements Closeable {
    @Override
    public void close() {
    }
}

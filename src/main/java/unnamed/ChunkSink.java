/*
 * Abstract destination that accepts byte ranges taken from caller buffers.
 */
package unnamed;

import java.io.IOException;

public abstract class ChunkSink {
    public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}

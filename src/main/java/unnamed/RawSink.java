/*
 * Declares a byte sink that takes data from an okio Buffer, can be flushed and closed, and exposes
 * a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

public interface RawSink extends Closeable, Flushable {

  void write(Buffer source, long byteCount) throws IOException;

  @Override
  void flush() throws IOException;

  Timeout timeout();

  @Override
  void close() throws IOException;
}

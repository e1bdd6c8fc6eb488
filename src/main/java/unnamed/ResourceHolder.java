/*
 * A Closeable base whose subclasses supply a descriptor and a stream; close closes whatever
 * getStream returns at that moment.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class ResourceHolder implements Closeable {

    public interface Observer {
    }

    public abstract EventDescriptor getDescriptor();

    public abstract EventStore getStream();

    @Override
    public void close() throws IOException {
        getStream().close();
    }
}

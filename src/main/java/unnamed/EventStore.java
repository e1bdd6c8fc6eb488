package unnamed;

import java.io.Closeable;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;

/**
 * Store of timestamped events grouped by TransportContext. It is Closeable and must be closed after
 * use.
 */
public interface EventStore
extends Closeable {
    public TimestampedEvent create(final TransportContext key, final EventInternal event);

    public Iterable<TransportContext> keys();

    public long getLastTime(TransportContext key);

    public Iterable<TimestampedEvent> findAll(TransportContext key);

    public void delete(Iterable<TimestampedEvent> events);

    public void updateTime(TransportContext key, long time);

    public void update(Iterable<TimestampedEvent> events);

    public boolean contains(final TransportContext key);

    public int size();
}

package unnamed;

import java.io.Closeable;

/**
 * Store of timestamped events grouped by EventContext. It is Closeable and must be closed after
 * use.
 */
public interface EventStore
extends Closeable {
    public TimestampedEvent create(final EventContext key, final EventPayload event);

    public Iterable<EventContext> keys();

    public long getLastTime(EventContext key);

    public Iterable<TimestampedEvent> findAll(EventContext key);

    public void delete(Iterable<TimestampedEvent> events);

    public void updateTime(EventContext key, long time);

    public void update(Iterable<TimestampedEvent> events);

    public boolean contains(final EventContext key);

    public int size();
}

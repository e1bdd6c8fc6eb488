package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * The value class of {@link TimestampedEvent}, written out as AutoValue would generate it (the build runs no
 * annotation processor): the three values in getter order, with value equality.
 */
final class AutoValue_TimestampedEvent extends TimestampedEvent {
    private final long timestamp;
    private final TransportContext event;
    private final EventInternal payload;

    AutoValue_TimestampedEvent(long timestamp, TransportContext event, EventInternal payload) {
        this.timestamp = timestamp;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public TransportContext getEvent() {
        return event;
    }

    @Override
    public EventInternal getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "TimestampedEvent{timestamp=" + timestamp + ", event=" + event + ", payload=" + payload + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TimestampedEvent)) {
            return false;
        }
        TimestampedEvent that = (TimestampedEvent) o;
        return timestamp == that.getTimestamp() && event.equals(that.getEvent()) && payload.equals(that.getPayload());
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= (int) ((timestamp >>> 32) ^ timestamp);
        h *= 1000003;
        h ^= event.hashCode();
        h *= 1000003;
        h ^= payload.hashCode();
        return h;
    }
}

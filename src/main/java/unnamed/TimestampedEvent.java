/*
 * Value type, generated by AutoValue, that pairs a millisecond timestamp with a TransportContext
 * and an EventInternal. create passes all three to the generated AutoValue_TimestampedEvent, which
 * implements the getters. getEvent returns the context and getPayload returns the event.
 */
package unnamed;

import com.google.auto.value.AutoValue;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

@AutoValue
public abstract class TimestampedEvent {

    /**
     * Creates a {@link TimestampedEvent}.
     */
    public static TimestampedEvent create(
            long timestampMillis, TransportContext transportContext, EventInternal event) {
        return new AutoValue_TimestampedEvent(timestampMillis, transportContext, event);
    }

    public abstract long getTimestamp();

    public abstract TransportContext getEvent();

    public abstract EventInternal getPayload();

}

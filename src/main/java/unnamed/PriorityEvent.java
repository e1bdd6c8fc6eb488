/*
 * AutoValue-annotated holder of a nullable integer code, a payload and a Priority. The two
 * factories build events with a null code at default or highest priority.
 */
package unnamed;

import com.google.auto.value.AutoValue;

/**
 * A payload with an optional code and a priority.
 */
@AutoValue
public abstract class PriorityEvent<T> {
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public static <T> PriorityEvent<T> ofDefault(T data) {
        // Event takes its arguments in code, payload, priority order.
        return new Event<>(null, data, Priority.DEFAULT);
    }

    public static <T> PriorityEvent<T> ofHighest(T data) {
        return new Event<>(null, data, Priority.HIGHEST);
    }
}

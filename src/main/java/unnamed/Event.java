/*
 * Immutable event that carries an optional integer code, a required payload and a required
 * priority. The constructor throws NullPointerException for a null payload or priority, so equals,
 * hashCode and toString can dereference both without checks and only code needs null handling.
 * Getters return the stored fields directly.
 */
package unnamed;

/**
 * 帶優先級的事件
 *
 * @param <T> 負載類型
 */
public final class Event<T> extends PriorityEvent<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;

    public Event(Integer code, T payload, Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Compares against any PriorityEvent through its getters, so equal values from another
            // subclass also count as equal.
            if (o instanceof PriorityEvent) {
                PriorityEvent that = (PriorityEvent) o;
                if (this.code == null) {
                    if (that.getCode() != null) {
                        return false;
                    }
                } else if (!this.code.equals(that.getCode())) {
                    return false;
                }

                if (!this.payload.equals(that.getPayload())) {
                    return false;
                }

                if (!this.priority.equals(that.getPriority())) {
                    return false;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        int codeHash = 0;
        if (this.code != null) {
            codeHash = this.code.hashCode();
        }

        // Starts from the code hash (0 when null) XOR 1000003, then for each later field
        // multiplies by 1000003 and XORs in that field's hash; int overflow wraps.
        return ((codeHash ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}

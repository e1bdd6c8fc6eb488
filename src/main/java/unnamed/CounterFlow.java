/*
 * Keeps an int counter as the value of a state flow, seeded with initialCount.
 */
package unnamed;

public final class CounterFlow extends AbstractStateFlow<Integer> implements ValueHolder3<Integer> {
    public CounterFlow(int initialCount) {
        super(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
        updateValue(initialCount);
    }

    @Override
    public Integer getValue() {
        Integer value;
        synchronized (this) {
            value = ((Number) readValue()).intValue();
        }
        return value;
    }

    public final boolean tryAdd(int i) {
        boolean updated;
        synchronized (this) {
            // The read and the update run under one lock on this, so two tryAdd calls cannot
            // interleave between the read and the write. The result is whatever updateValue
            // reports.
            updated = this.updateValue(Integer.valueOf(((Number) readValue()).intValue() + i));
        }
        return updated;
    }
}

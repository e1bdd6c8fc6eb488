/*
 * Keeps a current value plus a stack of earlier values: push saves the current value before
 * replacing it, pop restores the most recently saved one, and clear empties the stack, returns to
 * the initial value and then calls onReset. Every write goes through setCurrentValue, so a
 * subclass that overrides it sees each change.
 */
package unnamed;

import java.util.ArrayList;

public abstract class UndoHistory<T> implements StateHistory<T> {
    public final T initialValue;
    public final ArrayList<T> history;
    public T currentValue;

    public UndoHistory(T initialValue) {
        this.initialValue = initialValue;
        this.history = ArrayListKt.wrapDefault(null, 1, null);
        this.currentValue = initialValue;
    }

    @Override // unnamed.StateHistory
    public void push(T value) {
        ArrayListKt.append(this.history, getCurrentValue());
        setCurrentValue(value);
    }

    public void setCurrentValue(T value) {
        this.currentValue = value;
    }

    @Override // unnamed.StateHistory
    public T getCurrentValue() {
        return this.currentValue;
    }

    @Override // unnamed.StateHistory
    public final void clear() {
        ArrayListKt.clear(this.history);
        setCurrentValue(this.initialValue);
        onReset();
    }

    @Override // unnamed.StateHistory
    public final void dispatch(HistoryAction action, Object value) {
        StateHelper.dispatch(this, action, value);
    }

    public final T getInitialValue() {
        return this.initialValue;
    }

    @Override // unnamed.StateHistory
    public void pop() {
        setCurrentValue((T) ArrayListKt.removeLast(this.history));
    }

    public abstract void onReset();

    @Override // unnamed.StateHistory
    public final void notifyStateChanged() {
        StateHelper.notifyStateChanged(this);
    }
}

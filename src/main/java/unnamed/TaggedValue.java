/*
 * Pairs a fixed kind and index with a value that setValue may replace, and isValid asks the kind
 * whether the current value is accepted, so validity can change after construction.
 */
package unnamed;

public final class TaggedValue {
	public final ValueType kind;
	public final int index;
	public Object value;

	public TaggedValue(ValueType kind, int index, Object value) {
		this.kind = kind;
		this.index = index;
		this.value = value;
	}

	public final int getIndex() {
		return this.index;
	}

	public final ValueType getKind() {
		return this.kind;
	}

	public final Object getValue() {
		return this.value;
	}

	public final boolean isValid() {
		return this.kind.accepts(this.value);
	}

	public final void setValue(Object value) {
		this.value = value;
	}
}

/*
 * Abstract base whose subclasses both convert a value and accept one.
 */
package unnamed;

public abstract class ValueConverter {
    public abstract Object convert(Object value);

    public abstract void accept(Object value);
}

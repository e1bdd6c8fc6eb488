package unnamed;

/**
 * Turns one ValueMap into a value of type T.
 */
public interface Converter<T> {
    T convert(ValueMap map);
}

/*
 * Builds a VectorFlow from a converter mapping T to a ValueVector type.
 */
package unnamed;

public interface FlowFactory<T> {
   <V extends ValueVector> VectorFlow<V> createFlow(ValueConverter<T, V> converter);
}

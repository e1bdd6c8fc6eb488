/*
 * A two-argument function from data and context to a value, which can also create sessions.
 */
package unnamed;

public interface ValueResolver<D, E, V>
        extends ValueProperty<V>, TwoArgFunction<D, E, V> {

    Session<D, E, V> createSession();

    V invoke(D data, E context);

    interface Session<C, E, V>
            extends PropertyAccessor, TwoArgFunction<C, E, V> {
    }
}

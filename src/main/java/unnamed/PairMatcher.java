/*
 * Generic contract: test two values for a match, or select from three.
 */
package unnamed;

public interface PairMatcher<T> {
    boolean matches(T x, T y);

    T select(T x, T y, T z);
}

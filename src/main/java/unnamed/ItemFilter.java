/*
 * Single-method predicate that decides whether a given item passes a filter.
 */
package unnamed;

public interface ItemFilter {

    boolean matches(Object item);
}

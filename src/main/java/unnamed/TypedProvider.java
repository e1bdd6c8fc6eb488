/*
 * Generic class implementing SuspendCollector with no members of its own.
 */
package unnamed;

public final class TypedProvider<T> implements SuspendCollector<T> {
}

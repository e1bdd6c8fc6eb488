/*
 * Predicate over an id, a size and a string, giving a boolean.
 */
package unnamed;

public interface Matcher2 {
    boolean matches(long id, long size, String str);
}

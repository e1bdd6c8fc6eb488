/*
 * Kotlin Function with result R and nine parameter types; it adds no members.
 */
package unnamed;

public interface NineArgFunction2<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends kotlin.Function<R> {
}

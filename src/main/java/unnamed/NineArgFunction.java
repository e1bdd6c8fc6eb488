/*
 * A marker extending kotlin.Function with parameter types P1 to P8 and result R; it adds no
 * methods.
 */
package unnamed;

public interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends kotlin.Function<R> {
}

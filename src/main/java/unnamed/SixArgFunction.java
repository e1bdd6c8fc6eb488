package unnamed;

/** 六参带返回值的回调接口 */
public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {
}

package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * An IM connection log line (AppConfig2.post), made only when the line is written. kind tells the
 * SDK listener's callbacks apart: 3 connect failed, 4 signature expired, 5 kicked offline.
 */
public final class LazyScopeLambda implements Function0<Object> {
    public final int kind;

    public LazyScopeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return String.valueOf(kind);
    }
}

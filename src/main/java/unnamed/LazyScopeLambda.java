package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * An IM connection log line (AppConfig2.post), made only when the line is written. kind tells the
 * SDK listener's callbacks apart: 3 connect failed, 4 signature expired, 5 kicked offline; 11 and 12
 * are RankAdapter3's can-scroll checks of its two nested lists.
 */
public final class LazyScopeLambda implements Function0<Object> {
    public final int kind;

    public LazyScopeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                return RankAdapter3.currentFlag();
            case 12:
                return RankAdapter3.currentFlagAlt();
            default:
                return String.valueOf(kind);
        }
    }
}

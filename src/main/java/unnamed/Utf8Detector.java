package unnamed;

import kotlin.ranges.RangesKt;
import java.io.EOFException;
import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks whether the start of a buffer looks like UTF-8 text.
 */
public final class Utf8Detector {
    /**
     * @return {@code true} if the first code points hold no control characters
     * other than whitespace, {@code false} otherwise or when the data ends early.
     */
    public static final boolean isProbablyUtf8(Buffer buffer2) {
        Intrinsics.checkNotNullParameter(buffer2, "$this$isProbablyUtf8");
        try {
            Buffer buffer = new Buffer();
            buffer2.copyTo(buffer, 0L, RangesKt.coerceAtMost(buffer2.size(), 64L));
            for (int i = 0; i < 16; i = i + 1) {
                if (buffer.exhausted()) {
                    break;
                }
                int codePoint = buffer.readUtf8CodePoint();
                boolean java = Character.isISOControl(codePoint);
                if (java && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException exception) {
            return false;
        }
    }

}

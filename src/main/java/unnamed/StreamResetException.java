package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * 流重置异常
 */
public final class StreamResetException extends IOException {

    public final ErrorCode errorCode;

    /**
     * The message includes errorCode's text. The code is also kept as a field.
     */
    public StreamResetException(ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}

/*
 * IOException carrying an okhttp HTTP/2 ErrorCode, with the message "stream was reset: " followed
 * by that code; a null code is rejected.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * 流重置异常
 */
public final class StreamResetException extends IOException {

    public final okhttp3.internal.http2.ErrorCode errorCode;

    public StreamResetException(okhttp3.internal.http2.ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}

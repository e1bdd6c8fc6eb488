/*
 * An AppException that carries an integer error code alongside a message, cause or status.
 */
package unnamed;

import javax.annotation.Nonnull;

public final class ErrorCodeException2 extends AppException {
    public final int code;

    public ErrorCodeException2(int i, String str) {
        super(str);
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * No code is supplied here, so code is set to -1. The other constructors store the caller's
     * code.
     */
    public ErrorCodeException2(String str, @Nonnull AppException.Status status) {
        super(str, status);
        this.code = -1;
    }

    public ErrorCodeException2(int i, String str, Throwable th) {
        super(str, th);
        this.code = i;
    }

    public ErrorCodeException2(int i, String str, @Nonnull AppException.Status status) {
        super(str, status);
        this.code = i;
    }
}

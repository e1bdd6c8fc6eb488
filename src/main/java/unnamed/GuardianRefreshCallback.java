package unnamed;

import kotlin.jvm.functions.Function0;

/** The IM logout failure's log line (AppConfig2.postResult): the SDK's code and message, made only when written. */
public final class GuardianRefreshCallback implements Function0<Object> {
    public final int code;
    public final String message;

    public GuardianRefreshCallback(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public Object invoke() {
        return code + " " + message;
    }
}

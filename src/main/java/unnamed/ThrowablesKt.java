package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowablesKt {
    public static void addSuppressedInternal(Throwable th, Throwable exception) {
        NullChecks.checkParameter(th, "<this>");
        NullChecks.checkParameter(exception, "exception");
        // A throwable cannot suppress itself. Throwable.addSuppressed throws
        // IllegalArgumentException in that case.
        if (th != exception) {
            SuppressionSink.instance.addSuppressed(th, exception);
        }
    }

    /**
     * Returns the whole printed trace as one string, including causes and suppressed exceptions.
     */
    public static String stackTraceToString(Throwable th) {
        NullChecks.checkParameter(th, "<this>");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        th.printStackTrace(pw);
        pw.flush();
        String stringWriter = sw.toString();
        NullChecks.checkExpression(stringWriter, "toString(...)");
        return stringWriter;
    }
}

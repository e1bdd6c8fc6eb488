/*
 * Throwable helpers: one attaches a suppressed exception through the platform implementation, and
 * the other renders the full printed stack trace into a String.
 */
package unnamed;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowablesKt {
    public static void addSuppressedInternal(Throwable th, Throwable exception) {
        // A null argument fails here at once with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Self-suppression is skipped because Throwable.addSuppressed throws
        // IllegalArgumentException when an exception is added to itself.
        if (th != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(th, exception);
        }
    }

    public static String stackTraceToString(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        th.printStackTrace(pw);
        // Flushes so all buffered output reaches the StringWriter before it is read.
        pw.flush();
        String stringWriter = sw.toString();
        Intrinsics.checkNotNullExpressionValue(stringWriter, "toString(...)");
        return stringWriter;
    }
}

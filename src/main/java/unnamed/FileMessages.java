/*
 * Formats a file-operation message as the file, then an optional arrow and second file, then an
 * optional colon and reason.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileMessages {
    public static final String formatFileMessage(File file, File other, String reason) {
        return buildFileMessage(file, other, reason);
    }

    private static final String buildFileMessage(File file, File other, String reason) {
        // file must be non-null because its toString is called. For a.txt, b.txt and the reason
        // exists, the result is a.txt -> b.txt: exists; with both optional parts null it is just
        // a.txt.
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(" -> ".concat(String.valueOf(other)));
        }
        if (reason != null) {
            sb.append(": ".concat(String.valueOf(reason)));
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}

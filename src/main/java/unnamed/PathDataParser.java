package unnamed;

import android.graphics.Path;

import java.util.StringTokenizer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Turns path data in SVG command syntax into an android Path. The result is built once and cached
 * on first use.
 */
public final class PathDataParser {

    public final String pathData;

    public Path cachedPath;

    // The pen's place after the last command, and the start of the figure it draws, where Z takes
    // the pen back.
    public PathPoint currentPoint = new PathPoint(0.0f, 0.0f, 0.0f);

    public PathPoint subpathStart = this.currentPoint;

    public PathDataParser(String str) {
        Intrinsics.checkNotNullParameter(str, "originValue");
        // Commas become spaces so numbers split on blanks and before a minus sign only. For
        // example, "M10,20 L5,5" becomes "M10 20 L5 5".
        this.pathData = StringsKt.contains(str, ",", false) ? StringsKt.replace(str, ",", " ", false) : str;
    }

    /**
     * Reads up to six numbers and applies one command. Tokens past the sixth are read but ignored.
     * A number that fails to parse stops the reading, and unread values stay 0.
     */
    private final void applySegment(Path path, String str, StringTokenizer stringTokenizer) {
        int i = 0;
        float f4 = 0.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        float f7 = 0.0f;
        float f8 = 0.0f;
        float f9 = 0.0f;
        try {
            while (stringTokenizer.hasMoreTokens()) {
                String strNextToken = stringTokenizer.nextToken();
                Intrinsics.checkNotNullExpressionValue(strNextToken, "s");
                if (strNextToken.length() != 0) {
                    if (i == 0) {
                        f4 = Float.parseFloat(strNextToken);
                    }
                    if (i == 1) {
                        f5 = Float.parseFloat(strNextToken);
                    }
                    if (i == 2) {
                        f6 = Float.parseFloat(strNextToken);
                    }
                    if (i == 3) {
                        f7 = Float.parseFloat(strNextToken);
                    }
                    if (i == 4) {
                        f8 = Float.parseFloat(strNextToken);
                    }
                    if (i == 5) {
                        f9 = Float.parseFloat(strNextToken);
                    }
                    i++;
                }
            }
        } catch (Exception unused) {
        }
        // point starts where the previous command left the pen, so H keeps its y and V keeps its x.
        PathPoint point = this.currentPoint;
        if (Intrinsics.areEqual(str, "M")) {
            path.moveTo(f4, f5);
            point = new PathPoint(f4, f5, 0.0f);
            this.subpathStart = point;
        } else if (Intrinsics.areEqual(str, "m")) {
            path.rMoveTo(f4, f5);
            point = new PathPoint(point.getX() + f4, point.getY() + f5, 0.0f);
            this.subpathStart = point;
        }
        if (Intrinsics.areEqual(str, "L")) {
            path.lineTo(f4, f5);
            point = new PathPoint(f4, f5, 0.0f);
        } else if (Intrinsics.areEqual(str, "l")) {
            path.rLineTo(f4, f5);
            point = new PathPoint(point.getX() + f4, point.getY() + f5, 0.0f);
        }
        if (Intrinsics.areEqual(str, "C")) {
            path.cubicTo(f4, f5, f6, f7, f8, f9);
            point = new PathPoint(f8, f9, 0.0f);
        } else if (Intrinsics.areEqual(str, "c")) {
            path.rCubicTo(f4, f5, f6, f7, f8, f9);
            point = new PathPoint(point.getX() + f8, point.getY() + f9, 0.0f);
        }
        if (Intrinsics.areEqual(str, "Q")) {
            path.quadTo(f4, f5, f6, f7);
            point = new PathPoint(f6, f7, 0.0f);
        } else if (Intrinsics.areEqual(str, "q")) {
            path.rQuadTo(f4, f5, f6, f7);
            point = new PathPoint(point.getX() + f6, point.getY() + f7, 0.0f);
        }
        if (Intrinsics.areEqual(str, "H")) {
            path.lineTo(f4, point.getY());
            point = new PathPoint(f4, point.getY(), 0.0f);
        } else if (Intrinsics.areEqual(str, "h")) {
            path.rLineTo(f4, 0.0f);
            point = new PathPoint(point.getX() + f4, point.getY(), 0.0f);
        }
        if (Intrinsics.areEqual(str, "V")) {
            path.lineTo(point.getX(), f4);
            point = new PathPoint(point.getX(), f4, 0.0f);
        } else if (Intrinsics.areEqual(str, "v")) {
            path.rLineTo(0.0f, f4);
            point = new PathPoint(point.getX(), point.getY() + f4, 0.0f);
        }
        if (Intrinsics.areEqual(str, "Z")) {
            path.close();
            point = this.subpathStart;
        } else if (Intrinsics.areEqual(str, "z")) {
            path.close();
            point = this.subpathStart;
        }
        this.currentPoint = point;
    }

    public final void fillPath(Path path) {
        Intrinsics.checkNotNullParameter(path, "toPath");
        Path path2 = this.cachedPath;
        if (path2 != null) {
            // The cached result is copied into the caller's path, so parsing happens only on the
            // first call.
            path.set(path2);
            return;
        }
        Path path3 = new Path();
        // Command letters come back as separate tokens, each followed by its number run. Only M,
        // L, C, Q, H, V and Z, in either case, draw anything.
        StringTokenizer stringTokenizer = new StringTokenizer(this.pathData, "MLHVCSQRAZmlhvcsqraz", true);
        String str = "";
        while (stringTokenizer.hasMoreTokens()) {
            String strNextToken = stringTokenizer.nextToken();
            Intrinsics.checkNotNullExpressionValue(strNextToken, "segment");
            if (strNextToken.length() != 0) {
                if (PathCommands.getCommands().contains(strNextToken)) {
                    // Z has no numbers after it, so it is applied at once with an empty tokenizer.
                    if (Intrinsics.areEqual(strNextToken, "Z") || Intrinsics.areEqual(strNextToken, "z")) {
                        applySegment(path3, strNextToken, new StringTokenizer("", ""));
                    }
                    str = strNextToken;
                } else {
                    // Numbers that come before any command run with the empty command and draw
                    // nothing.
                    applySegment(path3, str, new StringTokenizer(strNextToken.replaceAll("(?<![eE])-", " -"), " \t\n\r\f"));
                }
            }
        }
        this.cachedPath = path3;
        path.set(path3);
    }
}

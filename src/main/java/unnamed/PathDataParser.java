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

    // The last control point of a C or S and of a Q or T, which a following S or T mirrors about the
    // pen; after any other command each is the pen itself.
    public PathPoint cubicControl = this.currentPoint;

    public PathPoint quadControl = this.currentPoint;

    public PathDataParser(String str) {
        Intrinsics.checkNotNullParameter(str, "originValue");
        // Commas become spaces so numbers split on blanks and before a minus sign only. For
        // example, "M10,20 L5,5" becomes "M10 20 L5 5".
        this.pathData = StringsKt.contains(str, ",", false) ? StringsKt.replace(str, ",", " ", false) : str;
    }

    /**
     * Reads one set of numbers (six for a command it does not know) and applies one command, and
     * tells whether the set was whole. A number that fails to parse stops the reading, and unread
     * values stay 0.
     */
    private final boolean applySegment(Path path, String str, StringTokenizer stringTokenizer) {
        int count = "HhVv".contains(str) ? 1 : "MmLlTt".contains(str) ? 2 : "SsQq".contains(str) ? 4 : 6;
        int i = 0;
        float f4 = 0.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        float f7 = 0.0f;
        float f8 = 0.0f;
        float f9 = 0.0f;
        try {
            while (i < count && stringTokenizer.hasMoreTokens()) {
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
        PathPoint cubic = null;
        PathPoint quad = null;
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
            cubic = new PathPoint(f6, f7, 0.0f);
            point = new PathPoint(f8, f9, 0.0f);
        } else if (Intrinsics.areEqual(str, "c")) {
            path.rCubicTo(f4, f5, f6, f7, f8, f9);
            cubic = new PathPoint(point.getX() + f6, point.getY() + f7, 0.0f);
            point = new PathPoint(point.getX() + f8, point.getY() + f9, 0.0f);
        }
        if (Intrinsics.areEqual(str, "S")) {
            path.cubicTo((point.getX() * 2) - this.cubicControl.getX(), (point.getY() * 2) - this.cubicControl.getY(), f4, f5, f6, f7);
            cubic = new PathPoint(f4, f5, 0.0f);
            point = new PathPoint(f6, f7, 0.0f);
        } else if (Intrinsics.areEqual(str, "s")) {
            path.rCubicTo(point.getX() - this.cubicControl.getX(), point.getY() - this.cubicControl.getY(), f4, f5, f6, f7);
            cubic = new PathPoint(point.getX() + f4, point.getY() + f5, 0.0f);
            point = new PathPoint(point.getX() + f6, point.getY() + f7, 0.0f);
        }
        if (Intrinsics.areEqual(str, "Q")) {
            path.quadTo(f4, f5, f6, f7);
            quad = new PathPoint(f4, f5, 0.0f);
            point = new PathPoint(f6, f7, 0.0f);
        } else if (Intrinsics.areEqual(str, "q")) {
            path.rQuadTo(f4, f5, f6, f7);
            quad = new PathPoint(point.getX() + f4, point.getY() + f5, 0.0f);
            point = new PathPoint(point.getX() + f6, point.getY() + f7, 0.0f);
        }
        if (Intrinsics.areEqual(str, "T")) {
            quad = new PathPoint((point.getX() * 2) - this.quadControl.getX(), (point.getY() * 2) - this.quadControl.getY(), 0.0f);
            path.quadTo(quad.getX(), quad.getY(), f4, f5);
            point = new PathPoint(f4, f5, 0.0f);
        } else if (Intrinsics.areEqual(str, "t")) {
            quad = new PathPoint((point.getX() * 2) - this.quadControl.getX(), (point.getY() * 2) - this.quadControl.getY(), 0.0f);
            path.rQuadTo(point.getX() - this.quadControl.getX(), point.getY() - this.quadControl.getY(), f4, f5);
            point = new PathPoint(point.getX() + f4, point.getY() + f5, 0.0f);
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
        this.cubicControl = cubic != null ? cubic : point;
        this.quadControl = quad != null ? quad : point;
        this.currentPoint = point;
        return i == count;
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
        // L, C, S, Q, T, H, V and Z, in either case, draw anything.
        StringTokenizer stringTokenizer = new StringTokenizer(this.pathData, "MLHVCSQTRAZmlhvcsqtraz", true);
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
                    // Each further set of numbers repeats the command, and sets after M draw lines.
                    StringTokenizer numbers = new StringTokenizer(strNextToken.replaceAll("(?<![eE])-", " -"), " \t\n\r\f");
                    while (applySegment(path3, str, numbers) && numbers.hasMoreTokens()) {
                        str = Intrinsics.areEqual(str, "M") ? "L" : Intrinsics.areEqual(str, "m") ? "l" : str;
                    }
                }
            }
        }
        this.cachedPath = path3;
        path.set(path3);
    }
}

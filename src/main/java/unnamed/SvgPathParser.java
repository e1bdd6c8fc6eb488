/*
 * Turns one SVG path command letter and its already-parsed numbers into Compose PathNode objects
 * appended to a list. Uppercase letters give absolute nodes and lowercase letters give relative
 * ones. Each command reads its numbers in fixed-size groups and emits one node per complete group,
 * so repeated coordinates after a single letter become repeated nodes. args is the count of valid
 * entries in p, which may be fewer than the array length.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;
import java.util.List;

public final class SvgPathParser {

    /**
     * Follows the SVG path rule that the first pair is the move and every later pair is a line.
     * With count 6 this adds RelativeMoveTo(v0, v1), then RelativeLineTo for (v2, v3) and (v4,
     * v5). With a count below 2 nothing is added, and an odd trailing value is dropped.
     */
    private static final void addRelativeMoveTo(List<PathNode> list, float[] values, int count) {
        int last = count - 2;
        if (last >= 0) {
            list.add(new PathNode.RelativeMoveTo(values[0], values[1]));
            for (int index = 2; index <= last; index += 2) {
                list.add(new PathNode.RelativeLineTo(values[index], values[index + 1]));
            }
        }
    }

    /**
     * Same grouping as addRelativeMoveTo, but emits absolute MoveTo and LineTo nodes.
     */
    private static final void addAbsoluteMoveTo(List<PathNode> list, float[] values, int count) {
        int last = count - 2;
        if (last >= 0) {
            list.add(new PathNode.MoveTo(values[0], values[1]));
            for (int index = 2; index <= last; index += 2) {
                list.add(new PathNode.LineTo(values[index], values[index + 1]));
            }
        }
    }

    public static final void addPathNodes(char darkRed, ArrayList<PathNode> result, float[] p, int args) {
        switch (darkRed) {
            case 'A':
                // Arcs take seven numbers each. The two flags are true for any value that
                // Float.compare sees as different from 0.0f, which includes -0.0f and NaN. With
                // args 14, two ArcTo nodes are added; with args 13, only one.
                for (int i = 0; i <= args - 7; i += 7) {
                    result.add(new PathNode.ArcTo(p[i], p[i + 1], p[i + 2],
                            Float.compare(p[i + 3], 0.0f) != 0,
                            Float.compare(p[i + 4], 0.0f) != 0,
                            p[i + 5], p[i + 6]));
                }
                break;
            case 'C':
                for (int i = 0; i <= args - 6; i += 6) {
                    result.add(new PathNode.CurveTo(p[i], p[i + 1], p[i + 2], p[i + 3], p[i + 4], p[i + 5]));
                }
                break;
            case 'H':
                for (int i = 0; i <= args - 1; i++) {
                    result.add(new PathNode.HorizontalTo(p[i]));
                }
                break;
            case 'L':
                // Each loop stops once less than a full group remains. So with args 5, 'L' adds
                // LineTo for (p0, p1) and (p2, p3) and ignores p4 without error.
                for (int i = 0; i <= args - 2; i += 2) {
                    result.add(new PathNode.LineTo(p[i], p[i + 1]));
                }
                break;
            case 'M':
                addAbsoluteMoveTo(result, p, args);
                break;
            case 'Q':
                for (int i = 0; i <= args - 4; i += 4) {
                    result.add(new PathNode.QuadTo(p[i], p[i + 1], p[i + 2], p[i + 3]));
                }
                break;
            case 'S':
                for (int i = 0; i <= args - 4; i += 4) {
                    result.add(new PathNode.ReflectiveCurveTo(p[i], p[i + 1], p[i + 2], p[i + 3]));
                }
                break;
            case 'T':
                for (int i = 0; i <= args - 2; i += 2) {
                    result.add(new PathNode.ReflectiveQuadTo(p[i], p[i + 1]));
                }
                break;
            case 'V':
                for (int i = 0; i <= args - 1; i++) {
                    result.add(new PathNode.VerticalTo(p[i]));
                }
                break;
            // Close takes no numbers, so args is ignored and the shared Close.INSTANCE is added
            // exactly once.
            case 'Z':
            case 'z':
                result.add(PathNode.Close.INSTANCE);
                break;
            case 'a':
                for (int i = 0; i <= args - 7; i += 7) {
                    result.add(new PathNode.RelativeArcTo(p[i], p[i + 1], p[i + 2],
                            Float.compare(p[i + 3], 0.0f) != 0,
                            Float.compare(p[i + 4], 0.0f) != 0,
                            p[i + 5], p[i + 6]));
                }
                break;
            case 'c':
                for (int i = 0; i <= args - 6; i += 6) {
                    result.add(new PathNode.RelativeCurveTo(p[i], p[i + 1], p[i + 2], p[i + 3], p[i + 4], p[i + 5]));
                }
                break;
            case 'h':
                for (int i = 0; i <= args - 1; i++) {
                    result.add(new PathNode.RelativeHorizontalTo(p[i]));
                }
                break;
            case 'l':
                for (int i = 0; i <= args - 2; i += 2) {
                    result.add(new PathNode.RelativeLineTo(p[i], p[i + 1]));
                }
                break;
            case 'm':
                addRelativeMoveTo(result, p, args);
                break;
            case 'q':
                for (int i = 0; i <= args - 4; i += 4) {
                    result.add(new PathNode.RelativeQuadTo(p[i], p[i + 1], p[i + 2], p[i + 3]));
                }
                break;
            case 's':
                for (int i = 0; i <= args - 4; i += 4) {
                    result.add(new PathNode.RelativeReflectiveCurveTo(p[i], p[i + 1], p[i + 2], p[i + 3]));
                }
                break;
            case 't':
                for (int i = 0; i <= args - 2; i += 2) {
                    result.add(new PathNode.RelativeReflectiveQuadTo(p[i], p[i + 1]));
                }
                break;
            case 'v':
                for (int i = 0; i <= args - 1; i++) {
                    result.add(new PathNode.RelativeVerticalTo(p[i]));
                }
                break;
            default:
                // Any other character, such as whitespace or a digit passed by mistake, throws
                // IllegalArgumentException before anything is added to result.
                throw new IllegalArgumentException("Unknown command for: " + darkRed);
        }
    }
}

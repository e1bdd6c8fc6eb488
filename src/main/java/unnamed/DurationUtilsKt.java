/*
 * Holds Compose graphics defaults read once when the class loads: a stroke cap, a stroke join, a
 * path fill type and an empty path-node list, all exposed through getters. It also offers two
 * checks: a color comparison over three components, and a test of whether a color filter is absent
 * or uses one of two blend modes.
 */
package unnamed;

import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DurationUtilsKt {
    /**
     * Shared empty list; every caller gets this same instance from getDefaultList.
     */
    public static final List<PathNode> defaultList = CollectionsKt.emptyList();
    /**
     * Set only in the static block, so each getter returns the value fixed at class load.
     */
    public static final int firstKind;
    public static final int secondKind;
    public static final int thirdKind;

    public static final boolean isSameTime(long first, long second) {
        // True only when Color.r, Color.q and Color.o all match. Any other parts of the two longs are
        // not compared.
        return Color.r(first) == Color.r(second) && Color.q(first) == Color.q(second) && Color.o(first) == Color.o(second);
    }

    /**
     * Returns true for a null filter, or for a BlendModeColorFilter whose b() equals BlendMode.Companion.z() or BlendMode.Companion.B() under
     * BlendMode.E. Any other filter gives false.
     */
    public static final boolean toComparableDoubleValue(ColorFilter filter) {
        boolean isBlendFilter = filter instanceof BlendModeColorFilter;
        boolean result;
        if (isBlendFilter) {
            BlendModeColorFilter blendFilter = (BlendModeColorFilter) filter;
            if (!BlendMode.E(blendFilter.b(), BlendMode.Companion.z()) && !BlendMode.E(blendFilter.b(), BlendMode.Companion.B())) {
                result = false;
                return result;
            }
        } else if (filter != null) {
            result = false;
            return result;
        }

        result = true;
        return result;
    }

    public static final int getThirdKind() {
        return thirdKind;
    }

    public static final int getFirstKind() {
        return firstKind;
    }

    public static final int getSecondKind() {
        return secondKind;
    }

    public static final List<PathNode> getDefaultList() {
        return defaultList;
    }

    static {
        // Each Companion call here runs once, and firstKind, secondKind and thirdKind keep those
        // results for the life of the class.
        firstKind = StrokeCap.Companion.a();
        secondKind = StrokeJoin.Companion.b();
        BlendMode.Companion.z();
        Color.Companion.d();
        thirdKind = PathFillType.Companion.b();
    }
}

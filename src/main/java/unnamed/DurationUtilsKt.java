package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DurationUtilsKt {
    public static final List<sm3> defaultList = CollectionsKt.emptyList();
    public static final int firstKind;
    public static final int secondKind;
    public static final int thirdKind;

    public static final boolean isSameTime(long first, long second) {
        // True only when x50.r, x50.q and x50.o all match. Any other parts of the two longs are
        // not compared.
        return x50.r(first) == x50.r(second) && x50.q(first) == x50.q(second) && x50.o(first) == x50.o(second);
    }

    /**
     * Returns true for a null filter, or for a br whose b() equals ar.a.z() or ar.a.B() under
     * ar.E. Any other filter gives false.
     */
    public static final boolean toComparableDoubleValue(ColorFilter filter) {
        boolean isBlendFilter = filter instanceof br;
        boolean result;
        if (isBlendFilter) {
            br blendFilter = (br) filter;
            if (!ar.E(blendFilter.b(), ar.a.z()) && !ar.E(blendFilter.b(), ar.a.B())) {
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

    public static final List<sm3> getDefaultList() {
        return defaultList;
    }

    static {
        firstKind = k15.a.a();
        secondKind = l15.a.b();
        ar.a.z();
        x50.b.d();
        thirdKind = nm3.a.b();
    }
}

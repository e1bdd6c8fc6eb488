/*
 * Static helpers for a magnifier Modifier. magnifier adds a MagnifierElement only on API 28 or
 * higher, and returns the modifier unchanged on older devices. magnifierDefault maps each set bit
 * in a mask to a default argument before delegating to magnifier.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import android.os.Build;

import androidx.compose.foundation.MagnifierElement;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagnifierKt {

    /**
     * A key whose value is a function returning the magnifier's position in root coordinates as
     * PackedValues.
     */
    public static final StateKey<Function0<PackedValues>> magnifierPositionInRootKey = new StateKey<>("MagnifierPositionInRoot", null, 2, null);

    /**
     * Treats two NaNs as equal, which plain == does not. Otherwise it is ordinary float equality,
     * so 0.0f and -0.0f are equal.
     */
    public static final boolean areFloatsEqual(float f, float f2) {
        if (Float.isNaN(f) && Float.isNaN(f2)) {
            return true;
        }
        return f == f2;
    }

    public static final StateKey<Function0<PackedValues>> getMagnifierPositionInRootKey() {
        return magnifierPositionInRootKey;
    }

    public static final boolean isAtLeastApi28(int i) {
        return i >= 28;
    }

    /**
     * Bit 1 of mask replaces i with the device's Build.VERSION.SDK_INT. The obj argument is not
     * read.
     */
    public static boolean isAtLeastApi28Default(int i, int mask, Object obj) {
        if ((mask & 1) != 0) {
            i = Build.VERSION.SDK_INT;
        }
        return isAtLeastApi28(i);
    }

    public static final Modifier magnifier(Modifier modifier, Function1<? super Density, PackedValues> sourceCenter, Function1<? super Density, PackedValues> magnifierCenter, Function1<? super Size, Unit> onSizeChanged, float f, boolean z, long j, float f2, float f3, boolean z2, MagnifierFactory magnifierFactory) {
        // Passing mask 1 makes the check always use the running device's SDK level.
        if (!isAtLeastApi28Default(0, 1, null)) {
            return modifier;
        }
        // A null factory is replaced with the default from MagnifierFactory.Companion.
        if (magnifierFactory == null) {
            magnifierFactory = MagnifierFactory.Companion.getDefault();
        }
        return modifier.then(new MagnifierElement(sourceCenter, magnifierCenter, onSizeChanged, f, z, j, f2, f3, z2, magnifierFactory, null));
    }

    // Fills in the default for every parameter whose bit is set in mask.
    public static Modifier magnifierDefault(Modifier modifier, Function1 sourceCenter, Function1 magnifierCenter, Function1 onSizeChanged, float f, boolean z, long j, float f2, float f3, boolean z2, MagnifierFactory magnifierFactory, int mask, Object obj) {
        // Bit 1 and sourceCenter have no default. For example, mask 6 nulls magnifierCenter and
        // onSizeChanged and passes every other argument through unchanged.
        return magnifier(modifier, sourceCenter, (mask & 2) != 0 ? null : magnifierCenter, (mask & 4) != 0 ? null : onSizeChanged, (mask & 8) != 0 ? Float.NaN : f, (mask & 16) != 0 ? false : z, (mask & 32) != 0 ? Size.Companion.getUnspecified() : j, (mask & 64) != 0 ? DensityUtils.Companion.getUnspecified() : f2, (mask & 128) != 0 ? DensityUtils.Companion.getUnspecified() : f3, (mask & 256) != 0 ? true : z2, (mask & 512) != 0 ? null : magnifierFactory);
    }
}

/*
 * Reads a resource value for one screen density into the given TypedValue.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ResourceValueHelper {
    public static void loadDensityValue(Resources resources, int id, int density, TypedValue typedValue, boolean resolveRefs) {
        // The result goes into typedValue; resolveRefs true follows references to the final value.
        resources.getValueForDensity(id, density, typedValue, resolveRefs);
    }
}

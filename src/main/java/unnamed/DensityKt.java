/*
 * Converts a dp value to pixels using the context's display density.
 */
package unnamed;

import android.content.Context;

import subarea.liveable.common.FlagHolder;
import kotlin.jvm.internal.Intrinsics;

public final class DensityKt {
    public static final float dpToPx(Context context, float dp) {
        FlagHolder.flag = FlagHolder.flag;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The 0.5 bias makes a later int cast round to nearest: 10 dp at density 2.75 gives 28.0.
        return (dp * context.getResources().getDisplayMetrics().density) + 0.5f;
    }
}

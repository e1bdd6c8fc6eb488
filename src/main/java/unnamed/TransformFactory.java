/*
 * create returns null for every MeasureResult, so callers must handle a null Function1.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import kotlin.jvm.functions.Function1;

public final class TransformFactory {
    public static Function1 create(MeasureResult source) {
        return null;
    }
}

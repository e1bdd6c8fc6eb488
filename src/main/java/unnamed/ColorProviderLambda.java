/*
 * Stateless default factory for a composition local of SelectionColors; the shared INSTANCE
 * returns the fixed default held by ColorsKt.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorProviderLambda extends Lambda<SelectionColors> implements Function0<SelectionColors> {
    public static final ColorProviderLambda INSTANCE = new ColorProviderLambda();

    public ColorProviderLambda() {
        super(0);
    }

    @Override
    public final SelectionColors invoke() {
        return ColorsKt.getDEFAULT_COLOR();
    }
}

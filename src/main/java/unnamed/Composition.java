/*
 * Contract for a composition that takes composable content, reports pending invalidations and can
 * be disposed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface Composition {
    void dispose();

    boolean hasInvalidations();

    boolean isDisposed();

    void setContent(Function2<? super Composer, ? super Integer, Unit> content);
}

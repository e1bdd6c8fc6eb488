/*
 * Removes any RenderEffect from a View by setting it to null.
 */
package unnamed;

import android.view.View;

public final class RenderEffectUtils {
    public static final void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}

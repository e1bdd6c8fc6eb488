/*
 * Singleton helper; setupClick only forwards the view to RenderEffectUtils.clearRenderEffect.
 */
package unnamed;

import android.view.View;

public final class ViewClickHelper {

    public final static ViewClickHelper INSTANCE = new ViewClickHelper();

    private ViewClickHelper() {
    }

    public final void setupClick(View view, ClickCallback callback) {
        RenderEffectUtils.clearRenderEffect(view);
    }
}

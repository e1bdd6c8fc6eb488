/*
 * Resizes GoodsPOIModelLayout's keyboard spacer from window insets. Each inset pass reads the IME
 * bottom inset and animates the spacer to it, but only while the layout reports the spacer as
 * idle. When the keyboard closes while the emoji panel is open, the panel's height is used in
 * place of zero, so the spacer keeps the panel's room.
 */
package subarea.filepath.axis.deadline;

import android.view.View;

import unnamed.AppConfig2;
import unnamed.DispatchingFunction;
import unnamed.StringDecoder;
import unnamed.ViewInsets;
import unnamed.WindowInsetsListener;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements WindowInsetsListener {
    public final GoodsPOIModelLayout outer;

    public InsetsListener(GoodsPOIModelLayout outer) {
        this.outer = outer;
    }

    /**
     * Prefixes the insets' string form with a label, for logging.
     */
    public static String describeInsets(ViewInsets ex) {
        return formatInsets(ex);
    }

    private static String formatInsets(ViewInsets ex) {
        return StringDecoder.decode("ORsCWUAmGR1LFxpFRVJP=") + ex;
    }

    public void onScrollStart(float width, float heightPixels) {

    }

    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        GoodsPOIModelLayout outer = this.outer;
        if (GoodsPOIModelLayout.isSoftInputIdle(outer)) {
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            ViewInsets ex = ViewInsets.of(ime.left, ime.top, ime.right, ime.bottom);
            int height = ex.bottom;
            if (height == 0 && outer.emojiPanel.getVisibility() == View.VISIBLE) {
                height = outer.emojiPanel.getMeasuredHeight();
            }
            int softInputSpaceDesiredHeight = height;
            // Animation starts only on a real change, from the spacer's current height, so
            // repeated identical inset passes do nothing.
            if (softInputSpaceDesiredHeight != outer.softInputSpace.getLayoutParams().height) {
                AppConfig2 appConfig = AppConfig2.INSTANCE;
                AppConfig2.debug(StringDecoder.decode("JhwXWxojFhdBFh0=="), new DispatchingFunction(ex, 17));

                GoodsPOIModelLayout.animateSpaceFromCallback(outer, outer.softInputSpace.getLayoutParams().height, softInputSpaceDesiredHeight);

            }
        }
        // Insets are consumed in every case, including when the spacer is fixed, so child views
        // never receive them.
        return WindowInsetsCompat.CONSUMED;
    }

    public void onSlide(int diff) {

    }
}

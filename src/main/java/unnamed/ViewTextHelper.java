package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Sets a string resource on a text view, then finds another view of the same root.
 */
public final class ViewTextHelper {
    private ViewTextHelper() {
    }

    public static <T extends View> T setTextAndFind(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T setTextAndFindView(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }
}

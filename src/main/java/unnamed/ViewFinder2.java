package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Sets a string resource on a text view, then finds another view of the same root.
 */
public final class ViewFinder2 {
    private ViewFinder2() {
    }

    public static <T extends View> T setTextAndFind(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T findLabeledView(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T findView(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T findTextView(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Looks views up by id for the binding classes and the screens.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view with the id among the root's descendants (the root itself aside), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0, n = group.getChildCount(); i < n; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }

    public static <T extends View> T findChildById(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChild(View root, int id) {
        return findChildViewById(root, id);
    }

    /** The view with the id in the root (the root included), or null. */
    public static <T extends View> T find(View root, int id) {
        return root.findViewById(id);
    }

    public static <T extends View> T findView(View root, int id) {
        return root.findViewById(id);
    }

    public static <T extends View> T findById(View root, int id) {
        return root.findViewById(id);
    }

    public static <T extends View> T findOptionalView(View root, int id) {
        return root.findViewById(id);
    }

    /** The view with the id in the root; throws when there is none. */
    public static <T extends View> T findRequiredView(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Sets a string resource on a text view, then returns the view with the id in the root. */
    public static <T extends View> T findView(int textRes, TextView textView, View root, int id) {
        textView.setText(ResourceStrings.getString(textRes));
        return root.findViewById(id);
    }

    public static <T extends View> T setTextAndFind(int textRes, TextView textView, View root, int id) {
        return findView(textRes, textView, root, id);
    }
}

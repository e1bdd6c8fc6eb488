package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of a screen's toolbar block; it holds only the block itself. */
public final class ToolbarBinding implements ViewBinding {
    public final View root;

    private ToolbarBinding(View root) {
        this.root = root;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

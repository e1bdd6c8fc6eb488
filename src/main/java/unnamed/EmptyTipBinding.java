package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a list's empty view that shows one tip text.
 */
public final class EmptyTipBinding implements ViewBinding {
    public final View root;
    public final TextView tipText;

    private EmptyTipBinding(View root, TextView tipText) {
        this.root = root;
        this.tipText = tipText;
    }

    public static EmptyTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_layout_empty_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyTipBinding bind(View view) {
        TextView tipText = ViewFinder.findChildViewById(view, R.id.mihaa_tv_tip);
        if (tipText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mihaa_tv_tip)));
        }
        return new EmptyTipBinding(view, tipText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

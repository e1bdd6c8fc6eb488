package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import androidx.viewbinding.ViewBinding;

/** Binding of mihaa_item_gift_custom_tab: one tab title of the gift editor. */
public final class TabItemBinding implements ViewBinding {
    public final TextView rootView;

    private TabItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TabItemBinding bind(View rootView) {
        return new TabItemBinding((TextView) rootView);
    }

    public static TabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_item_gift_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

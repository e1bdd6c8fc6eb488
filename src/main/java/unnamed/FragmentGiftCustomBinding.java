package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import androidx.viewbinding.ViewBinding;

/** Binding of mihaa_fragment_gift_custom: a tip text above a list (the gift editor's text and picture tabs). */
public final class FragmentGiftCustomBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textView;
    public final RecyclerView recyclerView;

    private FragmentGiftCustomBinding(LinearLayout rootView, TextView textView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGiftCustomBinding bind(View rootView) {
        return new FragmentGiftCustomBinding((LinearLayout) rootView, ViewFinder.<TextView>findRequiredView(rootView, R.id.mihaa_textview), ViewFinder.<RecyclerView>findRequiredView(rootView, R.id.mihaa_recyclerView));
    }

    public static FragmentGiftCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGiftCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_fragment_gift_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one worn-medal slot. The adapter looks its views up by id through the holder,
 * so only the root is kept.
 */
public final class MedalItemBinding implements ViewBinding {
    public final View root;

    private MedalItemBinding(View root) {
        this.root = root;
    }

    public static MedalItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MedalItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_item_medal_adorn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MedalItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

package unnamed;

import android.view.View;
import android.widget.TextView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the included medal tip: its root and title text.
 */
public final class MedalTipBinding implements ViewBinding {
    public final View root;
    public final TextView titleText;

    private MedalTipBinding(View root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    public static MedalTipBinding bind(View view) {
        TextView titleText = ViewFinder.findChildViewById(view, R.id.mihaa_tv_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mihaa_tv_title)));
        }
        return new MedalTipBinding(view, titleText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

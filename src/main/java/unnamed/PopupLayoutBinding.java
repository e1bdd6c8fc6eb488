package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

/** The binding of GiftCustomPopup's content (mihaa_popup_layout): a frame holding the title. */
public final class PopupLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView titleView;

    private PopupLayoutBinding(FrameLayout frameLayout, TextView textView) {
        this.root = frameLayout;
        this.titleView = textView;
    }

    public static PopupLayoutBinding bind(View view) {
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tvTitle);
        if (textView != null) {
            return new PopupLayoutBinding((FrameLayout) view, textView);
        }
        String resourceName = view.getResources().getResourceName(R.id.mihaa_tvTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PopupLayoutBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.mihaa_popup_layout, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}

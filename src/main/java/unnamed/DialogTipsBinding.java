/*
 * Binds the tips dialog layout: inflate builds the view tree and hands it to bind, which finds
 * four text views by ID and wraps them with the root in one holder. Lookups run in a fixed order,
 * and the first missing view stops binding with an exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

public final class DialogTipsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvTips;
    public final TextView tvTitle;

    private DialogTipsBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = linearLayout;
        this.tvCancel = textView;
        this.tvConfirm = textView2;
        this.tvTips = textView3;
        this.tvTitle = textView4;
    }

    public static DialogTipsBinding bind(View view) {
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // nested ifs fall through and the exception names that first missing view; later IDs are
        // not checked.
        int i = R.id.mihaa_tvCancel;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tvCancel);
        if (textView != null) {
            i = R.id.mihaa_tvConfirm;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tvConfirm);
            if (textView2 != null) {
                i = R.id.mihaa_tvTips;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tvTips);
                if (textView3 != null) {
                    i = R.id.mihaa_tvTitle;
                    TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tvTitle);
                    if (textView4 != null) {
                        // The root view itself must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new DialogTipsBinding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogTipsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and adding by hand afterwards means viewGroup is only
        // dereferenced for adding when z is true.
        View inflate = layoutInflater.inflate(R.layout.mihaa_dialog_fragment_floating_screen_to_room_tips, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}

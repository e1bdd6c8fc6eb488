package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.nown.ciefq.R;

/** The invitation code dialog's views: the tips line, the code field, cancel and confirm. */
public final class InviteCodeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView mihaaTvTips;

    public final EditText mihaaEtCode;

    public final TextView mihaaTvCancel;

    public final TextView mihaaTvConfirm;

    private InviteCodeBinding(LinearLayout rootView, TextView mihaaTvTips, EditText mihaaEtCode, TextView mihaaTvCancel,
            TextView mihaaTvConfirm) {
        this.rootView = rootView;
        this.mihaaTvTips = mihaaTvTips;
        this.mihaaEtCode = mihaaEtCode;
        this.mihaaTvCancel = mihaaTvCancel;
        this.mihaaTvConfirm = mihaaTvConfirm;
    }

    public static InviteCodeBinding bind(View rootView) {
        int id = R.id.mihaa_tvTips;
        TextView tips = ViewFinder.findChildViewById(rootView, id);
        if (tips != null) {
            id = R.id.mihaa_etCode;
            EditText code = ViewFinder.findChildViewById(rootView, id);
            if (code != null) {
                id = R.id.mihaa_tvCancel;
                TextView cancel = ViewFinder.findChildViewById(rootView, id);
                if (cancel != null) {
                    id = R.id.mihaa_tvConfirm;
                    TextView confirm = ViewFinder.findChildViewById(rootView, id);
                    if (confirm != null) {
                        return new InviteCodeBinding((LinearLayout) rootView, tips, code, cancel, confirm);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static InviteCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_dialog_invite_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

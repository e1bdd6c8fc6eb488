package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.nown.ciefq.R;

/** The invite reward dialog's views: the coins line, the invitee line, cancel and go-to-invite. */
public final class InviteRewardDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView coinsText;

    public final TextView rewardsText;

    public final TextView mihaaTvCancel;

    public final TextView mihaaTvConfirm;

    private InviteRewardDialogBinding(LinearLayout rootView, TextView coinsText, TextView rewardsText,
            TextView mihaaTvCancel, TextView mihaaTvConfirm) {
        this.rootView = rootView;
        this.coinsText = coinsText;
        this.rewardsText = rewardsText;
        this.mihaaTvCancel = mihaaTvCancel;
        this.mihaaTvConfirm = mihaaTvConfirm;
    }

    public static InviteRewardDialogBinding bind(View rootView) {
        int id = R.id.mihaa_tvCoins;
        TextView coinsText = ViewFinder.findChildViewById(rootView, id);
        if (coinsText != null) {
            id = R.id.mihaa_tvRewards;
            TextView rewardsText = ViewFinder.findChildViewById(rootView, id);
            if (rewardsText != null) {
                id = R.id.mihaa_tvCancel;
                TextView cancel = ViewFinder.findChildViewById(rootView, id);
                if (cancel != null) {
                    id = R.id.mihaa_tvConfirm;
                    TextView confirm = ViewFinder.findChildViewById(rootView, id);
                    if (confirm != null) {
                        return new InviteRewardDialogBinding((LinearLayout) rootView, coinsText, rewardsText, cancel, confirm);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static InviteRewardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_dialog_invite_reward, parent, false);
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

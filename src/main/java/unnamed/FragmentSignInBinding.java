package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;

/** The weekly sign-in card's views: background, title, tip, the days grid and the sign-in button. */
public final class FragmentSignInBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivBg;

    public final TextView tvTitle;

    public final TextView tvTip;

    public final QShopOrderQuerySvrCheckUnpaidRspView rvDays;

    public final TextView tvConfirm;

    private FragmentSignInBinding(FrameLayout rootView, ImageView ivBg, TextView tvTitle, TextView tvTip,
            QShopOrderQuerySvrCheckUnpaidRspView rvDays, TextView tvConfirm) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
        this.tvTip = tvTip;
        this.rvDays = rvDays;
        this.tvConfirm = tvConfirm;
    }

    public static FragmentSignInBinding bind(View rootView) {
        int id = R.id.mihaa_ivBg;
        ImageView ivBg = ViewFinder.findChildViewById(rootView, id);
        if (ivBg != null) {
            id = R.id.mihaa_tvTitle;
            TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = R.id.mihaa_tvTip;
                TextView tvTip = ViewFinder.findChildViewById(rootView, id);
                if (tvTip != null) {
                    id = R.id.mihaa_recyclerView;
                    QShopOrderQuerySvrCheckUnpaidRspView rvDays = ViewFinder.findChildViewById(rootView, id);
                    if (rvDays != null) {
                        id = R.id.mihaa_tvConfirm;
                        TextView tvConfirm = ViewFinder.findChildViewById(rootView, id);
                        if (tvConfirm != null) {
                            return new FragmentSignInBinding((FrameLayout) rootView, ivBg, tvTitle, tvTip, rvDays, tvConfirm);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FragmentSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mihaa_fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

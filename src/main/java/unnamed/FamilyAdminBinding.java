/*
 * View binding for the family admin fragment layout. inflate creates the layout unattached, adds
 * it to the parent only when asked, and hands the root to bind. bind looks up six required
 * children by id in a fixed order and builds the binding only if all of them exist. The running id
 * variable means a missing child is reported by its resource name in a NullPointerException. The
 * root view must be a DownloadModelTransferLayout, or the cast in bind fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import androidx.viewbinding.ViewBinding;

public final class FamilyAdminBinding implements ViewBinding {
    public final DownloadModelTransferLayout rootView;
    public final ShapeableImageView ivPatriarchAvatar;
    public final QShopOrderQuerySvrCheckUnpaidRspView rvLeader;
    public final TextView tvLeaderLabel;
    public final TextView tvPatriarchName;
    public final TextView tvPatriarchRole;

    /**
     * The second image view, looked up as mihaa_ivPatriarchFrame, is required by bind but is not
     * kept in a field; the fields hold the root and the other five children.
     */
    private FamilyAdminBinding(DownloadModelTransferLayout downloadModelTransferLayout, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, QShopOrderQuerySvrCheckUnpaidRspView qShopOrderQuerySvrCheckUnpaidRspView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = downloadModelTransferLayout;
        this.ivPatriarchAvatar = shapeableImageView;
        this.rvLeader = qShopOrderQuerySvrCheckUnpaidRspView;
        this.tvLeaderLabel = textView;
        this.tvPatriarchName = textView2;
        this.tvPatriarchRole = textView3;
    }

    public static FamilyAdminBinding bind(View view) {
        // id is set before each lookup, so when a lookup fails it still holds the failing view's
        // id. For example, if mihaa_rvLeader is absent, the exception names mihaa_rvLeader.
        int id = R.id.mihaa_ivPatriarchAvatar;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.mihaa_ivPatriarchAvatar);
        if (shapeableImageView != null) {
            id = R.id.mihaa_ivPatriarchFrame;
            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.mihaa_ivPatriarchFrame);
            if (shapeableImageView2 != null) {
                id = R.id.mihaa_rvLeader;
                QShopOrderQuerySvrCheckUnpaidRspView qShopOrderQuerySvrCheckUnpaidRspView = (QShopOrderQuerySvrCheckUnpaidRspView) ViewFinder.findChildViewById(view, R.id.mihaa_rvLeader);
                if (qShopOrderQuerySvrCheckUnpaidRspView != null) {
                    id = R.id.mihaa_tvLeaderLabel;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tvLeaderLabel);
                    if (textView != null) {
                        id = R.id.mihaa_tvPatriarchName;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tvPatriarchName);
                        if (textView2 != null) {
                            id = R.id.mihaa_tvPatriarchRole;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_tvPatriarchRole);
                            if (textView3 != null) {
                                // The root is cast to DownloadModelTransferLayout, so the layout's
                                // top element must be of that type.
                                return new FamilyAdminBinding((DownloadModelTransferLayout) view, shapeableImageView, shapeableImageView2, qShopOrderQuerySvrCheckUnpaidRspView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; the nested checks stop at the first
        // missing view, so only that one is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FamilyAdminBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false returns the new root rather than the parent, which bind needs;
        // adding it afterwards gives the same result as attaching. viewGroup must be non-null when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.mihaa_fragment_family_admin, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public DownloadModelTransferLayout getRoot() {
        return this.rootView;
    }
}

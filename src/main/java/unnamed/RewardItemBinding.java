/*
 * View binding for a reward item layout: it inflates the layout or takes an existing view, looks
 * up five required child views by ID, and keeps them with the root as final fields. inflate and
 * inflateAttached both end in bind, so every route applies the same checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.qgame.animplayer.AnimView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import subarea.filepath.frames.registery.beginner.CommonActionLogView;

public final class RewardItemBinding implements ViewBinding {
    public final CommonActionLogView coinsView;
    public final XCDeviceUtilLayout root;
    public final AnimView imageBg;
    public final CommonActionLogView itemContent;
    public final CircleImageView showerIcon;
    public final View timesView;

    /**
     * Looks the children up in a fixed order: background animation, item content, shower icon,
     * coins, times. id tracks the ID last looked up, so the exception names the first one not
     * found; the else branch sets it when the very first lookup fails. The root cast requires the
     * view to be an XCDeviceUtilLayout.
     */
    public static RewardItemBinding bind(View view) {
        int id;
        int i = R.id.mihaa_imageBg;
        AnimView imageBg = (AnimView) ViewFinder.find(view, i);
        if (imageBg != null) {
            id = R.id.mihaa_item_showgift_content;
            CommonActionLogView itemContent = (CommonActionLogView) ViewFinder.find(view, id);
            if (itemContent != null) {
                id = R.id.mihaa_item_showgift_showerIcon;
                CircleImageView showerIcon = (CircleImageView) ViewFinder.find(view, id);
                if (showerIcon != null) {
                    id = R.id.mihaa_rtv_coins;
                    CommonActionLogView coinsView = (CommonActionLogView) ViewFinder.find(view, id);
                    if (coinsView != null) {
                        id = R.id.mihaa_rtv_times;
                        View timesView = ViewFinder.find(view, id);
                        if (timesView != null) {
                            return new RewardItemBinding((XCDeviceUtilLayout) view, imageBg, itemContent, showerIcon, coinsView, timesView);
                        }
                    }
                }
            }
        } else {
            id = i;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RewardItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflateAttached(inflater, null, false);
    }

    public static RewardItemBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates with attachToRoot false so the layout params come from parent without adding
        // the view, then adds it when asked; parent must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.mihaa_item_reback_super_reward_view, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

    private RewardItemBinding(
            final XCDeviceUtilLayout root,
            final AnimView imageBg,
            final CommonActionLogView itemContent,
            final CircleImageView showerIcon,
            final CommonActionLogView coinsView,
            final View timesView
    ) {
        this.root = root;
        this.imageBg = imageBg;
        this.itemContent = itemContent;
        this.showerIcon = showerIcon;
        this.coinsView = coinsView;
        this.timesView = timesView;
    }

    @Override
    public XCDeviceUtilLayout getRoot() {
        return this.root;
    }
}

/*
 * View binding for R.layout.mihaa_fragment_good_num. inflate builds the view tree and passes it to
 * bind. bind looks up seven required child views by id and wraps them with the root. The lookups
 * run in a fixed order, and the first one that returns null ends the search with a
 * NullPointerException that names that view's resource. The private constructor assigns every
 * field once, so a returned binding always holds all of the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import androidx.viewbinding.ViewBinding;

public final class FragmentGoodNumBinding implements ViewBinding {
    public final DownloadModelTransferLayout root;
    public final ConstraintLayout goodNumBg;
    public final PlayerDMFilterGlobalApi tabLayout;
    public final TextView goodNumberCenter;
    public final TextView myUid;
    public final TextView timeLimit;
    public final F364673View uidView;
    public final ViewPager2 viewPager;
    private FragmentGoodNumBinding(DownloadModelTransferLayout rootView, ConstraintLayout goodNumBg, PlayerDMFilterGlobalApi tabLayout, TextView goodNumberCenter, TextView myUid, TextView timeLimit, F364673View uidView, ViewPager2 viewPager) {
        this.root = rootView;
        this.goodNumBg = goodNumBg;
        this.tabLayout = tabLayout;
        this.goodNumberCenter = goodNumberCenter;
        this.myUid = myUid;
        this.timeLimit = timeLimit;
        this.uidView = uidView;
        this.viewPager = viewPager;
    }
    @Override
    public DownloadModelTransferLayout getRoot() {
        return root;
    }
    public static FragmentGoodNumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply the root's layout params and leaves attaching to the
        // explicit addView below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.mihaa_fragment_good_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Each step sets id before its lookup, so when the labeled block breaks, id names the first
     * missing view. For example, if the tab layout is absent, id is R.id.mihaa_tabLayout and the
     * message ends with that resource's name.
     */
    public static FragmentGoodNumBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mihaa_rl_good_num_bg;
            ConstraintLayout goodNumBg = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (goodNumBg == null) {
                break missingId;
            }
            id = R.id.mihaa_tabLayout;
            PlayerDMFilterGlobalApi tabLayout = (PlayerDMFilterGlobalApi) ViewFinder.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.mihaa_tvGoodNumberCenter;
            TextView goodNumberCenter = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (goodNumberCenter == null) {
                break missingId;
            }
            id = R.id.mihaa_tv_my_uid;
            TextView myUid = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (myUid == null) {
                break missingId;
            }
            id = R.id.mihaa_tvTimeLimit;
            TextView timeLimit = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (timeLimit == null) {
                break missingId;
            }
            id = R.id.mihaa_uidView;
            F364673View uidView = (F364673View) ViewFinder.findChildViewById(rootView, id);
            if (uidView == null) {
                break missingId;
            }
            id = R.id.mihaa_viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reaching this line means all seven lookups succeeded. rootView itself must be a
            // DownloadModelTransferLayout, or the cast throws.
            return new FragmentGoodNumBinding(
                    (DownloadModelTransferLayout) rootView,
                    goodNumBg, tabLayout, goodNumberCenter, myUid,
                    timeLimit, uidView, viewPager
            );
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingViewName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }
}

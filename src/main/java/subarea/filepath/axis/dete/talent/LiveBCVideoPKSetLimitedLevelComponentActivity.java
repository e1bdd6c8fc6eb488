/*
 * Shows a FeaturedTopicsFragment in the fragment container of a simple layout, under a toolbar
 * that has a back button and a title. It only sets up the view when created, and its level and
 * scroll methods hold no logic.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.FeaturedTopicsFragment;
import unnamed.ToolbarHelper;

public class LiveBCVideoPKSetLimitedLevelComponentActivity extends NewDiscoveryViewControllerActivity {

    public transient int limitedLevel;

    public transient float limitedScale;

    /**
     * Returns 1 whatever level is passed in.
     */
    public int getLimitedLevel(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void onScroll(float scale, float innerlevel) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_fragment);
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_featured_topics, backListener);
        // commit, unlike commitAllowingStateLoss, does not allow the transaction once state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.mihaa_fl_fragment, new FeaturedTopicsFragment()).commit();
    }


}

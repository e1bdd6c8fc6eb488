/*
 * Opens a screen that hosts AvatarListFragment. start packs a title and a position into intent
 * extras under the two keys below, and onCreate reads them back. The title is inserted into a
 * string resource for the toolbar, and the position is passed to the fragment as its argument,
 * defaulting to 0.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AvatarListFragment;
import unnamed.FragmentKeys;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.ToolbarHelper;
import unnamed.UserBadgeUtils;

public class DTUtilitiesActivity extends NewDiscoveryViewControllerActivity {

    /**
     * start and onCreate must use these same keys, or onCreate reads nulls and 0.
     */
    public static final String EXTRA_TITLE = StringDecoder.decode("BBcecQAGFAU==");
    public static final String EXTRA_POSITION = StringDecoder.decode("BBcecRsGEw===");
    public transient int pendingCount;
    public transient float pendingRatio;

    public static void start(Context context, String title, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Intent intent = new Intent(context, DTUtilitiesActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_fragment);
        // A missing title extra passes null into formatSafe.
        String title = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_the_user_avatars), getIntent().getStringExtra(EXTRA_TITLE));
        ToolbarHelper.setBackButtonText(getToolbar(), this, title, backListener);

        Fragment fragment = new AvatarListFragment();
        Bundle bundle = new Bundle();
        // Falls back to 0 when the activity is launched without start.
        bundle.putInt(FragmentKeys.ARG_POSITION, getIntent().getIntExtra(EXTRA_POSITION, 0));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.mihaa_fl_fragment, fragment).commit();
    }

    /**
     * Returns 1 whatever the argument.
     */
    public int getColumnCount(float localRotated) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1;
    }

    /**
     * Returns 1L.
     */
    public long getRowScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return 1L;
    }
}

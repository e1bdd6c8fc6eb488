/*
 * Hosts a UserProtocolFragment in a fragment container, with an empty, hidden toolbar back button.
 * Closing the screen opens TimonDelegateActivity instead of returning to the previous page.
 */
package subarea.filepath.axis.dete.talent;

import android.content.Intent;
import android.os.Bundle;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.perf.TimonDelegateActivity;

import unnamed.ToolbarHelper;
import unnamed.UserProtocolFragment;

public class ChatPhotoBrowserMenuCompSaveToDingDriveActivity extends NewDiscoveryViewControllerActivity {

    @Override
    public void closeScreen() {
        Intent intent = new Intent(getActivity(), TimonDelegateActivity.class);
        // CLEAR_TASK together with NEW_TASK starts the activity as the root of a fresh task and
        // drops every activity below this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.mihaa_fl_fragment, new UserProtocolFragment()).commit();
        ToolbarHelper.setBackButtonText(getToolbar(), this, "", backListener);
        ToolbarHelper.hideBackButton(this);
    }
}

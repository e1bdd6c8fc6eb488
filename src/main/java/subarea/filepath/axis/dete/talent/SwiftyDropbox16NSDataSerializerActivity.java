package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.nown.ciefq.R;

import unnamed.ResourceStrings;
import unnamed.RoomSettingsFragment;
import unnamed.ToolbarHelper;

/**
 * The room settings screen: RoomSettingsFragment under a toolbar whose end button collects or
 * uncollects the room. The intent extras (EXTRA_ROOM_ID) become the fragment's arguments; the
 * fragment reports the collected state back through setCollected, and through setVisitorMode whether
 * the user only visits the room (the owner does not collect his own room).
 */
public class SwiftyDropbox16NSDataSerializerActivity extends NewDiscoveryViewControllerActivity {
    public static final String EXTRA_ROOM_ID = "room_id";

    public RoomSettingsFragment settingsFragment;
    public TextView collectView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_fragment);
        ToolbarHelper.setBackButtonRes(getToolbar(), this, R.string.mihaa_kroom_setting, backListener);
        collectView = new TextView(this);
        collectView.setText(ResourceStrings.getString(R.string.mihaa_collection_room));
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        getToolbar().addView(collectView, params);
        // Nothing happens until the fragment has loaded the room and called setCollected.
        collectView.setEnabled(false);
        collectView.setOnClickListener(view -> settingsFragment.toggleCollect());
        settingsFragment = new RoomSettingsFragment();
        settingsFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.mihaa_fl_fragment, settingsFragment).commit();
    }

    public void setVisitorMode(boolean visitor) {
        collectView.setVisibility(visitor ? View.VISIBLE : View.GONE);
    }

    public void setCollected(boolean collected) {
        collectView.setEnabled(true);
        collectView.setSelected(collected);
        collectView.setText(ResourceStrings.getString(collected ? R.string.mihaa_un_collect_room : R.string.mihaa_collection_room));
    }
}

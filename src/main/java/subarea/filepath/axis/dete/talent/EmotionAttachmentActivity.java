/*
 * Shows a country selection screen by placing CountrySelectFragment in the activity's container,
 * with a back-button toolbar title. Its action menu holds a single help icon, and tapping that
 * icon drops down a RoomBindTipsPopup under the menu view.
 */
package subarea.filepath.axis.dete.talent;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

import org.nown.ciefq.R;

import unnamed.CountrySelectFragment;
import unnamed.ResourceStrings;
import unnamed.RoomBindTipsPopup;
import unnamed.ToolbarHelper;

public class EmotionAttachmentActivity extends NewDiscoveryViewControllerActivity {

    public ActionMenuView actionMenuView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 采用fragment显示国家列表
        setContentView(R.layout.mihaa_activity_fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.mihaa_fl_fragment, new CountrySelectFragment()).commit();

        ToolbarHelper.setBackButtonText(getToolbar(), this, ResourceStrings.getString(R.string.mihaa_select_country), backListener);
        actionMenuView = (ActionMenuView) findViewById(R.id.mihaa_action);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared before it is inflated, because this runs every time the menu is
        // prepared and would otherwise add duplicate items.
        actionMenuView.getMenu().clear();
        getMenuInflater().inflate(R.menu.mihaa_menu_action, actionMenuView.getMenu());
        actionMenuView.getMenu().findItem(R.id.mihaa_action_desc).setIcon(R.drawable.mihaa_icon_question_mark_63);
        actionMenuView.setOnMenuItemClickListener(item -> handleMenuItem(item));
        return super.onPrepareOptionsMenu(menu);
    }

    private boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.mihaa_action_desc) {
            RoomBindTipsPopup list = new RoomBindTipsPopup(this);
            list.showAsDropDown(actionMenuView);
        }
        // Always returns false, including after the popup has been shown.
        return false;
    }
}

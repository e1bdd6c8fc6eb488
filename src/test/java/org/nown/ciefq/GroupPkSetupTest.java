package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.GroupSettingDialog;

/** J26: setting up a timed group PK; turning it on without two players a side is refused with a tip; the close icon closes it. */
@RunWith(RobolectricTestRunner.class)
public class GroupPkSetupTest {
  @Test
  public void turningOnWithoutPlayersIsRefused() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GroupSettingDialog dialog = GroupSettingDialog.newInstance();
    dialog.show(host.getSupportFragmentManager(), "group-pk");
    host.getSupportFragmentManager().executePendingTransactions();

    TextView action = dialog.getView().findViewById(R.id.mihaa_tvAction);
    assertEquals(host.getString(R.string.mihaa_turn_on_pk), action.getText().toString());
    Views.tap(action);
    assertEquals(host.getString(R.string.mihaa_kroom_pk_least_one), ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isAdded());
    Views.tap(dialog.getView().findViewById(R.id.mihaa_ivClose));
    assertFalse("the close icon left the dialog open", dialog.isAdded());
  }
}

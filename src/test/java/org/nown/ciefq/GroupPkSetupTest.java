package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.JsonObject;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.GroupSettingDialog;
import unnamed.RoomController;
import unnamed.SeatDialogController;

/**
 * J26: setting up a timed group PK; turning it on without two players a side is refused with a tip; the close icon closes
 * it. In a room, the owner's more menu offers the group PK, whose pool holds the seated users: one goes to each side,
 * and turning it on starts the PK of the chosen length between them.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPkSetupTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    if (opening == null) return;
    for (String lastTap : new String[] {"lastClickTime", "lastKeyedClickTime"}) { // statics: this test's clock would lie ahead of the next's
      java.lang.reflect.Field field = unnamed.ClickGuard.class.getDeclaredField(lastTap);
      field.setAccessible(true);
      field.setLong(null, 0L);
    }
    RoomJob.leave(opening);
    LoginJob.signInHeldAccount(); // the held account's token again, as the other tests find it
  }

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

  @Test
  @Config(shadows = HiddenColors.class)
  public void theOwnerStartsATimedPkBetweenTwoSeatedUsers() throws Exception {
    opening = RoomJob.enter("200001");
    LoginJob.signIn("RA===86Qg===13800000002", "654321"); // the room's owner
    UserCardHostFollowedTest.knightHosts();
    String owner = GroupPkScoresTest.owner(); // the owner seats himself, then Tester, on the first free seats; the room hears it
    RoomJob.offTheSeats(); // earlier seats off, through each user's own card leave
    for (String user : new String[] {"100002", "100001"}) {
      LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", owner, "HRsD=", "200001", "Hx0U=", user, "BhwRRxoK=", "-1",
          "AhsEehcfEg===", "0", "Gx0SRwo==", "0");
    }
    Idle.expect(() -> RoomController.getInstance().getSeats().stream().filter(seat -> seat.getUserId() > 0).count() == 2);

    RoomJob.tapMoreItem(opening.get(), R.string.mihaa_group_pk);
    GroupSettingDialog pk = SeatDialogController.getInstance().channelSheet;
    assertNotNull("no group PK", pk);
    Idle.expect(() -> pk.getUsersList().getChildCount() == 2); // the pool: the seated users
    Views.tap(pk.getUsersList().getChildAt(0)); // Knight, to red
    Views.tap(pk.getRedUsersList().getChildAt(0));
    Views.tap(pk.getUsersList().getChildAt(0)); // Tester, to blue
    Views.tap(pk.getBlueUsersList().getChildAt(0));
    Views.tap(pk.getTime30Button());
    Views.tap(pk.getActionView());
    assertFalse("turning on left the dialog open", pk.isAdded());

    Map<String, JsonObject> started = StandInState.held("groupPks");
    Idle.expect(() -> started.containsKey("200001"));
    assertEquals("1800 Knight Tester", started.get("200001").get("GxsKSx0==").getAsString() + " "
        + started.get("200001").get("CAAIWx49Ego==").getAsString() + " " + started.get("200001").get("CAAIWx4tGxtL=").getAsString());
    started.remove("200001");
  }
}

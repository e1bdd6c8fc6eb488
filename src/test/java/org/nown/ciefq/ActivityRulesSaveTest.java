package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ActivityRuleFragment;
import unnamed.AnnouncementDialog;
import unnamed.RoomController;
import unnamed.UserSession;

/**
 * J20: the room's owner (Knight, room 200001) edits the stage rules on the activity sheet of the red envelope activity
 * the room announced; the sheet opened again shows the saved rules and the activity's description.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ActivityRulesSaveTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;
  private int before;

  @After
  public void leave() throws Exception {
    RoomController.getInstance().getRedEnvelopeState().reset();
    RoomJob.leave(opening);
    UserSession.userId = before;
    LoginJob.signInHeldAccount(); // the held account's token again, as the other tests find it
  }

  @Test
  public void savedRulesShowWhenTheSheetOpensAgain() throws Exception {
    opening = RoomJob.enter("200001");
    before = UserSession.userId;
    LoginJob.signIn("RA===86Qg===13800000002", "654321");
    UserCardHostFollowedTest.knightHosts(); // the room names him its host: he may edit
    RoomController.getInstance().getRedEnvelopeState().parse(new JSONObject().put("BhY==", 1).put("GwsXSw===", 1)); // activity 1

    ActivityRuleFragment sheet = openSheet();
    Views.tap(sheet.requireView().findViewById(R.id.mihaa_ivEdit));
    shadowOf(Looper.getMainLooper()).idle();
    AnnouncementDialog editor = (AnnouncementDialog) sheet.getChildFragmentManager().getFragments().get(0);
    ((EditText) editor.requireView().findViewById(R.id.mihaa_editAnnouncement)).setText("Bring a song");
    Views.tap(editor.requireView().findViewById(R.id.mihaa_tvSave));
    Idle.until(() -> !editor.isAdded());
    sheet.dismiss();
    shadowOf(Looper.getMainLooper()).idle();

    ActivityRuleFragment again = openSheet();
    TextView rules = again.requireView().findViewById(R.id.mihaa_tvAnnouncement);
    Idle.until(() -> rules.getText().length() > 0);
    assertEquals("Bring a song", rules.getText().toString());
    assertEquals("Sing with us", ((TextView) again.requireView().findViewById(R.id.mihaa_tvDesc)).getText().toString());
    again.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The activity sheet over the room, once its answer has come (the description shows). */
  private ActivityRuleFragment openSheet() throws Exception {
    ActivityRuleFragment sheet = new ActivityRuleFragment();
    sheet.show(opening.get().getSupportFragmentManager(), "rule");
    opening.get().getSupportFragmentManager().executePendingTransactions();
    assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.mihaa_ivEdit).getVisibility());
    TextView description = sheet.requireView().findViewById(R.id.mihaa_tvDesc);
    Idle.until(() -> description.getText().length() > 0);
    return sheet;
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.UserSession;

/**
 * J16: a user who follows me in the room (a second member's follow through the stand-in, which the room's IM group
 * hears) shows as a chat line with a thank-you action; tapping it thanks the follower and the action leaves the line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomFollowThanksTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening); // Knight's seat too
  }

  @Test
  public void aFollowOfMeOffersTheThankYouOnce() throws Exception {
    opening = RoomJob.enter("200001"); // Tester, a member of Knight's room
    String knight = GroupPkScoresTest.owner();
    // Knight, on his own session, sits in his room (a free seat) and follows Tester from it: the room hears the follow
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", knight, "HRsD=", "200001", "Hx0U=", "100002", "BhwRRxoK=", "-1");
    LoginJob.ask("GgECXEAcAgxNEQAHAw===", "Gx0MSwA==", knight, "Gx0SRwo==", String.valueOf(UserSession.getUserId()));
    View decor = opening.get().getWindow().getDecorView();
    String line = opening.get().getString(R.string.mihaa_kroom_msg_follow_own, "Knight", "Tester");
    Idle.expect(() -> Views.find(decor, line) != null);
    View row = Views.find(decor, line);
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    View thanks = row.findViewById(R.id.mihaa_ivAction);
    assertEquals(View.VISIBLE, thanks.getVisibility());

    thanks.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View after = Views.find(decor, line);
    while (!(after.getParent() instanceof RecyclerView)) after = (View) after.getParent();
    assertEquals("the thank-you is spent", View.GONE, after.findViewById(R.id.mihaa_ivAction).getVisibility());
  }
}

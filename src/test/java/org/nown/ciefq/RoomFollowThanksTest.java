package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomController;
import unnamed.UserSession;

/**
 * J16: a user who follows me in the room shows as a chat line with a thank-you action; tapping it thanks the
 * follower (a gift back) and the action leaves the line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomFollowThanksTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void aFollowOfMeOffersTheThankYouOnce() throws Exception {
    opening = RoomJob.enter("200001");
    // the room's follow message (the room's message listener, not in the first commit, hands it on: README "Known limits")
    JSONObject follow = new JSONObject().put("CQAIQw===", 100002).put("CQAIQyAGFAU==", "Knight")
        .put("Gx0==", UserSession.getUserId()).put("Gx0pRw0E=", "Me").put("CBsBWicL=", 1);
    RoomController.getInstance().onFollow(follow);
    View decor = opening.get().getWindow().getDecorView();
    String line = opening.get().getString(R.string.mihaa_kroom_msg_follow_own, "Knight", "Me");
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

package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import unnamed.RoomMessageRouter;
import unnamed.RocketLuckDialog;

/**
 * J29: a launched rocket's draw reaches the room screen (a room message, which no call of the stand-in sends: see README)
 * and opens the rocket's draw; its draw button asks the server and lists the prize drawn. A second draw of the same
 * launch is refused: nothing is listed, and the button can be tapped again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomRocketDrawTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theDrawListsThePrizeDrawn() throws Exception {
    opening = RoomJob.enter("200001");
    StBatchTicketQueryRspActivity screen = opening.get();
    // rocket 1, launched now, 60 s to draw
    JSONObject launch = new JSONObject().put(RoomMessageRouter.ROCKET_NUM, 1).put(RoomMessageRouter.ROCKET_TIME, System.currentTimeMillis())
        .put(RoomMessageRouter.TIMEOUT, 60_000).put(RoomMessageRouter.EXTRA, 60);
    View root = openDraw(screen, launch);

    root.findViewById(R.id.mihaa_ll_rocket_luck_btn).performClick();
    RecyclerView prizes = root.findViewById(R.id.mihaa_rv_giffs);
    Idle.expect(() -> prizes.getAdapter() != null);
    assertEquals(1, prizes.getAdapter().getItemCount()); // one of the data file's rocket prizes
    Idle.expect(() -> root.findViewById(R.id.mihaa_layoutRes).getVisibility() == View.VISIBLE); // the draw's result panel
    root.findViewById(R.id.mihaa_tvSubmit).performClick();
    Idle.expect(() -> Views.resumed(screen.getSupportFragmentManager(), RocketLuckDialog.class) == null);

    // The same launch once more: the server takes one draw a user and launch, so the second is refused; no prize is
    // listed and the draw button can be tapped again.
    View again = openDraw(screen, launch);
    View button = again.findViewById(R.id.mihaa_ll_rocket_luck_btn);
    button.performClick();
    Idle.expect(button::isEnabled);
    assertNull(((RecyclerView) again.findViewById(R.id.mihaa_rv_giffs)).getAdapter());
  }

  /** The room hears the launch (its router hands it to the room screen's onResult); the draw's window, once it shows. */
  private static View openDraw(StBatchTicketQueryRspActivity screen, JSONObject launch) throws InterruptedException {
    RoomJob.roomMessage("200001", RoomMessageRouter.ROCKET, launch);
    Idle.expect(() -> Views.resumed(screen.getSupportFragmentManager(), RocketLuckDialog.class) != null);
    return Views.resumed(screen.getSupportFragmentManager(), RocketLuckDialog.class).requireDialog().getWindow().getDecorView();
  }
}

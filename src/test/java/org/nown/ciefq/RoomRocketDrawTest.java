package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.MusicRoomFragment;
import unnamed.ResultState;
import unnamed.RocketLuckDialog;

/**
 * J29: a launched rocket's draw reaches the room screen (its onResult, which no room message reaches here: see README)
 * and opens the rocket's draw; its draw button asks the server and lists the prize drawn.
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
    MusicRoomFragment roomFragment = (MusicRoomFragment) screen.getSupportFragmentManager().getFragments().get(0);
    // rocket 1, launched now, 60 s to draw
    roomFragment.onResult(new ResultState.ResultInfo("", 1, System.currentTimeMillis(), 60_000, 60));
    Idle.expect(() -> Views.resumed(screen.getSupportFragmentManager(), RocketLuckDialog.class) != null);
    RocketLuckDialog draw = Views.resumed(screen.getSupportFragmentManager(), RocketLuckDialog.class);
    View root = draw.requireDialog().getWindow().getDecorView();

    root.findViewById(R.id.mihaa_ll_rocket_luck_btn).performClick();
    RecyclerView prizes = root.findViewById(R.id.mihaa_rv_giffs);
    Idle.expect(() -> prizes.getAdapter() != null);
    assertEquals(1, prizes.getAdapter().getItemCount()); // one of the data file's rocket prizes
    Idle.expect(() -> root.findViewById(R.id.mihaa_layoutRes).getVisibility() == View.VISIBLE); // the draw's result panel
  }
}

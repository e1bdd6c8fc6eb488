package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.Card;
import unnamed.ClickGuard;
import unnamed.RankFragment2;
import unnamed.RankTopDialogFragment;
import unnamed.RoomController;
import unnamed.RoomMessageRouter;
import unnamed.SeatDialogController;

/**
 * J28: a gift to a seated user counts on the user's charm counter (the stand-in tells the room), and a tap on the
 * counter opens that user's charm board; a tap on the room's weekly rank opens the room rank lists on the weekly tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomCharmCounterBoardTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening); // Knight's seat too: later tests find the room's seats empty
  }

  @Test
  public void theCounterOpensTheUsersCharmBoardAndTheWeeklyRankTheRoomRanks() throws Exception {
    opening = RoomJob.enter("200002");
    StBatchTicketQueryRspActivity screen = opening.get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the room hears its messages 3 s after the join
    Idle.until(() -> RoomController.getInstance().listening);
    // Knight takes seat 1 (the seat request) and Luna sends him a rose (the gift panel's send): the room hears its seats
    // and its charm count from the stand-in; the room's weekly rank (its guide info) the server sends on its own.
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", GroupPkScoresTest.owner(), "HRsD=", "200002", "Hx0U=", "100002",
        "BhwRRxoK=", "1", "AhsEehcfEg===", "0", "Gx0SRwo==", "0");
    ApiStub.credit(100003, 10);
    String luna = LoginJob.token("RA===86Qg===13800000003", "111111");
    RoomJob.sendGift(luna, "200002", "100002", "1", "1");
    RoomJob.roomMessage("200002", RoomMessageRouter.GUIDE_INFO, new JSONObject().put("GBcCRTwOGQU==", 3));
    long charm = StandInState.<Map<String, Map<Integer, Long>>>held("charms").get("200002").get(100002);
    RecyclerView grid = RoomJob.seatGrid(screen.getWindow().getDecorView());
    View[] knight = new View[1];
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the room redraws its seats 100 ms after they change
      List<Card> seats = RoomController.getInstance().getSeats();
      for (int i = 0; i < seats.size(); i++) {
        if (seats.get(i).getUserId() == 100002) knight[0] = grid.getLayoutManager().findViewByPosition(i);
      }
      return knight[0] != null && ((TextView) knight[0].findViewById(R.id.mihaa_tvCounterCount)).getText().toString().endsWith(String.valueOf(charm));
    });
    View counter = knight[0].findViewById(R.id.mihaa_tvCounterCount);
    assertEquals(View.VISIBLE, counter.getVisibility()); // Knight's seat shows the counter, with his charm
    Views.tap(counter);
    shadowOf(Looper.getMainLooper()).idle();
    RankFragment2 board = SeatDialogController.getInstance().volumeSheet;
    assertNotNull("no charm board", board);
    RankFragment2.CharmDialogFragment list =
        (RankFragment2.CharmDialogFragment) board.getChildFragmentManager().findFragmentById(R.id.mihaa_ffContent);
    assertEquals(100002, list.getLoader().getPage()); // the board of the user tapped
    SeatDialogController.getInstance().dismissVolumeSheet();

    // ClickGuard keeps its last taps in statics, and an earlier test's clock may lie ahead of this one's: start clean.
    for (String lastTap : new String[] {"lastClickTime", "lastKeyedClickTime"}) {
      Field field = ClickGuard.class.getDeclaredField(lastTap);
      field.setAccessible(true);
      field.setLong(null, 0L);
    }
    View[] weekly = new View[1]; // the rank row holds the weekly label once the room's ranks come
    Idle.until(() -> (weekly[0] = screen.findViewById(R.id.mihaa_tv_room_rank_text2)) != null);
    // Robolectric's ViewAnimator shadow leaves the flipper's index past its only label (a phone wraps it to 0 and
    // shows the label): show it as a phone does.
    ViewFlipper ranksRow = screen.findViewById(R.id.mihaa_vfRank);
    ranksRow.setDisplayedChild(ranksRow.getDisplayedChild() % ranksRow.getChildCount());
    Views.tap(weekly[0]);
    RankTopDialogFragment ranks = SeatDialogController.getInstance().tagSheet;
    assertNotNull("no room ranks", ranks);
    assertEquals(screen, ranks.getActivity());
    assertEquals(1, ranks.requireArguments().getInt(RankTopDialogFragment.ARG_INDEX)); // the weekly tab
    View close = ranks.requireView().findViewById(R.id.mihaa_ivClose), area = ranks.requireView().findViewById(R.id.mihaa_tvArea);
    assertTrue("the close or region control has no size", close.getHeight() > 0 && area.getWidth() > 0);
    SeatDialogController.getInstance().dismissTagSheet();
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.Card;
import unnamed.ClickGuard;
import unnamed.EventDispatcher;
import unnamed.ItemHolder;
import unnamed.RankFragment2;
import unnamed.RankTopDialogFragment;
import unnamed.RoomUserInfo;
import unnamed.SeatDialogController;

/**
 * J28: with the charm counter on, a tap on a seated user's counter opens that user's charm board; a tap on the room's
 * weekly rank opens the room rank lists on the weekly tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomCharmCounterBoardTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    // RoomController is app-wide: later tests start with no seats and the counter off.
    EventDispatcher.getInstance().broadcastCards(new ArrayList<>());
    EventDispatcher.getInstance().broadcastSeats(new ArrayList<>(), 0, "");
    RoomJob.leave(opening);
  }

  /** The room's seat grid (a plain view of another layout holds the same id). */
  private static View seatGrid(View v) {
    if (v instanceof RecyclerView && v.getId() == R.id.mihaa_rv_seats) return v;
    if (!(v instanceof ViewGroup)) return null;
    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View found = seatGrid(((ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void theCounterOpensTheUsersCharmBoardAndTheWeeklyRankTheRoomRanks() throws Exception {
    opening = RoomJob.enter("200002");
    StBatchTicketQueryRspActivity screen = opening.get();
    // As the room's message listener hands them on: the charm counter turned on (rank type 1) with user 100002's
    // charm, then the seats, 100002 on seat 1.
    ItemHolder charm = new ItemHolder();
    charm.userId = 100002;
    charm.value = 900;
    EventDispatcher.getInstance().broadcastSeats(List.of(charm), 1, "");
    List<Card> seats = new ArrayList<>();
    for (int i = 0; i < 9; i++) {
      Card seat = new Card();
      seat.seatNo = i;
      if (i == 1) {
        seat.user = new RoomUserInfo();
        seat.user.setUserId(100002);
        seat.user.setName("Knight");
        seat.user.setProfile(new RoomUserInfo.Profile());
        seat.state = 1;
      }
      seats.add(seat);
    }
    EventDispatcher.getInstance().broadcastCards(seats);
    EventDispatcher.getInstance().broadcastPlayerList(new ArrayList<>(), new JSONObject().put("GBcCRTwOGQU==", 3));
    RecyclerView grid = (RecyclerView) seatGrid(screen.getWindow().getDecorView());
    View[] knight = new View[1]; // the window lays out the grid once it holds the seats
    Idle.expect(() -> grid.getAdapter().getItemCount() == seats.size() && (knight[0] = grid.getLayoutManager().findViewByPosition(1)) != null);
    View counter = knight[0].findViewById(R.id.mihaa_tvCounterCount);
    assertEquals(View.VISIBLE, counter.getVisibility()); // Knight's seat shows the counter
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

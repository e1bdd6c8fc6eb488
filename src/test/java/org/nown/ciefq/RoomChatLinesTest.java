package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ListItemModel;
import unnamed.RoomController;
import unnamed.RoomMsgAdapter;
import unnamed.RoomUserInfo;
import unnamed.UserSession;

/**
 * J16: a line that another member of the room sends shows in the room's chat; the chat lays out its lines (the row with
 * the sender's bubble, level badge and pretty number's tag), and tapping the @ label brings the line that mentions the
 * user into view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomChatLinesTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  private static ListItemModel said(String text, RoomUserInfo to) {
    RoomUserInfo from = new RoomUserInfo();
    from.setUserId(100002);
    from.setName("Knight");
    from.setProfile(new RoomUserInfo.Profile());
    from.getProfile().rankLevel = 3; // a badge in the row's title list
    from.getProfile().prettyUid = "888"; // and his pretty number's tag
    from.getProfile().tagName = "Lucky 8";
    return new ListItemModel(from, to, text, 0);
  }

  private static void layOut(View list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 600);
  }

  @Test
  public void aLineThatAnotherMemberSendsShows() throws Exception {
    opening = RoomJob.enter("200001"); // Tester
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the room hears others' lines 3 s after the join
    Idle.expect(() -> RoomController.getInstance().listening);
    RoomJob.memberSays("RA===86Qg===13800000002", "654321", "200001", "good evening, room"); // Knight
    View decor = opening.get().getWindow().getDecorView();
    Idle.expect(() -> Views.find(decor, "good evening, room") != null);
  }

  @Test
  public void linesShowAndTheAtLabelJumpsToTheMention() throws Exception {
    opening = RoomJob.enter("200001");
    RoomUserInfo me = new RoomUserInfo();
    me.setUserId(UserSession.getUserId());
    ListItemModel mention = said("@you hello", me);
    RoomController.getInstance().sendMessage(mention, true);
    for (int i = 0; i < 39; i++) RoomController.getInstance().sendMessage(said("line " + i, null), true);
    ListItemModel latest = said("line 39", null);
    RoomController.getInstance().sendMessage(latest, true);
    View decor = opening.get().getWindow().getDecorView();
    Idle.expect(() -> Views.find(decor, "@1") != null);
    View label = Views.find(decor, "@1");
    RecyclerView chat = (RecyclerView) ((ViewGroup) label.getParent()).getChildAt(0);
    RoomMsgAdapter adapter = (RoomMsgAdapter) chat.getAdapter();
    Idle.until(() -> adapter.getCurrentList().contains(latest));
    int mentioned = adapter.getCurrentList().indexOf(mention); // lines the join adds (the room's announcement) stand before it
    LinearLayoutManager rows = (LinearLayoutManager) chat.getLayoutManager();
    layOut(chat);
    chat.scrollToPosition(adapter.getItemCount() - 1); // the list follows the latest line
    layOut(chat);
    assertTrue(rows.findFirstVisibleItemPosition() > mentioned);
    assertNotNull(Views.find(chat, "line 39"));
    assertNotNull("the pretty number's tag", Views.find(chat, "Lucky 8"));

    List<ListItemModel> shown = adapter.getCurrentList();
    Views.tap(label);
    // the tap's own list update (the @ list less the shown line) lands after the jump, as on a device, where its rows
    // wait for the jump's layout: the list stays on the mention
    Idle.until(() -> adapter.getCurrentList() != shown);
    Idle.until(() -> {
      layOut(chat);
      return chat.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
    });
    assertEquals(mentioned, rows.findFirstVisibleItemPosition());
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ListItemModel;
import unnamed.MentionProvider;
import unnamed.RoomController;
import unnamed.RoomUserInfo;

/** J16: a long press on a room chat line opens its menu, and a tap on its "@" opens the chat input at the sender. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomChatLineMenuTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theLinesAtItemOpensTheInputAtTheSender() throws Exception {
    opening = RoomJob.enter("200001");
    RoomUserInfo from = new RoomUserInfo();
    from.setUserId(100002);
    from.setName("Knight");
    from.setProfile(new RoomUserInfo.Profile());
    RoomController.getInstance().sendMessage(new ListItemModel(from, null, "hello room", 0), true);
    View decor = opening.get().getWindow().getDecorView();
    View[] line = new View[1];
    Idle.expect(() -> (line[0] = Views.find(decor, "hello room")) != null);
    line[0].performLongClick(); // the line's own long-press handler
    shadowOf(Looper.getMainLooper()).idle();
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue("the line's menu shows", menu != null && menu.isShowing());
    Views.tap(menu.getContentView().findViewById(R.id.mihaa_tvAt));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the input opens 200 ms after the mention
    MentionProvider input = Views.resumed(opening.get().getSupportFragmentManager(), MentionProvider.class);
    assertNotNull("the chat input opens", input);
    String text = Views.first(input.getDialog().getWindow().getDecorView(), EditText.class).getText().toString();
    assertTrue(text, text.contains("@100002")); // the line's mention carries the sender's id (ChatMessageHolder.onMention)
  }
}

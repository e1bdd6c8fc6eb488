package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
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
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ListItemModel;
import unnamed.MentionProvider;
import unnamed.RoomController;
import unnamed.RoomUserInfo;

/**
 * J16: a long press on a room chat line opens its menu: its "@" opens the chat input at the sender, its copy takes the
 * line's text, and its shield clears the room's chat lines.
 */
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
    View decor = enterWithLine("hello room");
    Views.tap(menuOf(decor, "hello room").getContentView().findViewById(R.id.mihaa_tvAt));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the input opens 200 ms after the mention
    MentionProvider input = Views.resumed(opening.get().getSupportFragmentManager(), MentionProvider.class);
    assertNotNull("the chat input opens", input);
    String text = Views.first(input.getDialog().getWindow().getDecorView(), EditText.class).getText().toString();
    assertTrue(text, text.contains("@100002")); // the line's mention carries the sender's id (ChatMessageHolder.onMention)
  }

  @Test
  public void copyTakesTheLinesTextAndShieldClearsTheLines() throws Exception {
    View decor = enterWithLine("copy me");
    Views.tap(menuOf(decor, "copy me").getContentView().findViewById(R.id.mihaa_tvCopy));
    ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(opening.get().getString(R.string.mihaa_copied), ShadowToast.getTextOfLatestToast());

    Views.tap(menuOf(decor, "copy me").getContentView().findViewById(R.id.mihaa_tvShield));
    Idle.until(() -> Views.find(decor, "copy me") == null);
    assertNull("the shield clears the chat", Views.find(decor, "copy me"));
  }

  /** Enters room 200001, where Knight (100002) says the text; the room's window once the line shows. */
  private View enterWithLine(String text) throws Exception {
    opening = RoomJob.enter("200001");
    RoomUserInfo from = new RoomUserInfo();
    from.setUserId(100002);
    from.setName("Knight");
    from.setProfile(new RoomUserInfo.Profile());
    RoomController.getInstance().sendMessage(new ListItemModel(from, null, text, 0), true);
    View decor = opening.get().getWindow().getDecorView();
    Idle.expect(() -> Views.find(decor, text) != null);
    return decor;
  }

  /** The line's menu, as a long press on it opens it (the line's own long-press handler). */
  private static PopupWindow menuOf(View decor, String text) {
    Views.find(decor, text).performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue("the line's menu shows", menu != null && menu.isShowing());
    return menu;
  }
}

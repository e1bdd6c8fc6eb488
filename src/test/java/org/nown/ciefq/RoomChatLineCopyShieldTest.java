package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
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
import unnamed.RoomController;
import unnamed.RoomUserInfo;

/** J16: a room chat line's menu copies the line's text, and its shield clears the room's chat lines. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomChatLineCopyShieldTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void copyTakesTheLinesTextAndShieldClearsTheLines() throws Exception {
    opening = RoomJob.enter("200001");
    RoomUserInfo from = new RoomUserInfo();
    from.setUserId(100002);
    from.setName("Knight");
    from.setProfile(new RoomUserInfo.Profile());
    RoomController.getInstance().sendMessage(new ListItemModel(from, null, "copy me", 0), true);
    View decor = opening.get().getWindow().getDecorView();
    Idle.expect(() -> Views.find(decor, "copy me") != null);

    Views.tap(menuOf(decor).getContentView().findViewById(R.id.mihaa_tvCopy));
    ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(opening.get().getString(R.string.mihaa_copied), ShadowToast.getTextOfLatestToast());

    Views.tap(menuOf(decor).getContentView().findViewById(R.id.mihaa_tvShield));
    Idle.until(() -> Views.find(decor, "copy me") == null);
    assertNull("the shield clears the chat", Views.find(decor, "copy me"));
  }

  /** The line's menu, as a long press on it opens it. */
  private static PopupWindow menuOf(View decor) {
    Views.find(decor, "copy me").performLongClick();
    shadowOf(Looper.getMainLooper()).idle();
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue("the line's menu shows", menu != null && menu.isShowing());
    return menu;
  }
}

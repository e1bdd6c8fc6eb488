package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomChatDialogFragment;

/** J16: the room's messages entry opens the chat sheet; its close button (a laid-out control) closes the
 * sheet, which tells its listener with no dialog, and that frees the entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomImSheetCloseTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void closingTheChatSheetFreesTheMessagesEntry() throws Exception {
    opening = RoomJob.enter("200001");
    View entry = opening.get().findViewById(R.id.mihaa_flImLayout);
    Views.tap(entry); // a real tap: it has a size and nothing covers it
    shadowOf(Looper.getMainLooper()).idle();
    RoomChatDialogFragment sheet =
        (RoomChatDialogFragment) opening.get().getSupportFragmentManager().findFragmentByTag("chat");
    assertTrue(sheet.isAdded() && entry.isSelected());

    View close = sheet.requireView().findViewById(R.id.mihaa_iv_close);
    assertTrue("the close button has no size", close.getWidth() > 0 && close.getHeight() > 0);
    close.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(entry.isSelected());
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.MentionProvider;

/** J16: the room's message button opens the chat input; sending a line from it closes the input. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomChatSendInputTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void sendingALineClosesTheInput() throws Exception {
    opening = RoomJob.enter("200001");
    opening.get().findViewById(R.id.mihaa_ivMsg).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    MentionProvider input = Views.resumed(opening.get().getSupportFragmentManager(), MentionProvider.class);
    assertNotNull("the chat input opens", input);
    View row = input.getDialog().getWindow().getDecorView();
    ((EditText) row.findViewById(R.id.mihaa_edt_room_input)).setText("hello room");
    row.findViewById(R.id.mihaa_iv_send_text).performClick(); // the send button beside the text
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse("the input closes once the line is sent", input.isAdded());
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.MentionProvider;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;

/** J18/J16: the @ button of a user's card in a room opens the room's chat input addressed to that user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomCardMentionTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theCardsAtButtonOpensTheInputWithTheUser() throws Exception {
    opening = RoomJob.enter("200001");
    SeatDialogController.getInstance().showUserCard(100002);
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.expect(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
    card.requireView().findViewById(R.id.mihaa_flAt).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the input opens 200 ms after the mention
    Idle.expect(() -> Views.resumed(opening.get().getSupportFragmentManager(), MentionProvider.class) != null);
    MentionProvider input = Views.resumed(opening.get().getSupportFragmentManager(), MentionProvider.class);
    EditText text = Views.first(input.getDialog().getWindow().getDecorView(), EditText.class);
    assertTrue(text.getText().toString(), text.getText().toString().contains("Knight"));
  }
}

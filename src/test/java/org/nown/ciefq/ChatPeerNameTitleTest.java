package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;

/** J33: a chat opened with a user is titled with the user's name, from the profile the chat loads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatPeerNameTitleTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    ChatFollowedPeerTipTest.closeSignedInChat(opening);
  }

  @Test
  public void theTitleIsThePeersName() throws Exception {
    opening = ChatFollowedPeerTipTest.openSignedInChat(100002);
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    // the title view is made anew each time the profile is applied
    Supplier<TextView> title = () -> chat.findViewById(R.id.mihaa_toolbar_title);
    Idle.until(() -> chat.targetUser != null && "Knight".contentEquals(title.get().getText())); // the profile came

    assertEquals("Knight", title.get().getText().toString());
  }
}

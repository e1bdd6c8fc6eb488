package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;

/**
 * J15: the mic switch beside the chat input shows my mic's state while I sit (open); a tap closes my mic, and the next
 * opens it again, as the room hears my seat's mic from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class OwnMicSwitchTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theSwitchShowsMyMicAndATapTurnsIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    opening = RoomJob.enter("200001");
    RoomJob.takeSeat(opening.get(), 5);
    View say = opening.get().findViewById(R.id.mihaa_ivSayState);
    shows(say, R.drawable.mihaa_say);
    assertEquals(View.VISIBLE, say.getVisibility());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // past the switch's guard against a double tap
    say.performClick();
    shows(say, R.drawable.mihaa_did_not_say);

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    say.performClick();
    shows(say, R.drawable.mihaa_say);
  }

  /** The switch shows that icon (its tag names it), once the room has handed the seat's user on (300 ms after the seats). */
  private static void shows(View say, int icon) throws InterruptedException {
    Idle.expect(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return Integer.valueOf(icon).equals(say.getTag());
    });
  }
}

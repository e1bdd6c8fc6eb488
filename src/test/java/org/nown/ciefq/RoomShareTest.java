package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.VIModuleActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.RoomInfo2;

/** J32 from a room: the room bar's share (the room screen's shareRoom) opens the friend picker with the joined room to share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomShareTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void shareButtonOpensTheFriendPickerWithTheRoom() throws Exception {
    opening = RoomJob.enter("200001");
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

    opening.get().findViewById(R.id.mihaa_iv_room_share).performClick(); // the room bar's share button
    shadowOf(Looper.getMainLooper()).idle();

    Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(VIModuleActivity.class.getName(), picker.getComponent().getClassName());
    assertEquals("200001", String.valueOf(((RoomInfo2) picker.getSerializableExtra(VIModuleActivity.EXTRA_SERIALIZABLE_MODEL)).getRoomId()));
  }
}

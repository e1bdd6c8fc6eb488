package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.SwiftyDropbox16NSDataSerializerActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.TraceFacade;

/** J20: once the room's group state carries a password, the room settings screen shows it in its password row, and the room's name in its name row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomPasswordShownTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void thePasswordRowShowsTheRoomsPassword() throws Exception {
    opening = RoomJob.enter("200001");
    AtomicBoolean applied = new AtomicBoolean();
    // the room-state attribute of the room's IM group, with its password
    TraceFacade.session.updateAttributes(Collections.singletonMap("HR0IQz0bFhpbEA===", "{\"HxMUXRkL=\":\"4321\"}"),
        synced -> {
          applied.set(true);
          return Unit.INSTANCE;
        });
    Idle.until(applied::get);

    Intent open = new Intent().putExtra(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID, 200001);
    SwiftyDropbox16NSDataSerializerActivity settings =
        Robolectric.buildActivity(SwiftyDropbox16NSDataSerializerActivity.class, open).setup().get();
    Idle.until(() -> settings.findViewById(R.id.mihaa_room_password_layout) != null);
    TextView password = settings.findViewById(R.id.mihaa_room_password_layout).findViewById(R.id.mihaa_setting_content_tv);
    assertEquals("4321", password.getText().toString());
    TextView name = settings.findViewById(R.id.mihaa_room_rname_layout).findViewById(R.id.mihaa_setting_content_tv);
    Idle.until(() -> name.getText().length() > 0);
    assertEquals("Star Party", name.getText().toString());
  }
}

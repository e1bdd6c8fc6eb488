package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.LBSHookActivity;

/** J22: the room blacklist screen lists the users the server holds as banned from the room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomBlacklistTest {
  @Test
  public void listsTheRoomsBannedUsers() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    SnsCapaAlbumExport.counter = 1; // opened from the room screen, which is started
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LBSHookActivity.class)
        .putExtra(LBSHookActivity.EXTRA_ROOM_ID, 200001);
    LBSHookActivity screen = Robolectric.buildActivity(LBSHookActivity.class, intent).setup().get();
    for (int i = 0; i < 60 && screen.users.isEmpty(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView list = screen.findViewById(R.id.mihaa_recyclerview);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    TextView name = list.getChildAt(0).findViewById(R.id.mihaa_item_black_list_name);
    assertEquals("Knight", name.getText().toString());
    assertEquals(View.GONE, screen.findViewById(R.id.mihaa_nodata).getVisibility());
  }
}

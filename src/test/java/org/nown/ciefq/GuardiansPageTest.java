package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.porvider.ZADProtoInfoActivity;

/** J43: a user's guardians page lists the guardians the server gives for that user, each row with its area and age. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GuardiansPageTest {
  @Test
  public void listsTheUsersGuardiansWithAreaAndAge() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity profile = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ZADProtoInfoActivity.Companion.start(profile, 100001);
    shadowOf(android.os.Looper.getMainLooper()).idle(); // the router posts the start
    ZADProtoInfoActivity page = Robolectric.buildActivity(ZADProtoInfoActivity.class,
        shadowOf(profile).getNextStartedActivity()).setup().get();
    RecyclerView rows = Views.recycler(page.findViewById(R.id.mihaa_flContainer));
    Idle.until(() -> rows.getChildCount() > 0);
    assertEquals(1, rows.getAdapter().getItemCount());
    assertNotNull(Views.find(rows, "Knight"));
    assertNotNull(Views.find(rows, "Cairo"));
    assertNotNull(Views.find(rows, "24"));
  }
}

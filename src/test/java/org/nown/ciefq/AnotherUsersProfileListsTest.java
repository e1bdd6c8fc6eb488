package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.porvider.ZADProtoInfoActivity;

/** J43/J38: another user's guardians page and profile list that user's guardians, gifts, medals and cars, not another user's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class AnotherUsersProfileListsTest {
  @Test
  public void guardiansPageListsThatUsersGuardians() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ZADProtoInfoActivity.Companion.start(from, 100002); // Knight's guardians
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    ZADProtoInfoActivity page = Robolectric.buildActivity(ZADProtoInfoActivity.class,
        shadowOf(from).getNextStartedActivity()).setup().get();
    RecyclerView rows = Views.recycler(page.findViewById(R.id.mihaa_flContainer));
    Idle.until(() -> rows.getChildCount() > 0);
    assertNotNull(Views.find(rows, "Luna"));
    assertNull(Views.find(rows, "Knight"));
  }

  @Test
  public void profileCountsThatUsersGifts() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AudioKit6AKDripActivity.start(from, 100002); // Knight's profile: one gift received
    shadowOf(Looper.getMainLooper()).idle();
    AudioKit6AKDripActivity profile =
        Robolectric.buildActivity(AudioKit6AKDripActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    RecyclerView list = Views.recycler(profile.getWindow().getDecorView());
    View[] title = {null};
    Idle.until(() -> { // the gift section's title counts the user's gifts once they load
      for (int p = 0; title[0] == null && p < list.getAdapter().getItemCount(); p++) {
        list.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        title[0] = Views.find(list, profile.getString(R.string.mihaa_gift_atlas_num, "1"));
      }
      return title[0] != null;
    });
    assertNotNull(title[0]);
  }

  @Test
  public void profileShowsThatUsersMedals() throws Exception {
    knightsProfileShows("Night watch", "Star singer"); // his medal, not the signed-in user's
  }

  @Test
  public void profileShowsThatUsersCars() throws Exception {
    knightsProfileShows("Night bike", "Sports car"); // his car, not the signed-in user's
  }

  /** Knight's profile shows his item in its section once it loads, and not the signed-in user's. */
  private static void knightsProfileShows(String his, String notHis) throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AudioKit6AKDripActivity.start(from, 100002);
    shadowOf(Looper.getMainLooper()).idle();
    AudioKit6AKDripActivity profile =
        Robolectric.buildActivity(AudioKit6AKDripActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    RecyclerView list = Views.recycler(profile.getWindow().getDecorView());
    View[] item = {null};
    Idle.until(() -> {
      for (int p = 0; item[0] == null && p < list.getAdapter().getItemCount(); p++) {
        list.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        item[0] = Views.find(list, his);
      }
      return item[0] != null;
    });
    assertNotNull(item[0]);
    assertNull(Views.find(list, notHis));
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

/**
 * J38: the profile page of a family's head shows the family panel: the family's name and the user's role in it; and it
 * lists the user's avatar frames and cars, each by its name, in their sections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileFamilyPanelTest {
  @Test
  public void showsTheFamilyAndTheRoleAndListsTheFramesAndCars() throws Exception {
    AudioKit6AKDripActivity profile = openProfile();
    View page = profile.getWindow().getDecorView();
    Idle.until(() -> Views.find(page, "Stars") != null);
    assertNotNull("family name", Views.find(page, "Stars"));
    assertNotNull("role", Views.find(page, profile.getString(R.string.mihaa_family_role, profile.getString(R.string.mihaa_family_role_head))));
    RecyclerView list = Views.recycler(page);
    assertTrue("frame listed", shown(list, "Gold frame"));
    assertTrue("car listed", shown(list, "Sports car"));
  }

  /** The profile page of the held user 100001, opened from a screen as the app opens it (AudioKit6AKDripActivity.start). */
  static AudioKit6AKDripActivity openProfile() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AudioKit6AKDripActivity.start(from, 100001);
    shadowOf(Looper.getMainLooper()).idle();
    return Robolectric.buildActivity(AudioKit6AKDripActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
  }

  /** Scrolls the section list row by row until a cell shows the text, while the sections load. */
  static boolean shown(RecyclerView list, String text) throws InterruptedException {
    boolean[] found = {false};
    Idle.until(() -> {
      for (int p = 0; !found[0] && p < list.getAdapter().getItemCount(); p++) {
        list.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        found[0] = Views.find(list, text) != null;
      }
      return found[0];
    });
    return found[0];
  }
}

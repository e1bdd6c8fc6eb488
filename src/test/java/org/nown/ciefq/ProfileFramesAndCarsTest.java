package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;

/** J38: a user's profile page lists the user's avatar frames and cars, each by its name, in their sections. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileFramesAndCarsTest {
  @Test
  public void listsTheUsersFramesAndCars() throws Exception {
    AudioKit6AKDripActivity profile = ProfileFamilyPanelTest.openProfile();
    RecyclerView list = Views.recycler(profile.getWindow().getDecorView());

    assertTrue("frame listed", shown(list, "Gold frame"));
    assertTrue("car listed", shown(list, "Sports car"));
  }

  /** Scrolls the section list row by row until a cell shows the text, while the sections load. */
  private static boolean shown(RecyclerView list, String text) throws InterruptedException {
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

package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import unnamed.GuardianAdapter;

/** J38: a user's profile page shows each guardian once in its guardian row; the row's next pages add none. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileGuardianRowTest {
  @Test
  public void eachGuardianShowsOnce() throws Exception {
    AudioKit6AKDripActivity profile = ProfileFamilyPanelTest.openProfile();
    RecyclerView list = Views.recycler(profile.getWindow().getDecorView());
    RecyclerView[] guardians = {null};
    Idle.until(() -> { // the bound row asks for its next page
      for (int p = 0; guardians[0] == null && p < list.getAdapter().getItemCount(); p++) {
        list.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        guardians[0] = guardianRow(list);
      }
      return guardians[0] != null && guardians[0].getAdapter().getItemCount() > 1;
    });
    assertNotNull("no guardian row", guardians[0]);
    assertEquals(1, guardians[0].getAdapter().getItemCount()); // api-stub getGuardianList holds one
  }

  private static RecyclerView guardianRow(View v) {
    if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof GuardianAdapter) return (RecyclerView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        RecyclerView r = guardianRow(((ViewGroup) v).getChildAt(i));
        if (r != null) return r;
      }
    }
    return null;
  }
}

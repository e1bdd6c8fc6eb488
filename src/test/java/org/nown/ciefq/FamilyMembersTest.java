package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;

/** J50: the family's member management opens on its members tab, which shows the head and one slot per admin place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyMembersTest {
  @Test
  public void showsTheHeadAndTheAdminSlots() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AdSearchGameConfigModelActivity members = openMembers(9);
    Idle.until(() -> members.findViewById(R.id.mihaa_tvPatriarchName) != null
        && ((TextView) members.findViewById(R.id.mihaa_tvPatriarchName)).getText().length() > 0);
    assertEquals("Tester", ((TextView) members.findViewById(R.id.mihaa_tvPatriarchName)).getText().toString());
    assertEquals(4, ((RecyclerView) members.findViewById(R.id.mihaa_rvLeader)).getAdapter().getItemCount());
  }

  /** The family's member management, as the family page's manage entry opens it. */
  static AdSearchGameConfigModelActivity openMembers(int familyId) {
    AppCompatActivity family = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AdSearchGameConfigModelActivity.start(family, familyId);
    shadowOf(Looper.getMainLooper()).idle(); // the start is posted
    return Robolectric.buildActivity(AdSearchGameConfigModelActivity.class,
        shadowOf(family).getNextStartedActivity()).setup().get();
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.nown.ciefq.apistub.ApiStub;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import unnamed.ClickGuard;

/** J50: the family head removes an admin: the confirm names the admin. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyAdminRemoveConfirmTest {
  private static boolean shows(View v, String part) {
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return true;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      if (shows(((ViewGroup) v).getChildAt(i), part)) return true;
    }
    return false;
  }

  @Test
  public void theRemoveConfirmNamesTheAdmin() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    // an earlier test may have removed the data file's admin from the stand-in, and tapped a remove button on a later clock
    StandInState.dataFileFamilyAdmins();
    Field lastTap = ClickGuard.class.getDeclaredField("lastKeyedClickTime");
    lastTap.setAccessible(true);
    lastTap.setLong(null, 0L);
    LoginJob.startSession(); // the held account, the family's head
    AppCompatActivity family = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AdSearchGameConfigModelActivity.start(family, 7); // as the family page's manage entry opens it (the data file's family)
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    AdSearchGameConfigModelActivity members = Robolectric.buildActivity(AdSearchGameConfigModelActivity.class,
        shadowOf(family).getNextStartedActivity()).setup().get();
    // the pages are built anew when the family's role comes, which may be after the screen's start: the list shown now
    Supplier<RecyclerView> admins = () -> members.findViewById(R.id.mihaa_rvLeader);
    Idle.expect(() -> admins.get() != null && admins.get().getChildCount() > 0 && shows(admins.get().getChildAt(0), "Knight")
        && admins.get().getChildAt(0).findViewById(R.id.mihaa_ivDelete).isShown());
    admins.get().getChildAt(0).findViewById(R.id.mihaa_ivDelete).performClick(); // the admin's remove button
    Idle.until(() -> ShadowDialog.getLatestDialog() != null);
    assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Knight"));
  }
}

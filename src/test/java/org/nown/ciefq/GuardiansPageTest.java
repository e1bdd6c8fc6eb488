package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.GuardianFragment;
import unnamed.GuardianViewModel;
import unnamed.ViewModelUtils;

/**
 * J43: a user's guardians page lists the guardians the server gives for that user. Hosted as
 * ZADProtoInfoActivity hosts it (the user id set on the activity's GuardianViewModel, then the
 * list fragment added); the activity itself stops on a hidden toolbar colour under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardiansPageTest {
  @Test
  public void listsTheUsersGuardians() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GuardianViewModel model = ViewModelUtils.get(page, GuardianViewModel.class);
    model.setUserId(100001);
    GuardianFragment list = new GuardianFragment();
    page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
    RecyclerView rows = (RecyclerView) list.getView();
    for (int i = 0; i < 40 && rows.getAdapter().getItemCount() == 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(1, rows.getAdapter().getItemCount());
    assertEquals("Knight", model.getGuardianData().getValue().getList().get(0).getNickname());
  }
}

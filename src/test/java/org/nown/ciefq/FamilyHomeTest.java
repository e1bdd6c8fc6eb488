package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import unnamed.FamilyPageFragment;

/**
 * J49: a family's home page, once shown, loads and lists the family's rooms and its members; the top of its charm
 * rank opens that user's profile. Its host activity
 * (ChameleonProxyActivity) is missing, so a plain activity shows the page as newInstance builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyHomeTest {
  @Test
  public void listsTheFamilysRoomsWhenShown() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FamilyPageFragment page = FamilyPageFragment.newInstance(7, null);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    RecyclerView rooms = page.getView().findViewById(R.id.mihaa_rv_family_room);
    for (int i = 0; i < 40 && rooms.getAdapter().getItemCount() == 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(1, rooms.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, rooms.getVisibility());
    assertEquals(View.VISIBLE, page.getView().findViewById(R.id.mihaa_tv_family_room_title).getVisibility());
    RecyclerView members = page.getView().findViewById(R.id.mihaa_rv_users);
    Idle.until(() -> members.getAdapter().getItemCount() > 0);
    assertEquals(2, members.getAdapter().getItemCount());

    Idle.expect(() -> page.getView().findViewById(R.id.mihaa_ivCharmRankTop1).hasOnClickListeners());
    page.getView().findViewById(R.id.mihaa_ivCharmRankTop1).performClick();
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    Intent profile = shadowOf(host).getNextStartedActivity();
    assertEquals(100002, profile.getIntExtra(AudioKit6AKDripActivity.EXTRA_USER_ID, 0));
  }
}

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
import unnamed.GiftAtlasFragment;
import unnamed.RecordHistoryViewModel2;
import unnamed.ViewModelUtils;

/**
 * J42: the gift wall's atlas page lists the gifts the server holds for the wall's user. Hosted as
 * CubeTabVCSplashBizActivity hosts it (the user id set on the activity's view model first); the
 * activity itself stops on a hidden toolbar colour under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftWallTest {
  @Test
  public void theAtlasPageListsTheUsersGifts() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity wall = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ViewModelUtils.get(wall, RecordHistoryViewModel2.class).setUserId(100001);
    GiftAtlasFragment page = new GiftAtlasFragment();
    wall.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    for (int i = 0; i < 40 && ((RecyclerView) page.getView()).getAdapter().getItemCount() == 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(2, ((RecyclerView) page.getView()).getAdapter().getItemCount());
  }
}

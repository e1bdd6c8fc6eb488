package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.nimbus.commander.corss.CubeTabVCSplashBizActivity;
import unnamed.AccumulatedGiftsFragment;
import unnamed.GiftAtlasFragment;

/**
 * J42: a user's gift wall opens on its atlas page, which lists the gifts the server holds for that user; its
 * accumulated page (the deep link's page 1) counts the gifts the user received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftWallTest {
  @Test
  public void theAtlasPageListsTheUsersGifts() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the profile that opens it runs
    Intent open = new Intent(RuntimeEnvironment.getApplication(), CubeTabVCSplashBizActivity.class)
        .putExtra(CubeTabVCSplashBizActivity.KEY_USER_ID, 100001); // as the profile's gift header puts it
    CubeTabVCSplashBizActivity wall = Robolectric.buildActivity(CubeTabVCSplashBizActivity.class, open).setup().get();
    Idle.until(() -> atlas(wall) != null && atlas(wall).getAdapter().getItemCount() > 0);
    assertEquals(2, atlas(wall).getAdapter().getItemCount());
  }

  @Test
  public void theAccumulatedPageCountsTheUsersGifts() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    Intent open = new Intent(RuntimeEnvironment.getApplication(), CubeTabVCSplashBizActivity.class)
        .putExtra(CubeTabVCSplashBizActivity.KEY_USER_ID, 100001).putExtra(CubeTabVCSplashBizActivity.EXTRA_PAGE_INDEX, 1);
    CubeTabVCSplashBizActivity wall = Robolectric.buildActivity(CubeTabVCSplashBizActivity.class, open).setup().get();
    Idle.until(() -> accumulated(wall) != null && accumulated(wall).getAdapter().getItemCount() > 0);
    assertEquals(1, accumulated(wall).getAdapter().getItemCount());
  }

  private static RecyclerView atlas(CubeTabVCSplashBizActivity wall) {
    for (Fragment f : wall.getSupportFragmentManager().getFragments()) {
      if (f instanceof GiftAtlasFragment && f.getView() != null) return (RecyclerView) f.getView();
    }
    return null;
  }

  private static RecyclerView accumulated(CubeTabVCSplashBizActivity wall) {
    for (Fragment f : wall.getSupportFragmentManager().getFragments()) {
      if (f instanceof AccumulatedGiftsFragment && f.getView() != null) return (RecyclerView) f.getView();
    }
    return null;
  }
}

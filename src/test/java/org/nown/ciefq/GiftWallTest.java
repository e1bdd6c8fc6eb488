package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;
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
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;

/**
 * J42: a user's gift wall opens on its atlas page, which lists the gifts the server holds for that user, each by name,
 * lit once received; its accumulated page (the deep link's page 1) counts the gifts the user received, each in a gift
 * row with its count.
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
    RecyclerView list = atlas(wall);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 2000);
    assertNotNull("each gift under its name", Views.find(list, "Car"));
    assertNotNull("a gift not received yet shows so", Views.find(list, wall.getString(R.string.mihaa_gift_not_lit)));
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
    RecyclerView list = accumulated(wall);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    TextView count = list.getChildAt(0).findViewById(R.id.mihaa_tvGiftCount); // the gift row's count (the Rose's 3) through its count format, a hidden string
    assertEquals(UserBadgeUtils.formatSafe(StringDecoder.decode("F1cU="), 3), count.getText().toString());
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

package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.nimbus.commander.corss.CubeTabVCSplashBizActivity;
import unnamed.AccumulatedGiftsFragment;
import unnamed.GiftAtlasFragment;
import unnamed.RecordHistoryViewModel2;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;

/**
 * J42: a user's gift wall opens on its atlas page, which lists the gift panel's gifts, each by name, lit once the user
 * received it (a gift sent in a room lights it for its receiver only); its accumulated page (the deep link's page 1)
 * counts the gifts the user received, each in a gift row with its count, and a user who received none has no row.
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
    assertEquals(6, atlas(wall).getAdapter().getItemCount()); // the gift panel's gifts (api-stub.json "giftList 0")
    RecyclerView list = atlas(wall);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 2000);
    assertNotNull("each gift under its name", Views.find(list, "Sports car"));
    assertNotNull("a gift not received yet shows so", Views.find(list, wall.getString(R.string.mihaa_gift_not_lit)));
  }

  @Test
  public void aReceivedGiftIsLitOnlyOnItsReceiversAtlas() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    ApiStub.credit(100002, 100);
    RoomJob.sendGift(GroupPkScoresTest.owner(), "200001", "100004", "3", "1"); // Knight gives Mira a lucky clover in his room
    assertEquals("", cellDesc(open(100004, 0), "Lucky clover")); // lit, at level 1
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mihaa_gift_not_lit), cellDesc(open(100005, 0), "Lucky clover")); // Orion got none
  }

  @Test
  public void theAccumulatedPageCountsTheGiftsTheUserReceived() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    ApiStub.credit(100002, 200);
    RoomJob.sendGift(GroupPkScoresTest.owner(), "200001", "100003", "3", "2"); // Knight gives Luna two lucky clovers
    CubeTabVCSplashBizActivity wall = open(100003, 1); // the deep link's page 1
    Idle.expect(() -> accumulated(wall) != null && accumulated(wall).getAdapter().getItemCount() > 0);
    assertEquals(1, accumulated(wall).getAdapter().getItemCount());
    RecyclerView list = accumulated(wall);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    TextView count = list.getChildAt(0).findViewById(R.id.mihaa_tvGiftCount); // the gift row's count through its count format, a hidden string
    assertEquals(UserBadgeUtils.formatSafe(StringDecoder.decode("F1cU="), 2), count.getText().toString());

    CubeTabVCSplashBizActivity other = open(100005, 1); // Orion got none
    Idle.expect(() -> new ViewModelProvider(other).get(RecordHistoryViewModel2.class).getHistoryItems().getValue() != null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, accumulated(other).getAdapter().getItemCount());
  }

  /** The user's gift wall, opened on its page (0 the atlas, 1 the accumulated gifts) as the profile's gift header or a link opens it. */
  private static CubeTabVCSplashBizActivity open(int user, int page) {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), CubeTabVCSplashBizActivity.class)
        .putExtra(CubeTabVCSplashBizActivity.KEY_USER_ID, user).putExtra(CubeTabVCSplashBizActivity.EXTRA_PAGE_INDEX, page);
    return Robolectric.buildActivity(CubeTabVCSplashBizActivity.class, open).setup().get();
  }

  /** The text under the gift's name in the atlas of the wall (lit or not). */
  private static String cellDesc(CubeTabVCSplashBizActivity wall, String gift) throws Exception {
    Idle.expect(() -> atlas(wall) != null && atlas(wall).getAdapter().getItemCount() > 0);
    RecyclerView list = atlas(wall);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 2000);
    View name = Views.find(list, gift);
    return ((TextView) ((View) name.getParent()).findViewById(R.id.mihaa_tvGiftDesc)).getText().toString();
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

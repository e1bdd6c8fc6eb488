package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.LayoutController;
import unnamed.OnlineUsersFragment;
import unnamed.RoomController;

/**
 * J19: the room's online list loads the users in the room and shows the nobles and the others,
 * each under a title with its count. (The room sheet that hosts the list is not in the tree, so a
 * plain screen hosts it.)
 */
@RunWith(RobolectricTestRunner.class)
public class RoomOnlineUsersTest {
  private static List<String> texts(RecyclerView list, int id) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView t = list.getChildAt(i).findViewById(id);
      if (t != null) out.add(t.getText().toString());
    }
    return out;
  }

  @Test
  public void showsTheNoblesAndTheOthersWithTheirCounts() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomController.getInstance().roomInfo = null; // no room held: an earlier test may have left one, whose kicked users the list leaves out
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    OnlineUsersFragment online = OnlineUsersFragment.Companion.newInstance();
    room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, online).commitNow();
    RecyclerView list = online.requireView().findViewById(R.id.mihaa_recyclerview);
    for (int i = 0; i < 200 && texts(list, R.id.mihaa_nick).size() < 2; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(25);
    }
    List<String> nicks = texts(list, R.id.mihaa_nick);
    assertEquals(List.of("Knight", "Luna"), nicks); // the noble (index 1) under the noble title, first; then the others
    assertEquals(List.of(room.getString(R.string.mihaa_room_online_user_vip_title, "1"),
        room.getString(R.string.mihaa_room_online_user_other_title, "1")), texts(list, R.id.mihaa_tvTitle));
  }

  /** J19: with a noble listed, the tip box shows and its text runs as a marquee padded by 28dp, in pixels. */
  @Test
  @Config(qualifiers = "xhdpi")
  public void nobleListedStartsTheVipTipMarqueeWithTwentyEightDpPadding() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    OnlineUsersFragment online = OnlineUsersFragment.Companion.newInstance();
    room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, online).commitNow();
    TextView tip = null;
    for (int i = 0; i < 200 && (tip == null || tip.getAnimation() == null); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(25);
      tip = online.requireView().findViewById(R.id.mihaa_tvVipTip);
    }
    View box = online.requireView().findViewById(R.id.mihaa_flVipTip);
    assertEquals(View.VISIBLE, box.getVisibility());
    Animation marquee = tip.getAnimation();
    assertNotNull(marquee);
    float w = box.getMeasuredWidth(), text = tip.getPaint().measureText(tip.getText().toString());
    float pad = 28 * room.getResources().getDisplayMetrics().density; // 56 px at xhdpi
    assertTrue(text < w);
    float extra = (w - text - pad) / 2 / w;
    assertEquals(w * (1 + extra) / 200 * 1000, marquee.getDuration(), 2);
  }

  /** A sheet that hosts the list and hears its count, as the room sheet does. */
  public static class Sheet extends Fragment implements LayoutController {
    static final int BOX = View.generateViewId();
    int counts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      FrameLayout box = new FrameLayout(inflater.getContext());
      box.setId(BOX);
      return box;
    }

    @Override
    public void onCountChanged(int count) {
      counts++;
    }
  }

  /** J19: a list whose view is taken down and made again (the fragment kept) shows its rows there, and hands each update on once. */
  @Test
  public void listWhoseViewIsMadeAgainShowsTheRowsAndTakesEachUpdateOnce() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomController.getInstance().roomInfo = null;
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Sheet sheet = new Sheet();
    room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
    FragmentManager tabs = sheet.getChildFragmentManager();
    OnlineUsersFragment online = OnlineUsersFragment.Companion.newInstance();
    tabs.beginTransaction().add(Sheet.BOX, online).commitNow();
    RecyclerView first = online.requireView().findViewById(R.id.mihaa_recyclerview);
    Idle.expect(() -> texts(first, R.id.mihaa_nick).size() == 2);
    tabs.beginTransaction().detach(online).commitNow();
    tabs.beginTransaction().attach(online).commitNow();
    RecyclerView list = online.requireView().findViewById(R.id.mihaa_recyclerview);
    Idle.until(() -> texts(list, R.id.mihaa_nick).size() == 2);
    assertEquals(List.of("Knight", "Luna"), texts(list, R.id.mihaa_nick));
    sheet.counts = 0;
    online.onLoadMore(); // the next page: one more update of the list
    Idle.expect(() -> sheet.counts > 0);
    Idle.until(() -> sheet.counts > 1);
    assertEquals(1, sheet.counts);
  }
}

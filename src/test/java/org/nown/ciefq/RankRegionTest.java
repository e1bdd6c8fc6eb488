package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity;
import unnamed.RankListFragment;
import unnamed.RegionConfig;
import unnamed.RegionPickerPresenter;

/** J57: the room ranking and a user ranking ask for the region that the region picker holds (api-stub.json: "EG"), and a user ranking for the one picked in it; the period countdown names the region's time zone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RankRegionTest {
  @Test
  public void roomRankingIsAskedForThePickersRegion() throws Exception {
    assertTrue("no room rank page asked for the region", asksForTheRegion(0));
  }

  @Test
  public void giftRankingIsAskedForThePickersRegion() throws Exception {
    assertTrue("no gift rank page asked for the region", asksForTheRegion(1));
  }

  /** A region picked in the picker's list asks the ranking for that region. */
  @Test
  public void pickedRegionIsAskedForTheRanking() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    JsonArray regions = StandInState.catalogue("getRegionList").getAsJsonArray("regions");
    JsonObject saudi = new JsonObject(); // a second region to pick, taken off again at the end
    saudi.addProperty("ARMKSw===", "Saudi Arabia");
    saudi.addProperty("region", "SA");
    saudi.addProperty("timeZone", "Asia/Riyadh");
    regions.add(saudi);
    try (StandInCounter saudiPages = new StandInCounter(query -> query.contains("getRankList") && query.contains("HRcARwEB%3D=SA&"))) {
      AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      RangersAPMForSDKActivity.LAUNCHER.start(caller, 1);
      shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
      RangersAPMForSDKActivity ranks = Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
      View[] picker = new View[1];
      Idle.expect(() -> (picker[0] = ranks.findViewById(R.id.mihaa_bind_ares)) != null && picker[0].isShown()); // shown once the regions came
      picker[0].performClick();
      Field popup = RegionPickerPresenter.class.getDeclaredField("popup");
      popup.setAccessible(true);
      PopupWindow list = (PopupWindow) popup.get(Views.resumed(ranks.getSupportFragmentManager(), RankListFragment.class).regionPicker);
      assertTrue("the picker's list is not shown", list.isShowing());
      RecyclerView rows = Views.recycler(list.getContentView());
      rows.measure(400, 800);
      rows.layout(0, 0, 400, 800);
      rows.getChildAt(1).performClick(); // the second region (its row's text is a hidden format)
      Idle.until(() -> saudiPages.count.get() > 0);
      assertTrue("no rank page asked for the picked region", saudiPages.count.get() > 0);
    } finally {
      regions.remove(saudi);
      RegionConfig.Companion.getRegionMap().values().removeIf(kept -> kept.getCode().equals("SA")); // the pick, kept app-wide
    }
  }

  /** The ranking's period countdown names the region's time zone (its id; api-stub.json: "Africa/Cairo"). */
  @Test
  public void countdownNamesTheRegionsTimeZone() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    JsonObject ranking = StandInState.catalogue("getRankList");
    ranking.addProperty("countdown", 3600); // an hour left of the period, put back at the end
    ActivityController<RangersAPMForSDKActivity> screen = null;
    try {
      AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      RangersAPMForSDKActivity.LAUNCHER.start(caller, 1);
      shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
      screen = Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
      RangersAPMForSDKActivity ranks = screen.get();
      TextView[] tip = new TextView[1];
      Idle.expect(() -> (tip[0] = ranks.findViewById(R.id.mihaa_tv_area_tip)) != null && tip[0].isShown() && tip[0].getText().length() > 0);
      assertTrue(tip[0].getText().toString(), tip[0].getText().toString().startsWith(ranks.getString(R.string.mihaa_region_countdown) + "(Africa/Cairo):"));
    } finally {
      ranking.addProperty("countdown", 0);
      if (screen != null) Idle.close(screen); // its countdown stops with it
    }
  }

  /** Opens the rank screen on a tab and tells whether a rank page was asked for the region "EG". */
  private static boolean asksForTheRegion(int tab) throws Exception {
    try (StandInCounter regionPages = new StandInCounter(
        query -> query.contains("getRankList") && query.contains("HRcARwEB%3D=EG&"))) {
      AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      RangersAPMForSDKActivity.LAUNCHER.start(caller, tab);
      shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
      Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
      Idle.until(() -> regionPages.count.get() > 0);
      return regionPages.count.get() > 0;
    }
  }
}

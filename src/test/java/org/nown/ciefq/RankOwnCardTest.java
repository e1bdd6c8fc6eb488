package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity;
import unnamed.RankListFragment;
import unnamed.UserCardBinding;
import unnamed.UserSession;
import unnamed.UserTitleAdapter;

/**
 * J57: a user ranking's own card, under the list, shows the signed-in viewer's place in it (the held account: second,
 * Tester); an entry below the podium among the first three leaves the podium's places as they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RankOwnCardTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.setToken("");
  }

  @Test
  public void ownCardShowsTheViewersPlace() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signIn("RA===86Qg===13800000000", "123456");
    AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RangersAPMForSDKActivity.LAUNCHER.start(caller, 1); // the gift ranking
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    RangersAPMForSDKActivity ranks = Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    UserCardBinding[] own = new UserCardBinding[1];
    Idle.until(() -> {
      RankListFragment page = Views.resumed(ranks.getSupportFragmentManager(), RankListFragment.class);
      return page != null && (own[0] = page.viewBinding.mihaaMyRank) != null && "Tester".contentEquals(own[0].nameView.getText());
    });
    assertEquals("Tester", String.valueOf(own[0] == null ? null : own[0].nameView.getText()));
    assertEquals("2", own[0].rankingView.getText().toString());
  }

  @Test
  public void entryBelowThePodiumLeavesTheSecondPlacesMedals() throws Exception {
    String row = "{\"uid\":%d,\"nickname\":\"%s\",\"avatar\":\"\",\"score\":%d,\"rank\":%d,\"medals\":[%s]}";
    String top = "{\"list\":[" + String.format(row, 100002, "Knight", 900, 1, "") + "," + String.format(row, 100001, "Tester", 700, 2, "")
        + "," + String.format(row, 100004, "Mira", 300, 4, "\"Star\"") + "]}"; // the third place's entry ranks fourth
    try (LocalApi api = new LocalApi(call -> "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":"
        + (call.contains("getRankList") && call.contains("&startIndex=0&") ? top : "{}") + "}")) {
      AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      RangersAPMForSDKActivity.LAUNCHER.start(caller, 1); // the gift ranking
      shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
      RangersAPMForSDKActivity ranks = Robolectric.buildActivity(RangersAPMForSDKActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
      RankListFragment[] page = new RankListFragment[1];
      Idle.expect(() -> (page[0] = Views.resumed(ranks.getSupportFragmentManager(), RankListFragment.class)) != null
          && "Tester".contentEquals(page[0].viewBinding.tvSecondName.getText()));
      assertEquals(0, ((UserTitleAdapter) page[0].viewBinding.rvSecondMedal.getAdapter()).getDataSize());
    }
  }
}

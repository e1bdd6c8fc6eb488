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

/** J57: a user ranking's own card, under the list, shows the signed-in viewer's place in it (the held account: second, Tester). */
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
}

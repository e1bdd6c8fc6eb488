package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.bilateral.collinear.MapLoginHandlerActivity;
import unnamed.ProfileCacheManager;
import unnamed.ToolbarHelper;
import unnamed.UserSession;

/** J41: the medal wall opens and its toolbar is titled with the user's name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MedalWallTitleTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theWallIsTitledWithTheUsersName() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // the profile is asked for with the session's token
    // the user's own profile as the signed-in app holds it (an earlier test may have kept a copy without the name)
    ProfileCacheManager.getInstance().refreshRecord(100001, null, null);
    Idle.until(() -> ProfileCacheManager.getInstance().getCached(100001) != null
        && "Tester".equals(ProfileCacheManager.getInstance().getCached(100001).getNickname()));
    AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MapLoginHandlerActivity.Companion.start(from, 100001);
    shadowOf(Looper.getMainLooper()).idle();
    MapLoginHandlerActivity wall =
        Robolectric.buildActivity(MapLoginHandlerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    Idle.until(() -> "Tester".contentEquals(ToolbarHelper.getTitleView(wall.toolbar).getText()));
    assertEquals("Tester", ToolbarHelper.getTitleView(wall.toolbar).getText().toString());
  }
}

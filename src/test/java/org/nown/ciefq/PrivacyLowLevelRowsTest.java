package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.DouyinOpenSDKAuthResponseActivity;
import unnamed.FeedItem;
import unnamed.ProfileCacheManager;
import unnamed.UserSession;

/** J69: the privacy switches need a level (the profile's index: 5 for online, rank and activity rank, 4 for strangers); a user below both sees none. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PrivacyLowLevelRowsTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
  }

  @Test
  public void aUserBelowTheLevelsSeesNoSwitch() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    SnsCapaAlbumExport.counter = 1; // opened from the settings screen, which is started
    LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight, whose profile has no level
    AtomicReference<FeedItem> own = new AtomicReference<>();
    ProfileCacheManager.getInstance().fetchCurrentRecord(own::set); // the own profile, as the app fetches it
    Idle.expect(() -> own.get() != null);
    DouyinOpenSDKAuthResponseActivity privacy = Robolectric.buildActivity(DouyinOpenSDKAuthResponseActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), DouyinOpenSDKAuthResponseActivity.class)).setup().get();
    for (View row : new View[] {privacy.onlinePrivacyView, privacy.rankPrivacyView, privacy.actRankPrivacyView, privacy.strangerPrivacyView}) {
      assertEquals(privacy.getResources().getResourceEntryName(row.getId()), View.GONE, row.getVisibility());
    }
  }
}

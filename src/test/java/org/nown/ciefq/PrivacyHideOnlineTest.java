package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.DouyinOpenSDKAuthResponseActivity;
import unnamed.FeedItem;
import unnamed.MessageDialog;
import unnamed.ProfileCacheManager;
import unnamed.UserSession;

/** J69: a level-5 user turns on "hide online status" in the privacy settings; it is saved and shows on when opened again, and the me tab shows the online notice while it is on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PrivacyHideOnlineTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
    UserSession.state = 0;
  }

  private static void idleUntil(BooleanSupplier done, int tries) throws InterruptedException {
    for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(25);
    }
  }

  private static DouyinOpenSDKAuthResponseActivity open() {
    // as the settings screen opens it
    return Robolectric.buildActivity(DouyinOpenSDKAuthResponseActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), DouyinOpenSDKAuthResponseActivity.class)).setup().get();
  }

  @Test
  public void hideOnlineStaysOnWhenOpenedAgain() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    SnsCapaAlbumExport.counter = 1; // opened from the settings screen, which is started
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001; // the rows show from the own profile's level 5 (its index)
    AtomicReference<FeedItem> own = new AtomicReference<>();
    ProfileCacheManager.getInstance().fetchCurrentRecord(own::set); // the own profile, as the app fetches it
    Idle.until(() -> own.get() != null);
    DouyinOpenSDKAuthResponseActivity privacy = open();
    idleUntil(() -> false, 20); // its flags load
    Views.tap(privacy.onlinePrivacyView);
    idleUntil(privacy.onlinePrivacyView::isSelected, 100);
    assertTrue(privacy.onlinePrivacyView.isSelected());

    DouyinOpenSDKAuthResponseActivity again = open();
    idleUntil(again.onlinePrivacyView::isSelected, 100);
    assertTrue(again.onlinePrivacyView.isSelected());
    assertFalse(again.strangerPrivacyView.isSelected());
    assertFalse(again.rankPrivacyView.isSelected());
    Views.tap(again.onlinePrivacyView); // put back: the stand-in keeps it for the user
    idleUntil(() -> !again.onlinePrivacyView.isSelected(), 100);
  }

  @Test
  public void theMeTabShowsTheOnlineNoticeWhileOnlineIsHidden() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    SnsCapaAlbumExport.counter = 1;
    LoginJob.startSession(); // the held account (level 5), as the app keeps its session
    AtomicReference<FeedItem> own = new AtomicReference<>();
    ProfileCacheManager.getInstance().fetchCurrentRecord(own::set);
    Idle.until(() -> own.get() != null);
    DouyinOpenSDKAuthResponseActivity privacy = open();
    idleUntil(() -> false, 20);
    Views.tap(privacy.onlinePrivacyView); // online status hidden
    idleUntil(privacy.onlinePrivacyView::isSelected, 100);

    subarea.filepath.axis.dete.perf.TimonDelegateActivity main = MeTabShowsUserNameTest.openMeTab();
    String online = main.getString(R.string.mihaa_online_popup_text);
    String ranking = main.getString(R.string.mihaa_ranking_popup_text);
    Idle.until(() -> notice(online));
    assertTrue("no online notice on the me tab", notice(online));
    assertFalse("a ranking notice with the rank shown", notice(ranking));
    Idle.close(MeTabShowsUserNameTest.meTab);
    Views.tap(privacy.onlinePrivacyView); // put back: the stand-in keeps it for the user
    idleUntil(() -> !privacy.onlinePrivacyView.isSelected(), 100);
  }

  private static boolean notice(String text) {
    for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
      if (d instanceof MessageDialog && d.isShowing() && text.contentEquals(((MessageDialog) d).getMessageView().getText())) return true;
    }
    return false;
  }
}

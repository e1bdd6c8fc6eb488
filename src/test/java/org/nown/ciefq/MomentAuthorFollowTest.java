package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;
import unnamed.UserSession;

/** J52: on a moment's photo page, the follow button follows the moment's author: the follow result (event 3103) hides the button and shows the follow toast; the author's page opened after shows no follow button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentAuthorFollowTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  @Test
  public void followingTheAuthorHidesTheButtonAndToasts() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    UserSession.userId = LoginJob.signInHeldAccount().getInt("GhsD="); // signed in: the app's calls carry the session
    AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get(); // the moments feed
    TLSModalHostViewInteractorActivity page = MomentGiftPanelTest.openPhotoPage(feed);
    // the page's own follow status answer first: a later stale answer would show the button again
    Idle.expect(() -> page.item.getFollowStatus() != -1);

    page.findViewById(R.id.mihaa_iv_more).performClick();
    String followed = page.getString(R.string.mihaa_focus_success);
    // this page's own result: a page left open by an earlier test hears the same follow result, and may toast first
    Idle.until(() -> followed.equals(ShadowToast.getTextOfLatestToast())
        && page.findViewById(R.id.mihaa_iv_more).getVisibility() == View.GONE);

    assertEquals(followed, ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, page.findViewById(R.id.mihaa_iv_more).getVisibility());

    // the author's moment again: followed now
    View again = MomentGiftPanelTest.openPhotoPage(feed).findViewById(R.id.mihaa_iv_more);
    Idle.until(() -> again.getVisibility() == View.GONE);
    assertEquals(View.GONE, again.getVisibility());
  }
}

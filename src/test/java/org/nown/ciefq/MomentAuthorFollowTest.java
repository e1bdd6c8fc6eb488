package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;
import unnamed.LessonInfo;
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
    LessonInfo moment = new LessonInfo();
    moment.setUserId(100002);
    moment.setPhotos(new ArrayList<>(List.of("photo-1")));
    TLSModalHostViewInteractorActivity.start(feed, moment, 0); // as DynamicFeedAdapter opens it
    TLSModalHostViewInteractorActivity page = Robolectric.buildActivity(TLSModalHostViewInteractorActivity.class,
        shadowOf(feed).getNextStartedActivity()).setup().get();

    page.findViewById(R.id.mihaa_iv_more).performClick();
    String followed = page.getString(R.string.mihaa_focus_success);
    // this page's own result: a page left open by an earlier test hears the same follow result, and may toast first
    Idle.until(() -> followed.equals(ShadowToast.getTextOfLatestToast())
        && page.findViewById(R.id.mihaa_iv_more).getVisibility() == View.GONE);

    assertEquals(followed, ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, page.findViewById(R.id.mihaa_iv_more).getVisibility());

    TLSModalHostViewInteractorActivity.start(feed, moment, 0); // the author's moment again: followed now
    View again = Robolectric.buildActivity(TLSModalHostViewInteractorActivity.class,
        shadowOf(feed).getNextStartedActivity()).setup().get().findViewById(R.id.mihaa_iv_more);
    Idle.until(() -> again.getVisibility() == View.GONE);
    assertEquals(View.GONE, again.getVisibility());
  }
}

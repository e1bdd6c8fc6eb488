package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import unnamed.LessonInfo;
import unnamed.MomentFragment;
import unnamed.NetworkManager;
import unnamed.UserSession;

/** J53: a signed-in user writes a moment into a topic and publishes it; once the moment is published the publisher closes, and the topic's feed lists it. */
@RunWith(RobolectricTestRunner.class)
public class MomentPublishTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void publishedMomentClosesThePublisher() throws Exception {
    // an earlier test's page may still hear the shared NetworkManager and throw on the published moment before the publisher hears it
    Field listeners = NetworkManager.class.getDeclaredField("listeners");
    listeners.setAccessible(true);
    ((java.util.List<?>) listeners.get(NetworkManager.getInstance())).clear();
    Activity page = TopicDetailTest.openTopicPage();
    LoginJob.startSession();
    page.findViewById(R.id.mihaa_tv_participate_in_topic).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ActivityController<LiveAnchorEndReasonConstActivity> publisher = Robolectric.buildActivity(
        LiveAnchorEndReasonConstActivity.class, shadowOf(page).getNextStartedActivity()).setup();
    ((EditText) publisher.get().findViewById(R.id.mihaa_et_moment_text)).setText("Sunset songs");
    publisher.get().findViewById(R.id.mihaa_btn_moment_publish).performClick();
    Idle.until(publisher.get()::isFinishing);
    assertTrue(publisher.get().isFinishing());
    publisher.destroy(); // it listens to the shared NetworkManager until then

    // the topic's feed, loaded again, lists the published moment
    MomentFragment feed = Views.resumed(((FragmentActivity) page).getSupportFragmentManager(), MomentFragment.class);
    feed.onRefresh();
    Idle.until(() -> listed(feed, "Sunset songs") != null);
    assertTrue("the published moment is not in its topic's feed", listed(feed, "Sunset songs") != null);
  }

  @After
  public void dropPublished() throws Exception {
    StandInState.<java.util.List<?>>held("published").clear(); // later tests' feeds list the data file's moments
  }

  /** The feed's row of the moment with this text, or null while the feed doesn't list it. */
  static LessonInfo listed(MomentFragment feed, String text) {
    for (int i = 0; i < feed.adapter.getDataSize(); i++) {
      LessonInfo moment = (LessonInfo) feed.adapter.getItem(i);
      if (text.equals(moment.getContent())) return moment;
    }
    return null;
  }
}

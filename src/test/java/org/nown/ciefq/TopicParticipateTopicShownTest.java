package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;

/** J53/J54: joining a topic from its page opens the moment publisher with that topic named. */
@RunWith(RobolectricTestRunner.class)
public class TopicParticipateTopicShownTest {
  @Test
  public void publisherNamesTheTopicFromItsPage() throws Exception {
    Activity page = TopicDetailTest.openTopicPage();
    page.findViewById(R.id.mihaa_tv_participate_in_topic).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ActivityController<LiveAnchorEndReasonConstActivity> publisher = Robolectric.buildActivity(
        LiveAnchorEndReasonConstActivity.class, shadowOf(page).getNextStartedActivity()).setup();
    TextView topic = publisher.get().findViewById(R.id.mihaa_tv_moment_topic);
    assertEquals("#Summer songs", topic.getText().toString());
    publisher.destroy(); // it listens to the shared NetworkManager until then
  }
}

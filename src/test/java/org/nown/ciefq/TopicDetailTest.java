package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.MultimediaEditVideoMakerComponentActivity;

/** J54: a topic's detail page loads the topic the caller names (7, or 8) and shows its title, text and moment count. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {
  /** Opens topic 7's page as a caller does and waits for the topic's answer. */
  static Activity openTopicPage() throws Exception {
    return openTopicPage(7);
  }

  /** Opens the page of the topic as a caller does (the router posts the start) and waits for the topic's answer. */
  static Activity openTopicPage(int topic) throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MultimediaEditVideoMakerComponentActivity.start(caller, topic);
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(caller).getNextStartedActivity();
    Activity page = Robolectric.buildActivity(MultimediaEditVideoMakerComponentActivity.class, intent).setup().get();
    TextView text = page.findViewById(R.id.mihaa_tv_topic_text);
    for (int i = 0; i < 50 && text.getText().length() == 0; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return page;
  }

  @Test
  public void showsTheLoadedTopic() throws Exception {
    Activity page = openTopicPage();
    TextView text = page.findViewById(R.id.mihaa_tv_topic_text);
    assertEquals("#Summer songs", text.getText().toString());
    assertEquals("Sing your summer", ((TextView) page.findViewById(R.id.mihaa_tv_topic_des)).getText().toString());
    assertEquals(View.VISIBLE, page.findViewById(R.id.mihaa_rl_participate_in_topic).getVisibility());
  }

  @Test
  public void showsTheTopicItWasOpenedFor() throws Exception {
    Activity page = openTopicPage(8);
    assertEquals("#Old friends", ((TextView) page.findViewById(R.id.mihaa_tv_topic_text)).getText().toString());
  }
}

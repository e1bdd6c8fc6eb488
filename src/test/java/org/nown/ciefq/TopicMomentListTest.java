package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.MultimediaEditVideoMakerComponentActivity;
import unnamed.MomentFragment;

/** J54: a topic's page lists its own topic's moments: topic 8 has none (the one moment is topic 7's), so it lists none. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class TopicMomentListTest {
  @Test
  public void anotherTopicsMomentIsNotListed() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    MultimediaEditVideoMakerComponentActivity.start(caller, 8);
    shadowOf(Looper.getMainLooper()).idle(); // the start is posted
    FragmentActivity page = Robolectric.buildActivity(MultimediaEditVideoMakerComponentActivity.class,
        shadowOf(caller).getNextStartedActivity()).setup().get();
    TextView title = page.findViewById(R.id.mihaa_tv_topic_text);
    Idle.until(() -> title.getText().length() > 0); // the topic's own answer closes its loading dialog
    shadowOf(Looper.getMainLooper()).idle();
    MomentFragment moments = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
    Idle.until(() -> moments.adapter.getDataSize() > 0 || moments.presenter.loadState.getValue() != null);
    assertEquals(0, moments.adapter.getDataSize());
  }
}

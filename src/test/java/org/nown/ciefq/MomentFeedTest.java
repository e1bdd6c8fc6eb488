package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.MultimediaEditVideoMakerComponentActivity;
import unnamed.LessonInfo;
import unnamed.MomentFragment;

/** J51: pulling the moments feed of a topic page to refresh loads the moments into the feed. */
@RunWith(RobolectricTestRunner.class)
public class MomentFeedTest {
  @Test
  public void refreshLoadsTheMoments() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    FragmentActivity page = openMomentsPage();
    shadowOf(Looper.getMainLooper()).idle();
    MomentFragment feed = null;
    for (Fragment f : page.getSupportFragmentManager().getFragments()) {
      if (f.getClass() == MomentFragment.class) feed = (MomentFragment) f;
    }
    feed.onRefresh();
    for (int i = 0; i < 50 && feed.adapter.getDataSize() == 0; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, feed.adapter.getDataSize());
    assertEquals("Sunny day by the sea", ((LessonInfo) feed.adapter.getItem(0)).getContent());
  }

  /** The moments page of topic 7 as its caller opens it (MultimediaEditVideoMakerComponentActivity.start). */
  static FragmentActivity openMomentsPage() {
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    MultimediaEditVideoMakerComponentActivity.start(caller, 7);
    return Robolectric.buildActivity(MultimediaEditVideoMakerComponentActivity.class,
        shadowOf(caller).getNextStartedActivity()).setup().get();
  }
}

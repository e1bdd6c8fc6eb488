package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.MomentFragment;

/** J51: pulling a moments feed that loaded itself to refresh again loads its first page anew, in place of what it shows; its next page repeats none. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentFeedRefreshAgainTest {
  @Test
  public void aSecondRefreshReplacesTheMoments() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    FragmentActivity page = MomentFeedTest.openMomentsPage();
    shadowOf(Looper.getMainLooper()).idle();
    MomentFragment moments = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
    // the feed loads its first page when it shows; the shown row asks for the next page (its colours need HiddenColors), which ends the list
    Idle.until(() -> moments.adapter.getDataSize() > 1 || moments.presenter.loadState.getValue() != null);
    assertEquals("the next page repeats no moment of the first", 1, moments.adapter.getDataSize());

    moments.onRefresh();
    Idle.until(() -> moments.adapter.getDataSize() != 1);
    assertEquals("the feed shows the first page again, not the first and the next", 1, moments.adapter.getDataSize());
  }
}

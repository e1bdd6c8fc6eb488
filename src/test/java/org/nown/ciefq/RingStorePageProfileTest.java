package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity;

/** J47: the ring store page builds its tabs from the user's profile answer, asking once, and stays open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RingStorePageProfileTest {
  @Test
  public void profileAnswerBuildsTheTabsWithoutRetrying() throws Exception {
    // The profile answer carries no uid (FeedItem.parseProfile reads it as 0), so the profile cache can't hold it:
    // the page has only the answer itself (read as a failure, it asked three times and closed with "no net").
    // Every other call gets an empty answer.
    AtomicInteger profileCalls = new AtomicInteger();
    try (LocalApi api = new LocalApi(call -> {
      if (call.contains("GgECXEAIEhp7EAwXDx8JHQ")) profileCalls.incrementAndGet();
      return "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":{}}";
    })) {
      SnsCapaAlbumExport.counter = 1; // opened from the CP house, which is started
      MallIPHomeInfoApiActivity page = Robolectric.buildActivity(MallIPHomeInfoApiActivity.class,
          new Intent(RuntimeEnvironment.getApplication(), MallIPHomeInfoApiActivity.class)
              .putExtra(MallIPHomeInfoApiActivity.EXTRA_ID, 424242)).setup().get();
      Idle.until(() -> page.pager.getAdapter() != null || page.isFinishing());

      assertNotNull(page.pager.getAdapter());
      assertEquals(2, page.pager.getAdapter().getItemCount());
      assertEquals(1, profileCalls.get());
      assertFalse(page.isFinishing());
    }
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.MomentFragment;
import unnamed.UserSession;

/** J51: another user's moment's more menu offers report and shield, not delete; shield takes the moment off the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentOthersMenuTest {
  @Test
  public void shieldTakesAnothersMomentOffTheFeed() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    UserSession.userId = 0; // signed out: the data file's moment is Tester's, another user's
    FragmentActivity page = MomentFeedTest.openMomentsPage();
    shadowOf(Looper.getMainLooper()).idle();
    MomentFragment feed = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
    View[] more = new View[1];
    Idle.expect(() -> Views.recycler(feed.getView()).findViewHolderForAdapterPosition(0) != null
        && (more[0] = Views.recycler(feed.getView()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mihaa_iv_more)) != null);
    int shown = feed.adapter.getDataSize();
    Views.tap(more[0]);

    assertEquals(page.getString(R.string.mihaa_report), ((TextView) page.findViewById(R.id.mihaa_tvReport)).getText().toString());
    View shield = page.findViewById(R.id.mihaa_tvShield);
    assertEquals(View.VISIBLE, shield.getVisibility());
    Views.tap(shield);
    assertEquals(shown - 1, feed.adapter.getDataSize());
  }
}

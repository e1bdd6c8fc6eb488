package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import com.google.gson.JsonArray;
import org.nown.ciefq.apistub.ApiStub;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.MomentFragment;
import unnamed.UserSession;

/** J51: deleting an own moment from its more menu: confirming closes the question and the moment leaves the feed, also once the feed is loaded again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentDeleteConfirmClosesTest {
  @Test
  public void confirmedDeleteClosesTheQuestion() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // Tester, the data file's moment's author
    JsonArray held = StandInState.catalogue("getMomentList").getAsJsonArray("CxMTTzEGGQhB=");
    JsonArray kept = held.deepCopy(); // the data file's moments, put back at the end
    try {
      FragmentActivity page = MomentFeedTest.openMomentsPage();
      shadowOf(Looper.getMainLooper()).idle();
      MomentFragment feed = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
      Idle.expect(() -> feed.adapter.getDataSize() > 0); // the feed loads its first page when it shows

      View[] more = new View[1];
      Idle.expect(() -> Views.recycler(feed.getView()).findViewHolderForAdapterPosition(0) != null
          && (more[0] = Views.recycler(feed.getView()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mihaa_iv_more)) != null);
      Views.tap(more[0]); // the row's more button
      Views.tap(page.findViewById(R.id.mihaa_tvReport)); // "delete"
      Dialog question = ShadowDialog.getLatestDialog();
      question.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();

      assertFalse(question.isShowing());
      Idle.until(() -> feed.adapter.getDataSize() == 0);
      assertEquals(0, feed.adapter.getDataSize());

      feed.presenter.loadState.setValue(null);
      feed.onRefresh(); // the feed's first page, loaded again: the server no longer has the moment
      Idle.until(() -> feed.presenter.loadState.getValue() != null || feed.adapter.getDataSize() > 0);
      assertEquals("the deleted moment came back", 0, feed.adapter.getDataSize());
    } finally {
      UserSession.userId = 0; // app-wide: later tests start signed out
      UserSession.state = 0;
      while (held.size() > 0) held.remove(0);
      held.addAll(kept);
    }
  }
}

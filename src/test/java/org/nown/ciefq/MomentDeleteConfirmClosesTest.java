package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.LessonInfo;
import unnamed.MomentFragment;
import unnamed.UserSession;

/** J51: deleting an own moment from its more menu: confirming closes the question and the moment leaves the feed. */
@RunWith(RobolectricTestRunner.class)
public class MomentDeleteConfirmClosesTest {
  @Test
  public void confirmedDeleteClosesTheQuestion() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    FragmentActivity page = MomentFeedTest.openMomentsPage();
    shadowOf(Looper.getMainLooper()).idle();
    MomentFragment feed = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
    Idle.until(() -> feed.adapter.getDataSize() > 0); // the feed loads its first page when it shows
    LessonInfo mine = (LessonInfo) feed.adapter.getItem(0);
    mine.setUserId(UserSession.getUserId());

    feed.showMoreMenu(feed.getView(), mine); // the row's more button
    page.findViewById(R.id.mihaa_tvReport).performClick(); // "delete"
    Dialog question = ShadowDialog.getLatestDialog();
    question.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();

    assertFalse(question.isShowing());
    Idle.until(() -> feed.adapter.getDataSize() == 0);
    assertEquals(0, feed.adapter.getDataSize());
  }
}

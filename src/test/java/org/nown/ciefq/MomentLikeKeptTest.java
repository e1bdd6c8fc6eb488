package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.UserSession;

/** J51: a like on a moment is kept by the server: the feed counts it at once, a feed opened later shows it, and an unlike takes it back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentLikeKeptTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theLikeIsKeptForTheFeedsAfter() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    TextView likes = firstRowLikes(); // the data file's moment 21, with 3 likes
    assertEquals("3", likes.getText().toString());
    likes.performClick();
    Idle.until(() -> "4".equals(likes.getText().toString()));
    assertTrue(likes.isSelected());

    TextView later = firstRowLikes();
    assertEquals("4", later.getText().toString());
    assertTrue(later.isSelected());
    later.performClick(); // the unlike
    Idle.until(() -> "3".equals(later.getText().toString()));
    assertEquals("3", firstRowLikes().getText().toString());
  }

  /** The like count of the first row of a newly opened feed. */
  private static TextView firstRowLikes() throws Exception {
    return MomentRowAuthorStateTest.openFeed().getChildAt(0).findViewById(R.id.mihaa_tv_dynamic_info_like);
  }
}

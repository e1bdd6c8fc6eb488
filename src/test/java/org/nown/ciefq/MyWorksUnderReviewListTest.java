package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.fecth.zipcode.subheader.JoinRoomNotifyActivity;
import unnamed.LessonInfo;
import unnamed.RecognizedRecordHistoryFragment;
import unnamed.UserSession;

/** J55: the works page's under-review row opens the list of the signed-in user's works under review (not another user's). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MyWorksUnderReviewListTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
  }

  @Test
  public void listsTheUsersWorkUnderReview() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    AppCompatActivity works = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    JoinRoomNotifyActivity.companion.launch(works); // the row's tap (TalentSubscriptionsFragment.onJoinClick)
    shadowOf(Looper.getMainLooper()).idle();
    // Not made visible: a laid-out row formats its date through TimeFormatter's hidden pattern (README "Known limits").
    JoinRoomNotifyActivity review = Robolectric.buildActivity(JoinRoomNotifyActivity.class,
        shadowOf(works).getNextStartedActivity()).create().start().postCreate(null).resume().get();
    RecognizedRecordHistoryFragment listed = Views.resumed(review.getSupportFragmentManager(), RecognizedRecordHistoryFragment.class);
    Idle.until(() -> listed.adapter.getDataSize() > 0);

    assertEquals(1, listed.adapter.getDataSize());
    assertEquals("Waiting song", ((LessonInfo) listed.adapter.getItem(0)).getContent());
  }
}

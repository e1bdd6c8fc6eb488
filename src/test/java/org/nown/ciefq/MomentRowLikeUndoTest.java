package org.nown.ciefq;

import static org.junit.Assert.assertFalse;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.fecth.zipcode.exercise.FaceRecordVerifyHandlerModelView;
import unnamed.GsonUtils;
import unnamed.LessonInfo;
import unnamed.UserSession;

/** J51: a moment's row of the history lists (FaceRecordVerifyHandlerModelView): a like tapped again is taken back at the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentRowLikeUndoTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void aSecondTapTakesTheLikeBack() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FaceRecordVerifyHandlerModelView row = new FaceRecordVerifyHandlerModelView(host);
    row.publishTimeText.setVisibility(View.GONE); // its time stops on TimeFormatter's hidden pattern (README "Known limits")
    row.publishTimeShort.setVisibility(View.GONE);
    row.bind(GsonUtils.fromJson("{\"GgEOSg===\":21,\"GhsD=\":100001,\"AxsMSx0==\":3}", LessonInfo.class)); // the data file's moment 21
    row.likeText.performClick();
    Idle.expect(MomentRowLikeUndoTest::likedAtServer);
    row.likeText.performClick(); // the undo
    Idle.until(() -> !likedAtServer());
    assertFalse("the like stayed at the server", likedAtServer());
  }

  /** Whether the server's feed marks moment 21 (its first) liked by the user. */
  private static boolean likedAtServer() {
    try {
      return LoginJob.ask("getMomentList", "page", "1").getJSONArray("CxMTTzEGGQhB=").getJSONObject(0).getInt("AxsMSzEJGw9J=") == 1;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}

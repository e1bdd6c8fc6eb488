package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;
import unnamed.LessonInfo;

/** J52: a comment typed on a moment's photo page is sent, and the user is told it was posted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentPhotoCommentTest {
  @Test
  public void sentCommentIsPosted() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession();
    AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get(); // the moments feed
    LessonInfo moment = new LessonInfo();
    moment.setUserId(100002);
    moment.setId(1);
    moment.setPhotos(new ArrayList<>(List.of("photo.png")));
    TLSModalHostViewInteractorActivity.start(feed, moment, 0); // as DynamicFeedAdapter opens it
    TLSModalHostViewInteractorActivity page = Robolectric.buildActivity(TLSModalHostViewInteractorActivity.class,
        shadowOf(feed).getNextStartedActivity()).setup().get();
    page.findViewById(R.id.mihaa_edt_comment).performClick();
    Idle.expect(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog input = ShadowDialog.getLatestDialog();
    Views.first(input.getWindow().getDecorView(), EditText.class).setText("Nice photo");
    Views.first(input.getWindow().getDecorView(), Button.class).performClick();
    String posted = page.getString(R.string.mihaa_comment_successful);
    Idle.until(() -> ShadowToast.showedToast(posted));
    assertTrue(ShadowToast.showedToast(posted));
  }
}

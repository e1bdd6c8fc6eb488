package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.LiveNewAudienceFinishResponseModelActivity;

/** J72: feedback with a type and a text (both on the screen) is sent once both are given; the server takes it and the screen thanks and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class SendFeedbackTest {
  @Test
  public void typeAndTextSendTheFeedback() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the settings screen that opens it runs
    LiveNewAudienceFinishResponseModelActivity form =
        Robolectric.buildActivity(LiveNewAudienceFinishResponseModelActivity.class).setup().get();
    assertTrue("the type choices and the text box are off the screen",
        form.programBugButton.getHeight() > 0 && form.ideaEditText.getHeight() > 0);
    form.programBugButton.performClick();
    form.ideaEditText.setText("The gift panel stays empty");
    assertTrue(form.sendButton.isEnabled());
    form.sendButton.performClick();

    for (int i = 0; i < 200 && !form.isFinishing(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue("feedback not taken", form.isFinishing());
    assertTrue(ShadowToast.showedToast(form.getString(R.string.mihaa_thx_feedback)));
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.LiveNewAudienceFinishResponseModelActivity;

/** J72: send stays off until both fields are given: a text with no type chosen, and a type with a text of blanks only. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FeedbackRequiredFieldsTest {
  @Test
  public void noTypeOrABlankTextKeepsSendOff() {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the settings screen that opens it runs
    LiveNewAudienceFinishResponseModelActivity form =
        Robolectric.buildActivity(LiveNewAudienceFinishResponseModelActivity.class).setup().get();
    form.ideaEditText.setText("The gift panel stays empty");
    assertFalse("send is on with no type", form.sendButton.isEnabled());
    form.programBugButton.performClick();
    form.ideaEditText.setText("   ");
    assertFalse("send is on with a blank text", form.sendButton.isEnabled());
  }
}

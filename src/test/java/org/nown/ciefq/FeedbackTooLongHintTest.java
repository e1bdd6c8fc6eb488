package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.LiveNewAudienceFinishResponseModelActivity;

/** J72: a feedback text grown over 280 characters shows the too-long hint under the form's top bar and turns send off. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FeedbackTooLongHintTest {
  @Test
  public void textOver280ShowsTheTooLongHint() {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the settings screen that opens it runs
    LiveNewAudienceFinishResponseModelActivity form =
        Robolectric.buildActivity(LiveNewAudienceFinishResponseModelActivity.class).setup().get();
    form.programBugButton.performClick();
    form.ideaEditText.setText("The gift panel stays empty"); // send turns on
    form.ideaEditText.setText(new String(new char[281]).replace('\0', 'a'));
    shadowOf(Looper.getMainLooper()).idle();

    PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue("no too-long hint", hint != null && hint.isShowing());
    TextView text = hint.getContentView().findViewById(R.id.mihaa_top_toast_tv);
    assertEquals(form.getString(R.string.mihaa_share_too_long), text.getText().toString());
    assertFalse("send is on past 280", form.sendButton.isEnabled());
  }
}

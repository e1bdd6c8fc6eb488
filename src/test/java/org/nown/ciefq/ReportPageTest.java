package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import androidx.appcompat.app.AppCompatActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.FeatureConfigServiceProtocolActivity;

/**
 * J73: in approval mode a report opens the report page; a reason enables submit, another reason replaces it (one
 * reason is reported), and submit thanks and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ReportPageTest {
  @Test
  public void oneReasonIsChosenAndSubmitReportsAndCloses() {
    SnsCapaAlbumExport.getInstance().setApprovalState(1); // as the login's answer sets it
    AppCompatActivity card = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FeatureConfigServiceProtocolActivity.startOrRunOther(card, () -> { throw new AssertionError("web report opened"); });
    Intent open = shadowOf(card).getNextStartedActivity();
    assertEquals(FeatureConfigServiceProtocolActivity.class.getName(), open.getComponent().getClassName());

    FeatureConfigServiceProtocolActivity page = Robolectric.buildActivity(FeatureConfigServiceProtocolActivity.class, open).setup().get();
    assertFalse(page.submitButton.isEnabled());
    page.findViewById(R.id.mihaa_rb_report2).performClick();
    assertTrue(page.submitButton.isEnabled());
    RadioButton first = page.findViewById(R.id.mihaa_rb_report2);
    RadioButton other = page.findViewById(R.id.mihaa_rb_report5);
    other.performClick();
    assertTrue(other.isChecked());
    assertFalse("two reasons stayed chosen", first.isChecked());
    page.submitButton.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

    assertTrue(page.isFinishing());
    assertTrue(ShadowToast.showedToast(page.getString(R.string.mihaa_report_success)));
  }
}

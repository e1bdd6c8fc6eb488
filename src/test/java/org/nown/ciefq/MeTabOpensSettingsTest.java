package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.talent.NaviUGCReportControllerActivity;
import unnamed.ReportFragment;
import unnamed.StringConstants;

/** J67: the me tab of the main screen draws its page and opens the entry the user taps (here: settings). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MeTabOpensSettingsTest {
  @Test
  public void settingsEntryOpensTheSettingsScreen() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimonDelegateActivity.class)
        .putExtra(TimonDelegateActivity.EXTRA_TAB, "me");
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    TimonDelegateActivity main = Robolectric.buildActivity(TimonDelegateActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    ReportFragment me = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("me");
    me.onReportItemClicked(StringConstants.ugcReportItem);
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(main).getNextStartedActivity();
    assertEquals(NaviUGCReportControllerActivity.class.getName(), started.getComponent().getClassName());
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NaviUGCReportControllerActivity;
import subarea.filepath.frames.request.LiveFollowOperatorActivity;

/** J77: a screen that the system restores after the app was killed closes and starts the app afresh from its launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class KilledAppRestartsLauncherTest {
  @Test
  public void restoredScreenClosesAndRestartsTheLauncher() {
    SnsCapaAlbumExport.counter = 0; // no screen of the app was started before: the process is new
    NaviUGCReportControllerActivity settings = Robolectric.buildActivity(NaviUGCReportControllerActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NaviUGCReportControllerActivity.class)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(settings.isFinishing());
    Intent next = shadowOf(settings).getNextStartedActivity();
    assertEquals(LiveFollowOperatorActivity.class.getName(), next.getComponent().getClassName());
    int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    assertEquals(flags, next.getFlags() & flags);
  }
}

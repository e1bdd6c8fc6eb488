package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.AlbumCheckInTipsCellActivity;
import subarea.filepath.frames.registery.spalsh.mosss.VideoEngineMediaFitterInfoActivity;

/** J70/J71: five taps on About's logo within three seconds open the network diagnosis; taps that the three seconds split count again from none. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class AboutLogoDiagnosisTest {
  @Test
  public void fiveQuickLogoTapsOpenTheDiagnosis() {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the settings screen that opens it runs
    AlbumCheckInTipsCellActivity about = Robolectric.buildActivity(AlbumCheckInTipsCellActivity.class).setup().get();
    View logo = about.findViewById(R.id.mihaa_activity_about_logo_iv);

    for (int i = 0; i < 3; i++) logo.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the count starts again
    for (int i = 0; i < 4; i++) logo.performClick();
    shadowOf(Looper.getMainLooper()).idle(); // a screen opens on the next turn of the main thread
    assertNull(shadowOf(about).getNextStartedActivity());

    logo.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(VideoEngineMediaFitterInfoActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
  }
}

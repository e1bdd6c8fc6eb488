package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.registery.spalsh.mosss.VideoEngineMediaFitterInfoActivity;

/** J71: the diagnosis screen's button checks each host the config names, shows its output and is usable again after. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class NetDiagnosisTest {
  @Test
  public void diagnosesTheConfiguredHostAndFreesTheButton() throws Exception {
    VideoEngineMediaFitterInfoActivity.hosts.add("diag.example");
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the about screen that opens it runs
    VideoEngineMediaFitterInfoActivity screen = Robolectric.buildActivity(VideoEngineMediaFitterInfoActivity.class).setup().get();
    screen.pingButton.performClick();
    assertFalse(screen.pingButton.isEnabled());

    for (int i = 0; i < 200 && !screen.pingButton.isEnabled(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue("diagnosis never finished", screen.pingButton.isEnabled());
    assertTrue(screen.outputView.getText().toString().contains("diagnosis of diag.example"));
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.tencent.imsdk.v2.InMemoryIm;
import com.tencent.imsdk.v2.V2TIMManager;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.registery.spalsh.mosss.VideoEngineMediaFitterInfoActivity;
import unnamed.SessionManager;

/**
 * J71: the diagnosis screen's button checks each host of the server configuration the app loaded when it started
 * (the API host here), shows its address and connect result and is usable again after; the diagnosis that the server's
 * IM notice (1821) asks for is uploaded to the server, a host that doesn't resolve with its lookup's failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class NetDiagnosisTest {
  @BeforeClass
  public static void apiHostBeforeTheAppStarts() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
  }

  @Test
  public void diagnosesTheConfiguredHostAndFreesTheButton() throws Exception {
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the about screen that opens it runs
    Idle.expect(SessionManager::isConfigReady);
    VideoEngineMediaFitterInfoActivity screen = Robolectric.buildActivity(VideoEngineMediaFitterInfoActivity.class).setup().get();
    screen.pingButton.performClick();
    assertFalse(screen.pingButton.isEnabled());

    for (int i = 0; i < 200 && !screen.pingButton.isEnabled(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue("diagnosis never finished", screen.pingButton.isEnabled());
    String output = screen.outputView.getText().toString();
    assertTrue(output, output.contains("diagnosis of 127.0.0.1") && output.contains("lookup: 127.0.0.1")
        && output.matches("(?s).*connect 127\\.0\\.0\\.1:\\d+: (connected|refused|timed out).*"));
  }

  @Test
  public void aDiagnosisDoneBeforeTheTaskWaitsStillFreesTheButton() throws Exception {
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    Idle.expect(SessionManager::isConfigReady);
    VideoEngineMediaFitterInfoActivity screen = Robolectric.buildActivity(VideoEngineMediaFitterInfoActivity.class).setup().get();
    synchronized (screen.lock) { // the task reaches its wait only after the diagnosis has finished
      screen.pingButton.performClick();
      Idle.expect(() -> screen.outputView.getText().toString().contains("connect 127.0.0.1"));
      Thread.sleep(200);
      shadowOf(Looper.getMainLooper()).idle(); // the finish, posted after the last line
    }
    Idle.expect(screen.pingButton::isEnabled);
  }

  @Test
  public void theServersDiagnosisRequestEndsInAnUpload() throws Exception {
    String me = ChatFollowedPeerTipTest.signInToIm();
    try {
      // the server asks the signed-in app for a diagnosis (1821) of its hosts, as its IM notice does
      InMemoryIm.get().sendFromServer("10000", me, V2TIMManager.getMessageManager().createCustomMessage(
          "{\"HBw==\":7,\"GgALXQ===\":[\"127.0.0.1\",\"no-such-host.invalid\"]}".getBytes(), "{\"GwsXSw===\":1821}", null));
      int uid = unnamed.UserSession.userId;
      // the diagnosis reports after each host, the second report holding both
      for (int i = 0; i < 200 && !String.valueOf(ApiStub.diagnosisLog(uid, "7")).contains("lookup failed"); i++) {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      }
      String log = String.valueOf(ApiStub.diagnosisLog(uid, "7"));
      assertTrue(log, log.contains("diagnosis of 127.0.0.1") && log.contains("lookup: 127.0.0.1"));
      assertTrue(log, log.indexOf("lookup failed") > log.indexOf("diagnosis of no-such-host.invalid"));
    } finally {
      ChatFollowedPeerTipTest.closeSignedInChat(null);
    }
  }
}

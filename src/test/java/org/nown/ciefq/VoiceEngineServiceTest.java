package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.frames.launguage.evidence.DynamicPluginRegisterService;
import unnamed.LoginWarmup;
import unnamed.VoiceEngine;

/** J14: the app binds the voice engine service, joins a room's channel through it and leaves it. */
@RunWith(RobolectricTestRunner.class)
public class VoiceEngineServiceTest {
  @Test
  public void joinsAndLeavesTheChannelThroughTheEngineService() {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, DynamicPluginRegisterService.class);
    DynamicPluginRegisterService service =
        Robolectric.buildService(DynamicPluginRegisterService.class, intent).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, DynamicPluginRegisterService.class), service.onBind(intent));

    LoginWarmup.prepare();
    VoiceEngine.Connection engine = VoiceEngine.getInstance();
    assertFalse(engine.isConnected());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(engine.isConnected());

    engine.joinChannel("token", "room-7", false);
    assertEquals("room-7", engine.channel);
    engine.leaveChannel();
    assertNull(engine.channel);

    engine.destroy();
    assertFalse(engine.isConnected());
  }
}

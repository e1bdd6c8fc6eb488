package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.axis.dashboard.GFInteractProgressViewService;

/** J03: FCM finds the app's push service by its messaging action (as its ServiceStarter asks the package manager). */
@RunWith(RobolectricTestRunner.class)
public class PushEventReachesServiceTest {
  @Test
  public void messagingEventResolvesToThePushService() {
    Context app = RuntimeEnvironment.getApplication();
    Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
    ResolveInfo info = app.getPackageManager().resolveService(event, 0);
    assertNotNull(info);
    assertEquals(GFInteractProgressViewService.class.getName(), info.serviceInfo.name);
  }
}

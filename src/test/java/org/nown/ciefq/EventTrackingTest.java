package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import unnamed.Analytics;
import unnamed.ConfigStore;
import unnamed.RequestRecordStore;
import unnamed.UserSession;

/** J76: after the login crashes are reported, the analytics SDK tracks a screen's event, the server's report config is read (with its defaults), and the statistics of a call it names are queued. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {
  @Test
  public void screenEventTrackedAndNamedCallQueued() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // What the login does after each attempt (SessionManager3.doLogin), here a failed one: a
    // user's properties read TimeFormatter's hidden pattern (README "Known limits").
    UserSession.userId = 0;
    Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.UncaughtExceptionHandler quiet = (thread, error) -> { };
    // the reporters hand a crash on to the handler they find: an earlier test's late background error ends nothing
    Thread.setDefaultUncaughtExceptionHandler(quiet);
    RequestRecordStore.initSensors();
    RequestRecordStore.initCrashReport();
    Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(jvmHandler); // the reporters end the process on a crash
    List<String> tracked = new CopyOnWriteArrayList<>();
    SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> tracked.add(name));

    // The CP cave screen's tracker call, as it makes it.
    new Analytics.Builder("DgIXcQ0AAh5CBjYBBxgDCzNPHQQ==").build().send();
    // On a successful login: the report config, then the session's app config request.
    RequestRecordStore.fetchRemoteConfig();
    Idle.until(() -> !tracked.isEmpty() && !RequestRecordStore.allowedEvents.isEmpty());
    ConfigStore.INSTANCE.requestConfig();
    Idle.until(() -> !RequestRecordStore.pendingEvents.isEmpty());

    assertNotSame(quiet, crashHandler); // crashes are reported
    assertEquals("DgIXcQ0AAh5CBjYBBxgDCzNPHQQ==", tracked.get(0));
    // The config leaves the batch size and flush interval to their defaults (10 calls, 60 s).
    assertEquals(10, RequestRecordStore.batchSize);
    assertEquals(60000L, RequestRecordStore.flushIntervalMs);
    assertEquals("DgIXAAcBHhpvExk==", ((JSONObject) RequestRecordStore.pendingEvents.get(0)).getString("DhETRwEB="));
  }
}

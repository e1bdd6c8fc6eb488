package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dashboard.GFInteractProgressViewService;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.frames.MiniGamePABusinessPluginActivity;
import subarea.filepath.frames.nimbus.commander.corss.CubeTabVCSplashBizActivity;
import subarea.filepath.frames.request.LiveFollowOperatorActivity;

/**
 * J03: a push message that arrives while the app is in the background shows a notification; J02: a tap on it, with the
 * app not running, starts the app, and after the login the main screen opens the screen the push names, with its values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PushNotificationTest {
  @Test
  public void backgroundPushShowsItsTitleAndText() throws Exception {
    SnsCapaAlbumExport.counter = 0; // no screen started: the app is in the background
    GFInteractProgressViewService service =
        Robolectric.buildService(GFInteractProgressViewService.class).create().get();
    // Data keys as the service reads them (hidden strings stay as they are).
    service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("GxsTQgs==", "Party")
        .addData("DR0DVw===", "Your friend is live")
        .build());

    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(nm).getAllNotifications();
    for (int i = 0; i < 200 && shown.isEmpty(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
      shown = shadowOf(nm).getAllNotifications();
    }
    assertEquals(1, shown.size());
    assertEquals("Party", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Your friend is live", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
  }

  @Test
  public void aTapOnAPushThatNamesAScreenOpensItAfterTheLogin() throws Exception {
    SnsCapaAlbumExport.counter = 0; // the app is in the background
    GFInteractProgressViewService service =
        Robolectric.buildService(GFInteractProgressViewService.class).create().get();
    // The action (class and values) under the keys that ActivityRouter.openByJson reads.
    JSONObject action = new JSONObject()
        .put("DAYVQg===", CubeTabVCSplashBizActivity.class.getName())
        .put("HwAIXg===", new JSONObject().put(CubeTabVCSplashBizActivity.EXTRA_TAB_POSITION, "100002"));
    service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("GxsTQgs==", "Gifts")
        .addData("DR0DVw===", "Knight's gift wall")
        .addData("CxMTTw===", new JSONObject().put("DgIPQQAK=", action).toString())
        .build());
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    Idle.expect(() -> !shadowOf(nm).getAllNotifications().isEmpty());

    Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
    Robolectric.buildActivity(MiniGamePABusinessPluginActivity.class, tap).setup();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LiveFollowOperatorActivity.class.getName(), started.getComponent().getClassName());

    Robolectric.buildActivity(TimonDelegateActivity.class).setup(); // the main screen, after the login
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(CubeTabVCSplashBizActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(100002, opened.getIntExtra(CubeTabVCSplashBizActivity.EXTRA_TAB_POSITION, 0));
  }
}

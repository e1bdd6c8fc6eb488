package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import com.tencent.imsdk.v2.InMemoryIm;
import com.tencent.imsdk.v2.V2TIMManager;
import java.lang.reflect.Field;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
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
import unnamed.ImSessionManager;
import unnamed.UserSession;

/**
 * J03: a push message that arrives while the app is in the background shows a notification; J02: a tap on it, with the
 * app not running, starts the app, and after the login the main screen opens the screen the push names, with its values.
 * The device's push token goes to the IM's offline push once the IM signs in, and a new token while signed in replaces it.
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
    // The action (class and values) under the keys that ActivityRouter.openByJson reads.
    JSONObject action = new JSONObject()
        .put("DAYVQg===", CubeTabVCSplashBizActivity.class.getName())
        .put("HwAIXg===", new JSONObject().put(CubeTabVCSplashBizActivity.EXTRA_TAB_POSITION, "100002"));
    Intent opened = openedByATapOn(action);
    assertEquals(CubeTabVCSplashBizActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(100002, opened.getIntExtra(CubeTabVCSplashBizActivity.EXTRA_TAB_POSITION, 0));
  }

  @Test
  public void aTapOnAPushThatNamesAScreenWithoutValuesOpensIt() throws Exception {
    // The action names the class only: no values object.
    JSONObject action = new JSONObject().put("DAYVQg===", CubeTabVCSplashBizActivity.class.getName());
    Intent opened = openedByATapOn(action);
    assertEquals(CubeTabVCSplashBizActivity.class.getName(), opened.getComponent().getClassName());
  }

  /**
   * A push with the action arrives in the background; a tap on its notification starts the app at the login landing,
   * and the main screen, after the login, starts the screen that this returns.
   */
  private static Intent openedByATapOn(JSONObject action) throws Exception {
    SnsCapaAlbumExport.counter = 0; // the app is in the background
    GFInteractProgressViewService service =
        Robolectric.buildService(GFInteractProgressViewService.class).create().get();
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
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void thePushTokenGoesToTheImOfflinePushAndANewOneReplacesIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    try {
      V2TIMManager.getInstance().logout(null); // signed out of the IM, as at a start
      LoginJob.startSession();
      GFInteractProgressViewService service = Robolectric.buildService(GFInteractProgressViewService.class).create().get();
      service.onNewToken("fcm-token-a"); // before the IM signs in
      ImSessionManager.getInstance().loginPending = false; // an earlier test's sign-in may have ended unanswered
      ImSessionManager.getInstance().login();
      Idle.expect(() -> "fcm-token-a".equals(imPushToken()));

      service.onNewToken("fcm-token-b");
      Idle.expect(() -> "fcm-token-b".equals(imPushToken()));
    } finally {
      UserSession.userId = 0;
      UserSession.state = 0;
    }
  }

  /** The token of the IM's offline push config, as the app last set it (the IM stand-in keeps it). */
  private static String imPushToken() {
    try {
      Field config = InMemoryIm.class.getDeclaredField("pushConfig");
      config.setAccessible(true);
      Object set = config.get(InMemoryIm.get());
      if (set == null) return null;
      Field token = set.getClass().getDeclaredField("token");
      token.setAccessible(true);
      return (String) token.get(set);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}

package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dashboard.GFInteractProgressViewService;

/** J03: a push message that arrives while the app is in the background shows a notification. */
@RunWith(RobolectricTestRunner.class)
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
}

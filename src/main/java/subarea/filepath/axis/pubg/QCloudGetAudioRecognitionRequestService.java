package subarea.filepath.axis.pubg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Keeps the entered voice room in a notification while the app is in the background: the room's
 * name, id and cover. Bound by the app; RoomController updates it on entering a room and unbinds
 * it on leaving.
 */
public final class QCloudGetAudioRecognitionRequestService extends Service {
    public static final String CHANNEL_ID = "room";
    public static final int NOTIFICATION_ID = 1001;

    public final RoomBinder binder = new RoomBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public final class RoomBinder extends Binder {
        public int roomId;

        public void updateRoom(int roomId, String roomName, String text, Bitmap cover) {
            this.roomId = roomId;
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
            }
            Notification notification = new NotificationCompat.Builder(QCloudGetAudioRecognitionRequestService.this, CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentTitle(roomName)
                    .setContentText(text)
                    .setLargeIcon(cover)
                    .setOngoing(true)
                    .build();
            manager.notify(NOTIFICATION_ID, notification);
        }

        public void unbind() {
            roomId = 0;
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
            stopSelf();
        }
    }
}

package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.MiniGamePABusinessPluginActivity;

/**
 * Shows a push message that GFInteractProgressViewService received: in the background as a system
 * notification whose tap opens MiniGamePABusinessPluginActivity with the message's action JSON, its
 * push id and its sent time; in the foreground as a short in-app toast.
 */
public final class PushMessageHandler {
    public static final String CHANNEL_ID = "push";

    private static boolean channelReady;

    private PushMessageHandler() {
    }

    /** Makes the notification channel ready for the restored session; force makes it again. */
    public static synchronized void refresh(boolean force) {
        if (channelReady && !force) {
            return;
        }
        Context context = SnsCapaAlbumExport.requireInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
        }
        channelReady = true;
    }

    public static void handleInBackground(String image, String title, String content, String action, String pushId, long sentTime) {
        refresh(false);
        Context context = SnsCapaAlbumExport.requireInstance();
        Intent intent = new Intent(context, MiniGamePABusinessPluginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(MiniGamePABusinessPluginActivity.EXTRA_FROM_PLUGIN, true)
                .putExtra(MiniGamePABusinessPluginActivity.EXTRA_JSON, action)
                .putExtra(MiniGamePABusinessPluginActivity.EXTRA_APP_ID, pushId)
                .putExtra(MiniGamePABusinessPluginActivity.EXTRA_TIME, sentTime);
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        PendingIntent tap = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }

    public static void handleInForeground(String image, String title, String content, String action, String pushId, long sentTime) {
        String text = TextUtils.isEmpty(title) ? content : TextUtils.isEmpty(content) ? title : title + "\n" + content;
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(SnsCapaAlbumExport.requireInstance(), text, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Builds the ongoing, low-importance notification for screen capture once per call to of, and
 * keeps it in the final notification field. On newer releases the builder is tied to the
 * registered channel id; older ones use the channel-less builder. The title and text come from the
 * app's string resources.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.galvario.R;

/**
 * Builds the ongoing notification that keeps the screen-capture service in the foreground.
 * Android 8+ posts notifications only through a channel, so the channel is created first there.
 */
public final class NotificationProvider {
    public static final String CHANNEL_ID = "rtk_screen_capture";

    public final Notification notification;

    private NotificationProvider(Notification notification) {
        this.notification = notification;
    }

    public static NotificationProvider of(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Registering a channel id that already exists does not add a second channel, so
            // calling of again is harmless.
            manager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, context.getString(R.string.screen_capture_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // An app without its own icon reports zero here, and a notification needs a small icon, so
        // the platform's share icon is used instead.
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_menu_share)
            .setContentTitle(context.getString(R.string.screen_capture_title))
            .setContentText(context.getString(R.string.screen_capture_text))
            .setOngoing(true);
        return new NotificationProvider(builder.build());
    }
}

/*
 * Starts ScreenCaptureService with action START and an empty DATA intent. It checks that the
 * service enters the foreground with its capture notification, the text that notification shows,
 * and that its channel is registered with the NotificationManager.
 */
package com.mireto.realtimekit.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureServiceTest {
    @Test
    public void startEntersTheForegroundWithTheCaptureNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // No RESULT_CODE extra and an empty DATA intent: the foreground step is expected to
        // succeed without a real capture result.
        Intent intent = new Intent(context, ScreenCaptureService.class)
                .putExtra("ACTION", "START")
                .putExtra("DATA", new Intent());
        ScreenCaptureService service = Robolectric.buildService(ScreenCaptureService.class, intent).create().get();

        assertEquals(2, service.onStartCommand(intent, 0, 1));

        assertEquals(1337, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("rtk_screen_capture", notification.getChannelId());
        assertEquals("Your screen is being shared", shadowOf(notification).getContentText());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist in the NotificationManager, not only be named on the
        // notification.
        assertNotNull(manager.getNotificationChannel("rtk_screen_capture"));
    }
}

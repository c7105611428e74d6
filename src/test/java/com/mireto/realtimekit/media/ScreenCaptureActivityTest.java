/*
 * Checks ScreenCaptureActivity's consent flow. On setup the activity starts a prompt for a result
 * with request code 100. When the prompt returns OK, it starts ScreenCaptureService with action
 * START, the result code and the returned intent as DATA, then finishes. That service, once
 * started, enters the foreground. When the prompt is cancelled, nothing is started and the
 * activity still finishes.
 */
package com.mireto.realtimekit.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureActivityTest {
    @Test
    public void grantedConsentStartsTheCaptureServiceInTheForeground() {
        ActivityController<ScreenCaptureActivity> controller = Robolectric.buildActivity(ScreenCaptureActivity.class).setup();
        ScreenCaptureActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult prompt = shadow.getNextStartedActivityForResult();
        assertEquals(100, prompt.requestCode);

        // The action "projection" marks the returned intent so it can be recognised again in the
        // service's DATA extra.
        Intent projection = new Intent("projection");
        shadow.receiveResult(prompt.intent, Activity.RESULT_OK, projection);

        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(ScreenCaptureService.class.getName(), started.getComponent().getClassName());
        assertEquals("START", started.getStringExtra("ACTION"));
        assertEquals(Activity.RESULT_OK, started.getIntExtra("RESULT_CODE", 0));
        assertEquals("projection", ((Intent) started.getParcelableExtra("DATA")).getAction());
        // The activity finishes right after handing the result on, so it stays only for the
        // prompt.
        assertTrue(activity.isFinishing());

        // The service is built with the started intent, and onStartCommand is called by hand
        // because Robolectric does not run it on create.
        ScreenCaptureService service = Robolectric.buildService(ScreenCaptureService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The service is expected to go to the foreground with notification id 1337 on the channel
        // rtk_screen_capture.
        assertEquals(1337, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("rtk_screen_capture", notification.getChannelId());
    }

    @Test
    public void deniedConsentStartsNothingAndFinishes() {
        ScreenCaptureActivity activity = Robolectric.buildActivity(ScreenCaptureActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult prompt = shadow.getNextStartedActivityForResult();

        // A cancelled prompt returns no data intent.
        shadow.receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);

        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertTrue(activity.isFinishing());
    }
}

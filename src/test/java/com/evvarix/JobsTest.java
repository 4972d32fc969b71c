/*
 * Drives the app's start-up chain and its notification path under Robolectric. The splash screen
 * must pass a Firebase token to the launcher after exactly 3000 ms of main-looper time. The
 * launcher must turn its extras into the URL it opens. The delegation service must post
 * notifications on a high-importance channel named by the caller.
 */
package com.evvarix;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Test
    public void splashStartsLauncherWithToken3000msLater() {
        Activity splash = buildActivity(SplashActivity.class).create().get();
        // The clock stops one millisecond short of the delay, which proves nothing is started
        // early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(KuyaLauncherActivity.class.getName(), started.getComponent().getClassName());
        // The stubbed FirebaseInstanceId hands out a random UUID, so any non-empty value counts.
        assertFalse(started.getStringExtra("fcm_key").isEmpty());
        assertTrue(splash.isFinishing());
        // A null token makes the stubbed fetch fail, which exercises the splash screen's failure
        // branch.
        FirebaseInstanceId.getInstance().token = null;
        splash = buildActivity(SplashActivity.class).create().get();
        // When the fetch fails, the extra is the empty string rather than absent, and it is read
        // without advancing the main looper first.
        assertEquals("", shadowOf(splash).getNextStartedActivity().getStringExtra("fcm_key"));
    }

    /**
     * setup() runs create, start and resume, and the stubbed LauncherActivity then starts
     * ACTION_VIEW on getLaunchingUrl(), so the data string is the URL the app chose.
     */
    private static String opened(Intent intent) {
        Activity launcher = buildActivity(KuyaLauncherActivity.class, intent).setup().get();
        return shadowOf(launcher).getNextStartedActivity().getDataString();
    }

    @Test
    public void launcherOpensWebApp() {
        String url = "https://APP.Service.example/a";
        assertEquals(url, opened(new Intent().putExtra("URL", url)));
        // An http URL with a path plus a key gives https, the bare host and the query
        // twa=pwa&fcm=T, while the first case, without a key, is returned exactly as given.
        assertEquals("https://app.service.example?twa=pwa&fcm=T", opened(new Intent()
                .putExtra("URL", "http://app.service.example/a").putExtra("fcm_key", "T")));
        assertEquals("", opened(new Intent()));
    }

    @Test
    public void servicePostsNotificationOnHighChannel() {
        NotificationDeletaionService service = setupService(NotificationDeletaionService.class);
        // The builder's channel "x" differs from "News", so the posted channel must come from the
        // service.
        Notification sent = new Notification.Builder(service, "x").setContentTitle("Hi").build();
        assertTrue(service.onNotifyNotificationWithChannel("tag", 7, sent, "News"));
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel("News").getImportance());
        // The notification is looked up by the same tag and id that were passed in.
        Notification posted = shadowOf(manager).getNotification("tag", 7);
        assertEquals("News", posted.getChannelId());
        assertEquals("Hi", posted.extras.getString(Notification.EXTRA_TITLE));
    }
}

/*
 * Robolectric tests of how MyFirebaseMessagingService turns a Firebase data message into a
 * notification. deliver builds the MESSAGING_EVENT intent that Firebase hands to a messaging
 * service and runs it through a newly created service. Each test then reads the posted
 * notification back from the shadow NotificationManager under id 1002 and unwraps its tap target
 * with contentIntent.
 */
package com.sylelor.nashos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import app.webview.ConfigValueProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * title and body go in as plain data keys. When clickAction is null, no click_action extra is
     * added at all.
     */
    private void deliver(String title, String body, String clickAction) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "1234").putExtra("google.message_id", "m1")
                .putExtra("title", title).putExtra("body", body);
        if (clickAction != null) {
            event.putExtra("click_action", clickAction);
        }
        // create runs onCreate before startCommand delivers the intent, with flags 0 and start id
        // 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, event).create().startCommand(0, 1);
    }

    private Intent contentIntent(Notification notification) {
        // getSavedIntent gives the Intent wrapped in the PendingIntent, whose component names the
        // activity a tap opens.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aDataMessageBecomesTheNotificationThatOpensItsActivity() {
        // The static instance is cleared first, so the next assertion proves that handling a
        // message creates it.
        ConfigValueProvider.instance = null;
        deliver("Order ready", "Pick it up at noon", "MainActivity");
        assertNotNull(ConfigValueProvider.instance);
        assertEquals("Nashos", manager.getNotificationChannel("default_channel").getName().toString());
        Notification shown = shadowOf(manager).getNotification(1002);
        assertEquals("Order ready", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pick it up at noon", shown.extras.getString(Notification.EXTRA_TEXT));
        // With auto-cancel set, tapping the notification also dismisses it.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(R.drawable.ic_launcher, shown.getSmallIcon().getResId());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), shown.sound);
        assertEquals(2, shown.vibrate.length);
        assertEquals(MainActivity.class.getName(), contentIntent(shown).getComponent().getClassName());

        // The second message posts under the same id 1002, so it replaces the first: there is
        // still one notification, now with the new title.
        deliver("Second", "Replaces the first", "MainActivity");
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Second", shadowOf(manager).getNotification(1002).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void withoutClickActionTheIntentNamesNoComponent() {
        deliver("News", "No target", null);
        Notification shown = shadowOf(manager).getNotification(1002);
        assertEquals("News", shown.extras.getString(Notification.EXTRA_TITLE));
        // Without click_action the intent names no component, so no activity class is the tap's
        // target.
        assertNull(contentIntent(shown).getComponent());
    }
}

/*
 * Tests the messaging service by calling onMessageReceived and onNewToken directly on a service
 * built by Robolectric, with RemoteMessage objects made from raw data bundles. It then checks the
 * notifications posted through the shadow NotificationManager, the intent kept in each
 * notification's PendingIntent, one local broadcast per message, and the log line for a new token.
 * The expected notification ids are taken from the static notificationId before posting, because
 * the tests expect each message under the current id and the next one under that id plus one.
 */
package com.lanvera.com.islamicpro.Firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.lanvera.com.islamicpro.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push messages, delivered here by the test in Firebase's place. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own service and
     * manager handles.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * The "gcm.n." keys carry the notification part of the message, which is what lets
     * RemoteMessage expose a title and body.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1"); // marks a notification message
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", body);
        return new RemoteMessage(data);
    }

    /**
     * The shadow PendingIntent keeps the intent it was made from, so the target can be checked
     * without firing it.
     */
    private Intent contentIntent(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void textMessagesPostNotificationsBesideEachOtherThatOpenMainAndBroadcastEach() {
        // A one-element array lets the anonymous receiver change the count, since a captured local
        // must be effectively final.
        final int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("new_notification"));
        // The id is read at the start and not assumed to be zero, so the test holds whatever value
        // earlier posts left in the static field.
        int id = MyFirebaseMessagingService.notificationId;

        service.onMessageReceived(message("Reminder", "Time for Dhuhr"));
        service.onMessageReceived(message("Reminder", "Time for Asr"));
        // LocalBroadcastManager delivers sendBroadcast through a handler on the main looper, so
        // both broadcasts arrive only after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        Notification first = shadowOf(notifications).getNotification(id);
        Notification second = shadowOf(notifications).getNotification(id + 1);
        assertEquals("Reminder", shadowOf(first).getContentTitle().toString());
        assertEquals("Time for Dhuhr", shadowOf(first).getContentText().toString());
        assertEquals("Time for Asr", shadowOf(second).getContentText().toString());
        // A plain text body makes the notification open MainActivity.
        assertEquals(MainActivity.class.getName(), contentIntent(first).getComponent().getClassName());
        assertEquals(2, broadcasts[0]);
    }

    @Test
    public void urlMessageOpensTheUrl() {
        int id = MyFirebaseMessagingService.notificationId;
        // The body is a URL padded with spaces, and the assertions expect the trimmed URL as the
        // data of an ACTION_VIEW intent.
        service.onMessageReceived(message("News", "  https://example.com/news  "));
        Intent open = contentIntent(shadowOf(notifications).getNotification(id));
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/news", open.getDataString());
    }

    @Test
    public void newTokenIsLogged() {
        service.onNewToken("token-123");
        // ShadowLog records log calls by tag, and the first entry under NEW_TOKEN must be the
        // token itself.
        assertEquals("token-123", ShadowLog.getLogsForTag("NEW_TOKEN").get(0).msg);
    }
}

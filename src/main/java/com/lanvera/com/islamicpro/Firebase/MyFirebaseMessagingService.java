package com.lanvera.com.islamicpro.Firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvera.com.islamicpro.MainActivity;
import com.lanvera.com.islamicpro.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * notificationId is static, so ids keep growing across messages for the life of the process.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static int notificationId = 1;
    /**
     * Runs after every incoming message. Receivers must register for the exact action
     * "new_notification".
     */
    private void broadcastNewNotification() {
        //Broadcast Notifications
        Intent intentBroadcast = new Intent("new_notification");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentBroadcast);
    }

    /**
     * messageBody must be non-null, because trim() is called on it. A body that trims to a valid
     * URL opens that URL; any other text opens MainActivity.
     */
    private void sendNotification(String messageBody, String title) {
        Intent intent;

        if(URLUtil.isValidUrl(messageBody.trim())) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(messageBody.trim()));
        } else {
            //If not a valid url open main activity
            intent = new Intent(this, MainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the notification's id, so each notification has its own
        // PendingIntent. FLAG_ONE_SHOT lets that PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSound);
        notificationBuilder.setContentIntent(pendingIntent);
        // The colour is an ARGB int: alpha 0xFF, then red, green and blue.
        notificationBuilder.setColor(0xFFFF0057);
        notificationBuilder.setLights(Color.RED, 1000, 300);
        /* Set priority of notification */
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // use a different id to prevent overriding previews notification
        // increase the value by 1 for future notification
        // This code will put a hard limit of 1 billion (1000 million) notifications.
        // If you hit that of notifications, it will reset to 0 then 1, 2, etc again
        if(notificationId>1073741824) {
            // The limit is 2^30. For example, once the id reaches 1073741825 it restarts at 0, so
            // the int never gets near overflow.
            notificationId = 0;
        }
        // The id is used first and then incremented, so successive notifications get 1, 2, 3 and
        // so on instead of replacing each other.
        notificationManager.notify(notificationId++, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The notification is posted before the broadcast, for every message.
        sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        //Also broadcast it
        broadcastNewNotification();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The value is logged at error level under the tag "NEW_TOKEN".
        Log.e("NEW_TOKEN",token);
    }
}

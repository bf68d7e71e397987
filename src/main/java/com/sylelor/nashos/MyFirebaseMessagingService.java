/*
 * Receives push messages and turns each data payload into a system notification. onInitialize
 * creates the shared ConfigValueProvider under a class lock if none exists yet. onMessageReceived
 * reads title, body and click_action from the data map and resolves click_action to an activity
 * class in the app package. It then creates the notification channel and posts the notification
 * under a fixed id, so the newest message replaces the last.
 */
package com.sylelor.nashos;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

import app.webview.ConfigValueProvider;

import com.google.firebase.messaging.FirebaseMessagingService;

import corecompat.AudioAttributesHelper;
import corecompat.NotificationBuilder;

import messaging.PushMessage;

import text.Strings;


public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Fetched on the first message and reused for later ones.
     */
    public NotificationManager notificationManager;
    // Makes sure the shared provider instance exists
    @Override
    public final void onInitialize() {
        // The null check sits inside the lock, so concurrent initializations create at most one
        // provider.
        synchronized (ConfigValueProvider.class) {
            if (ConfigValueProvider.instance == null) {
                ConfigValueProvider.instance = new ConfigValueProvider(0);
            }
        }
    }
    // Shows a notification built from the message data
    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        // A key missing from the data map yields null from the lookup.
        final String title = remoteMessage.getData().get("title");
        final String body = remoteMessage.getData().get("body");
        final String click_action = remoteMessage.getData().get("click_action");
        final String channel_id = getString(R.string.default_notification_channel_id);
        final String channel_name = getString(R.string.app_name);
        final String channel_description = getString(R.string.app_name);
        // click_action must be a simple class name in the app package; for example, "MainActivity"
        // resolves to com.sylelor.nashos.MainActivity.
        String activityName = Strings.concat("com.sylelor.nashos.", click_action);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE); }
        Class<?> cls = null;
        // An unknown name is logged and the notification is still posted, with an intent that
        // names no component.
        try { cls = Class.forName(activityName); } catch (ClassNotFoundException e) {
            e.printStackTrace(); }
        Intent intent = cls != null ? new Intent(this, cls) : new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // Request code 0 with FLAG_UPDATE_CURRENT makes every message update the same
        // PendingIntent instead of adding a new one; FLAG_IMMUTABLE keeps its intent from being
        // altered by the sender's receiver.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationChannel channel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(channel_description);
        // Creating a channel whose id already exists only updates its name and description, so
        // this can safely run on every message.
        notificationManager.createNotificationChannel(channel);
        NotificationBuilder builder = new NotificationBuilder(this, channel_id);
        builder.contentTitle = NotificationBuilder.limitText(title);
        builder.contentText = NotificationBuilder.limitText(body);
        builder.setAutoCancel(true);
        builder.notification.icon = R.drawable.ic_launcher;
        // The pattern waits 500 ms, then vibrates for 500 ms.
        builder.notification.vibrate = new long[]{500, 500};
        builder.notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.notification.audioStreamType = Notification.STREAM_DEFAULT;
        // Marks the sound as sonification for notification usage, alongside the legacy stream type
        // set above.
        builder.notification.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));
        builder.contentIntent = pendingIntent;
        builder.channelId = channel_id;
        // With the fixed id 1002, each new message replaces the previous notification instead of
        // stacking.
        notificationManager.notify(1002, builder.build());
    }
}

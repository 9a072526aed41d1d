package com.velraro.junaidalam.quranquiz.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import b.f.a.g;
import b.f.a.k;

import app.messaging.BundleMessage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.velraro.junaidalam.quranquiz.MessageActivity;
import com.velraro.junaidalam.quranquiz.R;

import java.util.Map;

public class FCMService extends FirebaseMessagingService {
    public k notificationManager;

    @Override
    public void a(BundleMessage message) {

        notificationManager = new k(this);
        Log.d("FCM", new StringBuilder("From: ").append(message.bundle.getString("from")).toString());

        BundleMessage.Notification notification = message.getNotification();

        // Check if message contains a data payload.
        Log.d("FCM", "MESSAGE: " + message.getData().get("chapter"));
        // A notification is sent only when the data map has entries. Its title and text are taken
        // from the message's notification part, and stay empty for a data-only message.
        if (message.getData().size() > 0) {
            Log.d("FCM", new StringBuilder("Message data payload: ").append(message.getData()).toString());
            sendNotification(notification != null ? notification.title : null,
                    notification != null ? notification.body : null, message.getData());
        }

        // Check if message contains a notification payload.
        if (notification != null) {
            Log.d("FCM", new StringBuilder("Message Notification Body: ").append(notification.body).toString());
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param title notification title.
     */
    public void sendNotification(String title, String msg, Map<String, String> mapmsg) {
        String channelId = "verses";
        Intent intent = new Intent(this, MessageActivity.class);
        // chapter must be a decimal integer string. A missing or non-numeric value makes parseInt
        // throw, and no notification is built.
        intent.putExtra("chapter", Integer.parseInt(mapmsg.get("chapter")));
        intent.putExtra("verse", mapmsg.get("verse"));
        intent.putExtra("mode", mapmsg.get("mode"));
        intent.putExtra("header", mapmsg.get("header"));
        intent.putExtra("message", mapmsg.get("message"));
        // If MessageActivity is already in the task, the activities above it are cleared and it
        // receives this intent instead of a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extras are replaced by the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Icon, title, text, priority, category, tap action and auto-cancel
        g notificationBuilder = new g(this, channelId);
        notificationBuilder.N.icon = R.drawable.toast_icon;
        notificationBuilder.c(title);
        notificationBuilder.b(msg);
        notificationBuilder.l = Notification.PRIORITY_HIGH;
        notificationBuilder.A = Notification.CATEGORY_MESSAGE;
        notificationBuilder.f = pendingIntent;
        notificationBuilder.a(true);

        Notification notification = notificationBuilder.a();

        notificationManager.a(1, notification);
    }

}

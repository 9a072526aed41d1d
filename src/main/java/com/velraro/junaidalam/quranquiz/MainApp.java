/*
 * Registers the two notification channels the app posts to when the process starts on Android 8.0
 * (API 26) or later: verses at high importance and message at low importance.
 */
package com.velraro.junaidalam.quranquiz;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

// For creating notification channels
public class MainApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels only exist from API 26, so nothing is registered on older
        // versions. Running this on every launch is harmless, because creating a channel whose id
        // already exists does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel versesChannel = new NotificationChannel("verses",
                    "Channel 1", NotificationManager.IMPORTANCE_HIGH);
            versesChannel.setDescription("This is Channel 1");
            final NotificationChannel messageChannel = new NotificationChannel("message",
                    "Channel 2", NotificationManager.IMPORTANCE_LOW);
            messageChannel.setDescription("This is Channel 2");
            final NotificationManager manager = getSystemService(NotificationManager.class);
            // getSystemService can return null, in which case no channel is created.
            if (manager != null) {
                manager.createNotificationChannel(versesChannel);
                manager.createNotificationChannel(messageChannel);
            }
        }
    }
}

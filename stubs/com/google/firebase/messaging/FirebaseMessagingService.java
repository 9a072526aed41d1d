package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.messaging.BundleMessage;
import app.messaging.IntentReceiver;
import app.messaging.IntentTask;

import c.b.b.a.j.h;

/**
 * Stand-in for the push host's service part: runs each delivered intent as an IntentTask and hands
 * the BundleMessage made from its extras to a().
 */
public class FirebaseMessagingService extends Service implements IntentReceiver {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        h<Void> source = new h<Void>();
        // Runs the intent at once on the calling thread, whereas Firebase's service hands it to a
        // background executor.
        new IntentTask(this, intent, source).run();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        a(new BundleMessage(extras == null ? new Bundle() : extras));
    }

    /** Called with each received message. */
    public void a(BundleMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

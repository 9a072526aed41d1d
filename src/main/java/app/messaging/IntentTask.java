/*
 * Runs intentReceiver.handleIntent on the stored Intent as a Runnable, then calls
 * taskSource.a.a(null).
 */
package app.messaging;

import android.content.Intent;

import c.b.b.a.j.h;

public final class IntentTask implements Runnable {

    public final IntentReceiver intentReceiver;
    public final Intent intent;
    public final h taskSource;

    public IntentTask(IntentReceiver intentReceiver, Intent intent, h taskSource) {
        this.intentReceiver = intentReceiver;
        this.intent = intent;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        try {
            intentReceiver.handleIntent(intent);
        } finally {
            taskSource.a.a(null);
        }
    }
}

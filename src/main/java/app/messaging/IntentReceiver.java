package app.messaging;

import android.content.Intent;

/**
 * Takes one delivered intent; IntentTask hands each intent to it.
 */
public interface IntentReceiver {
    void handleIntent(Intent intent);
}

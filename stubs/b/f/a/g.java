package b.f.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder: fills an android.app.Notification
 * through Notification.Builder on the given channel.
 */
public class g {
    public final Context context;
    public final String channelId;
    /** Carries the small icon. */
    public Notification N = new Notification();
    /** Priority. */
    public int l;
    /** Category. */
    public String A;
    /** Tap action. */
    public PendingIntent f;
    public CharSequence title;
    public CharSequence text;
    public boolean autoCancel;

    public g(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public g c(CharSequence title) {
        this.title = title;
        return this;
    }

    public g b(CharSequence text) {
        this.text = text;
        return this;
    }

    public g a(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        // Only the icon is taken from N; the compat builder also copies N's other fields, such as
        // when and defaults, into the notification.
        return new Notification.Builder(context, channelId)
                .setSmallIcon(N.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(l)
                .setCategory(A)
                .setContentIntent(f)
                .setAutoCancel(autoCancel)
                .build();
    }
}

package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.a.a.C;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message held in a Bundle: "from" is the sender, "title" and "body" the notification part,
 * and every other string value the data map.
 */
public final class BundleMessage implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<BundleMessage> CREATOR = new BundleCreator();

    public final Bundle bundle;

    public BundleMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data map. */
    public final Map<String, String> getData() {
        Map<String, String> data = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("title") && !key.equals("body")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification part, or null when the bundle has neither a title nor a body. */
    public final Notification getNotification() {
        if (!bundle.containsKey("title") && !bundle.containsKey("body")) {
            return null;
        }
        return new Notification(bundle.getString("title"), bundle.getString("body"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the layout that BundleCreator reads: the bundle as field 2 of one object. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(C.OBJECT);
        int body = startSized(out);
        out.writeInt(2);
        int field = startSized(out);
        out.writeBundle(bundle);
        endSized(out, field);
        endSized(out, body);
    }

    private static int startSized(Parcel out) {
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void endSized(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}

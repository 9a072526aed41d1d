/*
 * Holds an image URL plus task and stream fields; create parses a string into one, and closeStream
 * closes a stream, handling close failures differently when an earlier error is given.
 */
package app.messaging;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class ImageFetcher implements Closeable {

    public final URL url;

    public c.b.b.a.j.g<Bitmap> task;
    public volatile InputStream stream;

    public ImageFetcher(URL url) {
        this.url = url;
    }

    @Override
    public final void close() {
        c.b.b.a.g.e.g.a(this.stream);
    }

    public static ImageFetcher create(String str) {
        // Null or empty strings and malformed URLs both give null, so callers must check the
        // result.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new ImageFetcher(new URL(str));
        } catch (MalformedURLException e) {
            Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + str);
            return null;
        }
    }

    public static void closeStream(Throwable error, InputStream inputStream) throws IOException {
        // With an earlier error, a close failure is passed along with it to c.b.b.a.g.e.j.a.a
        // instead of replacing it; otherwise any close exception propagates.
        if (error != null) {
            try {
                inputStream.close();
            } catch (Throwable closeError) {
                c.b.b.a.g.e.j.a.a(error, closeError);
            }
        } else {
            inputStream.close();
        }
    }
}

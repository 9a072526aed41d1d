package c.b.b.a.g.e;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the play-services I/O helper: closes quietly.
 */
public final class g {
    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // A failed close is not the caller's concern.
        }
    }
}

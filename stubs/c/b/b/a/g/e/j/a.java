package c.b.b.a.g.e.j;

/**
 * Stand-in for the play-services throwable helper: keeps a second failure on the first.
 */
public final class a {
    public static void a(Throwable error, Throwable suppressed) {
        error.addSuppressed(suppressed);
    }
}

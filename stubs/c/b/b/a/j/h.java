package c.b.b.a.j;

/**
 * Stand-in for the play-services task source: `a` is the task it completes with a.a(result).
 */
public class h<T> {
    public final g<T> a = new g<T>();
}

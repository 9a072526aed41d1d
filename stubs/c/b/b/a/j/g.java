package c.b.b.a.j;

/**
 * Stand-in for the play-services task: holds the result once its source sets it.
 */
public class g<T> {
    public boolean complete;
    public T result;

    /**
     * A second call overwrites the result, whereas a play-services task throws once it is already
     * complete.
     */
    public void a(T result) {
        this.result = result;
        complete = true;
    }
}

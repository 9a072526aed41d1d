package b.a.a;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base: a plain android.app.Activity whose i() hands
 * out the platform action bar under the support library's short method names.
 */
public class m extends Activity {

    /**
     * Makes a new wrapper on each call, where AppCompatActivity hands back one shared action bar.
     */
    public a i() {
        return new a(getActionBar());
    }
}

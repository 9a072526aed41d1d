package b.a.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's action bar: hands each call on to the platform ActionBar.
 */
public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    public void c(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Shows the Up button. */
    public void d(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}

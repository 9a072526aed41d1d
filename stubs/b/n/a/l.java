package b.n.a;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the support library's divider decoration: the theme's list divider, drawn between
 * the rows of a vertical RecyclerView.
 */
public class l extends RecyclerView.ItemDecoration {
    /**
     * Ignores orientation, whereas the real divider decoration draws between columns when it is
     * given a horizontal one.
     */
    public l(Context context, int orientation) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attrs.getDrawable(0);
        attrs.recycle();
    }
}

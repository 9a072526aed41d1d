package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager: RecyclerView lays its rows out in one
 * vertical list.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The empty body does no layout, unlike the real LinearLayoutManager; this stub's RecyclerView
     * stacks rows as a ListView anyway.
     */
    public LinearLayoutManager(Context context) {
    }
}

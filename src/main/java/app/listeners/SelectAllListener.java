/*
 * Checking or unchecking the select-all control gives the first itemCount chapters in the adapter
 * that same state, then calls chapterAdapter.a.a().
 */
package app.listeners;

import android.widget.CompoundButton;

import app.adapter.ChapterAdapter;

import com.velraro.junaidalam.quranquiz.MainActivity;

public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ChapterAdapter chapterAdapter;

    public SelectAllListener(MainActivity activity, ChapterAdapter chapterAdapter) {
        this.chapterAdapter = chapterAdapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // The loop is bounded by itemCount rather than chapters.size(), so only that many entries
        // change.
        for (int i = 0; i < chapterAdapter.itemCount; ++i) {
            chapterAdapter.chapters.get(i).setSelected(isChecked);
        }
        chapterAdapter.a.a();

    }
}

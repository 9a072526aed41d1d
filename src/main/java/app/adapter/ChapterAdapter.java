package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ChapterItem;

import com.velraro.junaidalam.quranquiz.R;

import java.util.ArrayList;

/**
 * One row per chapter, its check box bound to the chapter's selected flag.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.Holder> {
    public final ArrayList<ChapterItem> chapters;
    public final int itemCount;

    public ChapterAdapter(ArrayList<ChapterItem> chapters) {
        this.chapters = chapters;
        this.itemCount = chapters.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ChapterItem chapter = chapters.get(position);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(chapter.name);
        holder.checkBox.setChecked(chapter.selected);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chapter.setSelected(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public Holder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.chapterCheckBox);
        }
    }
}

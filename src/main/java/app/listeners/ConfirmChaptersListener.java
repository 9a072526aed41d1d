/*
 * On click, collects the selected chapters of activity.suras (their names, their indices and the
 * sum of their ayah counts) and, if at least four are chosen, starts ShowSelectedChaptersActivity
 * with them in a Bundle.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velraro.junaidalam.quranquiz.MainActivity;
import com.velraro.junaidalam.quranquiz.ShowSelectedChaptersActivity;

import java.util.ArrayList;

public class ConfirmChaptersListener implements View.OnClickListener {
    public final MainActivity activity;

    public ConfirmChaptersListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> selectedChaptersNames = new ArrayList<>();
        // Cleared first so that repeated clicks rebuild the index list instead of appending to it;
        // the list stays rebuilt even when the click is rejected below.
        activity.selectedChapters.clear();
        int totalAyahs = 0;
        for (int i = 0; i < activity.suras.size(); i++) {
            if (activity.suras.get(i).selected) {
                // For a name like "X (7 ayahs)", the text after "(" is "7 ayahs)", and its first
                // space-separated token parses to 7.
                totalAyahs += Integer.parseInt(activity.suras.get(i).name.split("\\(")[1].split(" ")[0]);
                selectedChaptersNames.add(activity.suras.get(i).name);
                activity.selectedChapters.add(i);
            }
        }


        if (selectedChaptersNames.size() < 4) {
            MainActivity.showMessage(activity, "Please select at least 4 chapters!");
            return;
        }
        Intent intent = new Intent(activity.getApplicationContext(), ShowSelectedChaptersActivity.class);

        Bundle b = new Bundle();
        b.putStringArrayList("selectedChapters", selectedChaptersNames);
        b.putIntegerArrayList("selectedChapterNumbers", activity.selectedChapters);
        b.putInt("totalAyahs", totalAyahs);
        intent.putExtras(b);
        activity.startActivity(intent);
    }
}

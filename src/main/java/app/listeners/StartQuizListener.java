/*
 * On click, starts QuizActivity with a Bundle that holds the activity's stored chapter numbers and
 * the question count from getSelectedTotal.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velraro.junaidalam.quranquiz.QuizActivity;
import com.velraro.junaidalam.quranquiz.ShowSelectedChaptersActivity;

public class StartQuizListener implements View.OnClickListener {
    public final ShowSelectedChaptersActivity activity;

    public StartQuizListener(ShowSelectedChaptersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), QuizActivity.class);

        Bundle b = new Bundle();
        b.putIntegerArrayList("selectedChapterNumbers", activity.chapterNumbers);
        // The count is read at click time, so it reflects the activity's state when the button is
        // pressed, not when this listener was built.
        b.putInt("numOfQuestions", ShowSelectedChaptersActivity.getSelectedTotal(activity));
        intent.putExtras(b);
        activity.startActivity(intent);
    }
}

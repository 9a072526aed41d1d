/*
 * Wraps one call as a Runnable that shows the quiz-over popup for the stored quiz, using the
 * activity's quizLayout and chapterStats as they are when run executes.
 */
package app.listeners;

import b.a.a.m;

import app.popup.PopupHelper;

import com.velraro.junaidalam.quranquiz.QuizActivity;

public class QuizLoadTask implements Runnable {
    public final m quiz;
    public final QuizActivity activity;

    public QuizLoadTask(QuizActivity activity, m quiz) {
        this.activity = activity;
        this.quiz = quiz;
    }

    @Override
    public void run() {
        PopupHelper.showQuizOverPopup(quiz, activity.quizLayout, activity.chapterStats);
    }

}

package com.velraro.junaidalam.quranquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import app.model.Chapter;
import app.popup.PopupHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

/** Setting up the quiz and taking it. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void translationOff() {
        PopupHelper.showTranslation = false;
    }

    static ShowSelectedChaptersActivity setUp(int... rows) {
        Intent intent = ChapterSelectionTest.confirm(ChapterSelectionTest.start(), rows);
        return Robolectric.buildActivity(ShowSelectedChaptersActivity.class, intent).setup().get();
    }

    static QuizActivity startQuiz(ShowSelectedChaptersActivity setUp, int size) {
        setUp.findViewById(size == 10 ? R.id.total_10 : size == 20 ? R.id.total_20 : R.id.total_100).performClick();
        setUp.findViewById(R.id.startTest).performClick();
        return Robolectric.buildActivity(QuizActivity.class, shadowOf(setUp).getNextStartedActivity()).setup().get();
    }

    static RadioButton option(QuizActivity quiz, int index) {
        return quiz.findViewById(new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}[index - 1]);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    @Test
    public void setUpEnablesSizesAndLanguagesAndStartsTheQuiz() {
        ShowSelectedChaptersActivity setUp = setUp(0, 2, 5, 7);
        assertEquals("4 chapters selected", text(setUp, R.id.selectedHeadingText));
        assertEquals(4, ((ListView) setUp.findViewById(R.id.selectedChaptersListview)).getAdapter().getCount());
        assertTrue(setUp.total50Button.isEnabled());
        assertFalse(setUp.total100Button.isEnabled());
        assertFalse(setUp.hindiButton.isEnabled());

        setUp.findViewById(R.id.translate).performClick();
        assertTrue(setUp.hindiButton.isEnabled());
        assertTrue(PopupHelper.showTranslation);
        setUp.hindiButton.performClick();
        assertEquals("quran_hindi.json", PopupHelper.fileName);
        setUp.findViewById(R.id.noTranslation).performClick();
        assertFalse(setUp.urduButton.isEnabled());
        assertFalse(PopupHelper.showTranslation);

        setUp.total50Button.performClick();
        setUp.findViewById(R.id.startTest).performClick();
        Intent intent = shadowOf(setUp).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(0, 2, 5, 7), intent.getIntegerArrayListExtra("selectedChapterNumbers"));
        assertEquals(50, intent.getIntExtra("numOfQuestions", 0));
    }

    @Test
    public void aWholeQuizIsGradedCountedAndEndsWithTheQuizOverPopup() {
        QuizActivity quiz = startQuiz(setUp(0, 3, 4, 7), 10);
        HashMap<String, int[]> expected = new HashMap<String, int[]>();
        for (int i = 0; i < 10; i++) {
            Chapter question = quiz.questions.get(i);
            assertEquals("Question " + (i + 1) + " of 10", text(quiz, R.id.status));
            assertEquals(question.text, text(quiz, R.id.ayaText));
            int correct = quiz.correctIndex;
            assertEquals(question.name, option(quiz, correct).getText().toString());
            int picked = i % 3 == 0 ? correct % 4 + 1 : correct;
            String pickedName = option(quiz, picked).getText().toString();
            option(quiz, picked).performClick();
            quiz.answerButton.performClick();

            expected.computeIfAbsent(pickedName, k -> new int[2])[picked == correct ? 0 : 1]++;
            assertEquals(color(picked == correct ? R.color.colorCorrectAnswer : R.color.colorWrongAnswer),
                    option(quiz, picked).getCurrentTextColor());
            assertEquals(color(R.color.colorCorrectAnswer), option(quiz, correct).getCurrentTextColor());
            assertEquals(question.name + " Verse no: " + question.verseNumber,
                    text(ShadowToast.getLatestToast().getView(), R.id.customToastText));
            int wrong = i / 3 + 1;
            assertEquals("Correct: " + (i + 1 - wrong) + "\nWrong: " + wrong, text(quiz, R.id.score));
            assertFalse(option(quiz, 1).isEnabled());
            quiz.answerButton.performClick();
        }
        assertFalse(quiz.answerButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String over = text(popup.getContentView(), R.id.popupText);
        for (String name : expected.keySet()) {
            assertTrue(over, over.contains(name + ": " + expected.get(name)[0] + " right, " + expected.get(name)[1] + " wrong"));
        }
        assertTrue(over, over.endsWith("Total: 6 right, 4 wrong"));
        popup.getContentView().findViewById(R.id.popupYes).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answeringWithNothingPickedPromptsAndNextWaitsForAGradedAnswer() {
        QuizActivity quiz = startQuiz(setUp(0, 3, 4, 7), 10);
        quiz.answerButton.performClick();
        assertEquals("Please select your answer!", ShadowToast.getTextOfLatestToast());
        assertEquals("Next", quiz.answerButton.getText().toString());
        quiz.answerButton.performClick();
        assertEquals("Please confirm your answer!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, quiz.currentIndex);
        assertEquals("Correct: 0\nWrong: 0", text(quiz, R.id.score));
    }

    @Test
    public void translationShowsTheChosenLanguageUnderEachVerseOnlyWhenOn() {
        ShowSelectedChaptersActivity setUp = setUp(0, 3, 4, 7);
        setUp.findViewById(R.id.translate).performClick();
        setUp.hindiButton.performClick();
        QuizActivity quiz = startQuiz(setUp, 10);
        assertEquals(View.VISIBLE, quiz.ayaTextTranslated.getVisibility());
        assertEquals("Hindi " + text(quiz, R.id.ayaText), text(quiz, R.id.ayaTextTranslated));

        setUp.findViewById(R.id.noTranslation).performClick();
        assertEquals(View.GONE, startQuiz(setUp, 10).ayaTextTranslated.getVisibility());
    }

    @Test
    public void aVerseThatAnotherOptionsChapterHoldsGivesTheHintAndCountsAsRight() {
        QuizActivity quiz = startQuiz(setUp(0, 2, 5, 7), 10);
        Chapter shared = new Chapter();
        shared.name = "Sura 3";
        shared.number = 3;
        shared.setVerseNumber(2);
        shared.setText("3:2 and 6:4");
        quiz.questions.set(0, shared);
        quiz.showQuestion();
        int hint = quiz.hintIndex;
        assertEquals("Sura 6", option(quiz, hint).getText().toString());

        option(quiz, hint).performClick();
        quiz.answerButton.performClick();
        assertEquals("Correct: 1\nWrong: 0", text(quiz, R.id.score));
        assertEquals(color(R.color.colorCorrectAnswer), option(quiz, hint).getCurrentTextColor());
        assertEquals("Sura 3 Verse no: 2\n\nSura 6 Verse no: 4",
                text(ShadowToast.getLatestToast().getView(), R.id.customToastText));
        assertEquals(1, quiz.chapterStats.get("Sura 6").correct);
    }

    @Test
    public void quizSizesDrawFromTheirTiersVerses() {
        QuizActivity twenty = startQuiz(setUp(0, 1, 2, 3), 20);
        assertEquals("Question 1 of 20", text(twenty, R.id.status));
        for (Chapter question : twenty.questions) {
            assertTrue(question.name + " " + question.verseNumber,
                    question.number > 2 || question.verseNumber <= 11);
        }
        QuizActivity hundred = startQuiz(setUp(0, 1, 2, 3), 100);
        assertEquals(100, hundred.questions.size());
        assertEquals(4, hundred.choices.size());
    }
}

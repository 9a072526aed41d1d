package app.model;

import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * The state of one question. The static counters hold the quiz's right (correctCount) and wrong
 * (wrongCount) answers.
 */
public class QuizState {
    public static int correctCount = 0;
    public static int wrongCount = 0;

    /** True once the question is graded. */
    public boolean finished = false;
    /** The chosen option, 1..4. */
    public int chosenOption = 0;
    /** [correct position, hint position], both 1-based, 0 for no hint. */
    public ArrayList<Integer> answerPositions = new ArrayList<Integer>();
    /** The option texts shown when the question is shown again. */
    public String[] answers = new String[4];

    public void setChosenOption(int chosenOption) {
        this.chosenOption = chosenOption;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void checkOption(RadioButton option) {
        option.setChecked(true);
    }

    public void uncheckOption(RadioButton option) {
        option.setChecked(false);
    }
}

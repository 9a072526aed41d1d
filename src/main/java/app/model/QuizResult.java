package app.model;

/**
 * Right and wrong answers counted for one chapter.
 */
public class QuizResult {
    public int correct;
    public int wrong;
}

package app.model;

/**
 * A chapter, or one verse of it: verseNumber is the 1-based verse number, text the verse text and
 * translation its text from the second file.
 */
public class Chapter {
    public String name;
    public int number;
    public int verseNumber;
    public String text;
    public String translation;

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}

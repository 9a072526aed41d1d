package app.model;

/**
 * A chapter, or one verse of it: count is the 1-based verse number, translation the verse text and
 * transliteration its text from the second file.
 */
public class Chapter {
    public String name;
    public int number;
    public int count;
    public String translation;
    public String transliteration;

    public void setCount(int count) {
        this.count = count;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }
}

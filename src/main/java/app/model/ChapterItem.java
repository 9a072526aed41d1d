package app.model;

/**
 * One row of the chapter list: the name as shown and whether it is ticked.
 */
public class ChapterItem {
    public String name;
    public boolean selected;

    public ChapterItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

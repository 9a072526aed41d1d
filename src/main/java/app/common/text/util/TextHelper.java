package app.common.text.util;

public final class TextHelper {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}

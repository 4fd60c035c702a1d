/*
 * Wraps a StringBuilder so appends chain and toString gives the text; a null start becomes the
 * text "null", as StringBuilder does with a null String.
 */
package common.text;

/** Builds a string in one chained expression: TextBuilder.start("a").append(1).toString(). */
public class TextBuilder {

    private final StringBuilder buffer;

    private TextBuilder(String text) {
        this.buffer = new StringBuilder(text == null ? "null" : text);
    }

    public static TextBuilder start(String text) {
        return new TextBuilder(text);
    }

    public TextBuilder append(Object value) {
        buffer.append(value);
        return this;
    }

    public TextBuilder append(int value) {
        buffer.append(value);
        return this;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}

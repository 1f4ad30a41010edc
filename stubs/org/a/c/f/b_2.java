// Stand-in for AndEngine's Text (obfuscated as org.a.c.f.b_2): keeps its string and sizes itself roughly; draws nothing.
package org.a.c.f;

/**
 * A text: as wide as its longest line at about half the font size per character, as high as its lines.
 */
public class b_2 extends org.a.c.d.a_2 {
    private final org.a.f.a.Font font;
    private CharSequence text;

    public b_2(final float x, final float y, final org.a.f.a.Font font, final CharSequence text, final c options,
            final org.a.f.e.e vertexBufferObjectManager) {
        this(x, y, font, text, vertexBufferObjectManager);
    }

    public b_2(final float x, final float y, final org.a.f.a.Font font, final CharSequence text,
            final org.a.f.e.e vertexBufferObjectManager) {
        super(x, y, 0, 0);
        this.font = font;
        a(text);
    }

    /** Sets the text and resizes. */
    public void a(final CharSequence text) {
        this.text = text;
        int longest = 0;
        final String[] lines = text.toString().split("\n", -1);
        for (final String line : lines) {
            longest = Math.max(longest, line.length());
        }
        setSize(longest * this.font.d() * 0.5f, lines.length * this.font.d());
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}

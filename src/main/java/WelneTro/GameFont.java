/*
 * Wraps the device's small plain system font, so all text uses one font and one line height;
 * GameData measures and draws through it.
 */
package WelneTro;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** The game's text font: the device's own small system font, which fits the 12 px rows of the lists. */
public final class GameFont {

    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    /** Draws s in colour with its top left corner at x, y. */
    public final void drawString(Graphics g, String s, int x, int y, int colour) {
        g.setFont(font);
        g.setColor(colour);
        // TOP | LEFT anchors the text by its top-left corner, which matches the black box
        // drawLabel fills from the same y.
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** The width of s in pixels. */
    public final int stringWidth(String s) {
        return font.stringWidth(s);
    }

    /** The height of one line in pixels. */
    public final int lineHeight() {
        return font.getHeight();
    }
}

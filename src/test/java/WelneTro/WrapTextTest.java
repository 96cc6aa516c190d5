/*
 * Checks wrapText, which splits text at spaces and at "|" into lines no wider than the given
 * width. It keeps only as many lines as fit in the given height. Text 52 is wrapped to confirm
 * that no word is lost or split.
 */
package WelneTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WrapTextTest {

    @Test
    public void linesBreakAtSpacesAndBarsWithinTheWidthAndHeight() throws Exception {
        Phone.start();
        GameData data = Phone.data();
        // Each "|" ends a line, so "||" yields an empty line and a trailing "|" yields an empty
        // last line.
        assertArrayEquals(new String[] {"Level 1", "", "Go", ""}, data.wrapText(GameData.font, "Level 1||Go|", 160, 900, 2));
        String[] lines = Phone.wrapped(52);
        for (String line : lines) {
            assertTrue(line, GameData.font.stringWidth(line) <= 160);
        }
        // Joining the lines gives back the same words as splitting the text on spaces and bars.
        assertArrayEquals(GameData.texts[52].split("[ |]+"), String.join(" ", lines).trim().split(" +"));
        // A height of 2 × (lineHeight + 2) keeps only 2 of the 3 lines.
        assertEquals(2, data.wrapText(GameData.font, "a|b|c|", 160, 2 * (GameData.font.lineHeight() + 2), 2).length);
    }
}

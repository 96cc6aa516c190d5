/*
 * Checks the mode choice, screen 5: LEFT and RIGHT move between the two modes, wrapping at either
 * end, and each switch shows that mode's text, 53 or 54, from the top. UP and DOWN scroll the text
 * with a view of 9 lines, and BACK returns to screen 4.
 */
package WelneTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameModeTest {

    @Test
    public void leftAndRightSwitchTheModesWithTheirDescriptionsAndUpAndDownScroll() throws Exception {
        Phone.startAtMenu();
        Phone.keys(Phone.FIRE);
        assertEquals(5, Phone.screen());
        assertDescription(0);
        Phone.keys(Phone.RIGHT);
        assertDescription(1);
        Phone.keys(Phone.RIGHT);
        assertDescription(0);
        Phone.keys(Phone.LEFT);
        assertDescription(1);
        Phone.keys(Phone.LEFT);
        // Twenty presses go past the end to show that scrolling stops at the last full view.
        for (int key = 0; key < 20; key++) {
            Phone.keys(Phone.DOWN);
        }
        assertEquals(GameData.textLines.length - 9, Phone.menu("listOffset"));
        Phone.keys(Phone.UP);
        assertEquals(GameData.textLines.length - 10, Phone.menu("listOffset"));
        Phone.keys(Phone.BACK);
        assertEquals(4, Phone.screen());
    }

    /**
     * Each switch must reset listOffset to 0 as well as changing the lines.
     */
    private static void assertDescription(int mode) throws Exception {
        assertEquals(mode, Phone.menu("modeIndex"));
        assertEquals(0, Phone.menu("listOffset"));
        assertArrayEquals(Phone.wrapped(53 + mode), GameData.textLines);
    }
}

/*
 * Checks help, screen 12: seven pages, texts 52 to 58, turn with LEFT and RIGHT and wrap at both
 * ends. Each page opens at the top and scrolls with UP and DOWN in a view of 11 lines; BACK
 * returns to screen 4.
 */
package WelneTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelpTest {

    @Test
    public void sevenPagesTurnWithLeftAndRightAndScrollWithUpAndDown() throws Exception {
        Phone.startAtMenu();
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
        assertEquals(12, Phone.screen());
        assertPage(0);
        for (int key = 0; key < 20; key++) {
            Phone.keys(Phone.DOWN);
        }
        assertEquals(GameData.textLines.length - 11, Phone.menu("listOffset"));
        Phone.keys(Phone.UP);
        assertEquals(GameData.textLines.length - 12, Phone.menu("listOffset"));
        Phone.keys(Phone.LEFT);
        // LEFT on the first page wraps to the last, page 6.
        assertPage(6);
        for (int page = 0; page < 7; page++) {
            // Seven RIGHT presses from page 6 wrap to 0 and then step through every page.
            Phone.keys(Phone.RIGHT);
            assertPage(page);
        }
        Phone.keys(Phone.BACK);
        assertEquals(4, Phone.screen());
    }

    private static void assertPage(int page) throws Exception {
        assertEquals(page, Phone.menu("pageNumber"));
        assertEquals(0, Phone.menu("listOffset"));
        assertArrayEquals(Phone.wrapped(52 + page), GameData.textLines);
    }
}

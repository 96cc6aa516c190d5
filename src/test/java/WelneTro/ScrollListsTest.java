/*
 * Opens the credits list and then the links list with linkMode 1. Each is scrolled past its end
 * and one step back, and BACK returns to the menu. The scroll offset stops at the list length
 * minus 11.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScrollListsTest {

    @Test
    public void creditsAndLinksScrollWithinTheirLinesAndGoBack() throws Exception {
        Phone.startAtMenu("linkMode: 1");
        // From row 0, UP wraps to Exit and the next UP reaches row 5, credits (screen 11).
        Phone.keys(Phone.UP, Phone.UP, Phone.FIRE);
        assertEquals(11, Phone.screen());
        scrollToTheEndAndBack(GameData.creditLines.length);
        // BACK left the cursor on row 0, so DOWN reaches the links row.
        Phone.keys(Phone.DOWN, Phone.FIRE);
        assertEquals(15, Phone.screen());
        scrollToTheEndAndBack(GameData.linkLines.length);
    }

    private static void scrollToTheEndAndBack(int lines) throws Exception {
        // Pressing DOWN once per line is more than enough to reach the end, so the offset must
        // have stopped at its limit; 20 lines would stop at 9.
        for (int key = 0; key < lines; key++) {
            Phone.keys(Phone.DOWN);
        }
        assertEquals(lines - 11, Phone.menu("scrollOffset"));
        Phone.keys(Phone.UP);
        assertEquals(lines - 12, Phone.menu("scrollOffset"));
        Phone.keys(Phone.BACK);
        assertEquals(4, Phone.screen());
    }
}

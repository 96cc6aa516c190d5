/*
 * With default settings, walks a six-row menu, then confirms Exit and checks that the MIDlet ends.
 */
package WelneTro;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuPlainTest {

    @Test
    public void sixRowsOpenTheirScreensAndExitEndsTheMidlet() throws Exception {
        Phone.startAtMenu();
        Phone.walkMenu(5, 10, 13, 12, 11);
        // The last key walkMenu used to move the cursor was UP onto Exit, so FIRE asks the exit
        // question and YES answers it.
        Phone.keys(Phone.FIRE, Phone.YES);
        assertTrue(Phone.ended());
    }
}

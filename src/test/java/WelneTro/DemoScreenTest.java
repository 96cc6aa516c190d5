/*
 * Checks the offer screen with offerMode 2: DOWN and FIRE on the menu open screen 16, whose lines
 * scroll with a view of 11. BACK returns to screen 4, and FIRE there ends the app and requests the
 * offer URL.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DemoScreenTest {

    @Test
    public void scrollsGoesBackAndTheBuyRowRequestsTheOfferUrl() throws Exception {
        Phone.startAtMenu("offerMode: 2");
        Phone.keys(Phone.DOWN, Phone.FIRE);
        assertEquals(16, Phone.screen());
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN);
        assertEquals(GameData.offerLines.length - 11, Phone.menu("scrollOffset"));
        Phone.keys(Phone.UP);
        // UP scrolls back a single line from the end.
        assertEquals(GameData.offerLines.length - 12, Phone.menu("scrollOffset"));
        Phone.keys(Phone.BACK);
        assertEquals(4, Phone.screen());
        Phone.keys(Phone.FIRE);
        assertTrue(Phone.ended());
        assertTrue(Phone.urls.contains("http://localhost/buy"));
    }
}

/*
 * Checks the demo round with offerMode 2: the round starts in single level mode on level 0 with
 * difficulty put back to 0. Three FIRE keys are its three shots, and as offerMode isn't "0",
 * setState(0) opens the offer details, screen 17. Those scroll, BACK goes to screen 4, and
 * confirming there ends the app and requests the offer URL.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DemoRoundTest {

    @Test
    public void theDemoRoundEndsOnTheOfferDetailsWhichScrollGoBackOrBuy() throws Exception {
        Phone.startAtMenu("offerMode: 2");
        PlayerState.difficulty = 2;
        Phone.keys(Phone.DOWN, Phone.FIRE, Phone.FIRE);
        assertEquals(1, GameData.gameMode);
        assertEquals(0, GameData.level);
        assertEquals(0, PlayerState.difficulty);
        // FIRE carries the 0x10 bit, so each press is a shot wherever the marker is, and the third
        // ends the round.
        Phone.keys(Phone.FIRE, Phone.FIRE, Phone.FIRE);
        assertEquals(17, Phone.screen());
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN);
        // Scrolling stops where the last 11 lines fill the view.
        assertEquals(GameData.offerDetailLines.length - 11, Phone.menu("scrollOffset"));
        Phone.keys(Phone.BACK);
        assertEquals(4, Phone.screen());
        Phone.keys(Phone.DOWN, Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE);
        assertEquals(17, Phone.screen());
        // A second visit opens the details at the top again.
        assertEquals(0, Phone.menu("scrollOffset"));
        Phone.keys(Phone.FIRE);
        assertTrue(Phone.ended());
        assertTrue(Phone.urls.contains("http://localhost/buy"));
    }
}

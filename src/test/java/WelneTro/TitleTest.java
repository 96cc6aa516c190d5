/*
 * With shortIntro set, the intro shows one logo before the title screen, and YES on the title
 * opens the menu. By then the arrow sprite and all text lists are loaded.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class TitleTest {

    @Test
    public void shortIntroShowsOneLogoAndTheTitleOpensTheMenu() throws Exception {
        Phone.start("shortIntro: TRUE");
        Phone.keys(Phone.YES, Phone.FIRE);
        // One FIRE has passed the single logo, leaving introStage at 1.
        assertEquals(1, Phone.menu("introStage"));
        Phone.keys(Phone.FIRE);
        assertEquals(3, Phone.screen());
        Phone.keys(Phone.YES);
        assertEquals(4, Phone.screen());
        // The credit, link and offer lines are loaded by the time the menu appears.
        assertNotNull(GameData.arrowSprite);
        assertEquals("Design", GameData.creditLines[0]);
        assertNotNull(GameData.linkLines);
        assertNotNull(GameData.offerLines);
        assertNotNull(GameData.offerDetailLines);
    }
}

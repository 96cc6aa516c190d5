/*
 * Checks the records screen: up and down step through the five level records with wrap-around, and
 * right and left switch between the level list and the career record. The records are set in
 * memory after the menu is reached, and the screen shows them as "initials score".
 */
package WelneTro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RecordsTest {

    @Test
    public void showsEachLevelRecordAndTheCareerRecord() throws Exception {
        Phone.startAtMenu();
        PlayerState.levelRecords[2] = 120;
        PlayerState.levelInitials[2] = "BOB".getBytes();
        PlayerState.levelRecords[4] = 40;
        PlayerState.careerInitials = "CAT".getBytes();
        PlayerState.bestTotal = 900;
        // Row 1 of the main menu opens records (screen 10), starting at level 0 with the default
        // initials.
        Phone.keys(Phone.DOWN, Phone.FIRE);
        assertEquals(10, Phone.screen());
        assertEquals("AAA 0", GameData.tempText);
        Phone.keys(Phone.DOWN, Phone.DOWN);
        assertEquals("BOB 120", GameData.tempText);
        // Three presses of UP from level 2 go 1, 0, then wrap to 4, whose initials are still the
        // default AAA.
        Phone.keys(Phone.UP, Phone.UP, Phone.UP);
        assertEquals("AAA 40", GameData.tempText);
        // DOWN from level 4 wraps back to level 0.
        Phone.keys(Phone.DOWN);
        assertEquals(0, GameData.level);
        // RIGHT shows the career initials with bestTotal.
        Phone.keys(Phone.RIGHT);
        assertEquals("CAT 900", GameData.tempText);
        Phone.keys(Phone.LEFT);
        assertEquals("AAA 0", GameData.tempText);
        Phone.keys(Phone.BACK);
        assertEquals(4, Phone.screen());
    }
}

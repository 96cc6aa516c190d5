/*
 * Checks the career entry: from the main menu two FIRE keys reach screen 6 then screen 8, and BACK
 * steps back through 6 to 5. With a career saved and a stage score the same keys reach screen 9;
 * continuing opens level select on the highest open level, and starting a new career asks first
 * and resets the career only once confirmed.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CareerChoiceTest {

    @Test
    public void newCareerAsksWhenOneIsSavedAndContinueGoesOn() throws Exception {
        Phone.startAtMenu();
        Phone.keys(Phone.FIRE, Phone.FIRE);
        assertEquals(6, Phone.screen());
        Phone.keys(Phone.FIRE);
        assertEquals(8, Phone.screen());
        Phone.keys(Phone.BACK, Phone.BACK);
        assertEquals(5, Phone.screen());
        PlayerState.careerSaved = 1;
        PlayerState.careerLevels = 7;
        PlayerState.stageScore = 50;
        Phone.keys(Phone.FIRE, Phone.FIRE);
        assertEquals(9, Phone.screen());
        Phone.keys(Phone.BACK);
        // With the stage score back to 0, FIRE goes straight on to level select, screen 8.
        PlayerState.stageScore = 0;
        Phone.keys(Phone.FIRE);
        assertEquals(8, Phone.screen());
        // careerLevels 7 has bits 0 to 2 set, so level select opens on level 2.
        assertEquals(2, GameData.level);
        Phone.keys(Phone.BACK, Phone.UP, Phone.FIRE);
        assertEquals(1, Phone.menu("confirmFlag"));
        Phone.keys(Phone.BACK);
        // BACK from the question clears confirmFlag and leaves careerLevels at 7.
        assertEquals(0, Phone.menu("confirmFlag"));
        assertEquals(7, PlayerState.careerLevels);
        Phone.keys(Phone.FIRE, Phone.FIRE);
        assertEquals(8, Phone.screen());
        // Confirming gives the values GameData.resetCareer sets: level 0, only level 1 open and no
        // saved career.
        assertEquals(0, GameData.level);
        assertEquals(1, PlayerState.careerLevels);
        assertEquals(0, PlayerState.careerSaved);
    }
}

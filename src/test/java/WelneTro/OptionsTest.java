/*
 * Drives the options screen: its first row toggles sound, and its second row erases all saved
 * progress after a confirmation. Before erasing, the test saves values that differ from a first
 * start. It then reloads the record store to prove the erase reached storage.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OptionsTest {

    @Test
    public void soundTogglesAndEraseAsksThenPutsEverythingBackToFirstStart() throws Exception {
        Phone.startAtMenu();
        // Row 2 of the main menu opens options (screen 13), whose first row shows the sound state
        // in tempText.
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.FIRE);
        assertEquals(13, Phone.screen());
        assertEquals("Sound on", GameData.tempText);
        // FIRE on the sound row toggles soundLevel between 3 and 0 and updates the text to match.
        Phone.keys(Phone.FIRE);
        assertEquals(0, Phone.data().soundLevel);
        assertEquals("Sound off", GameData.tempText);
        Phone.keys(Phone.FIRE);
        assertEquals(3, Phone.data().soundLevel);
        // Non-default progress is saved first, so the later reload can only show defaults if the
        // erase rewrote the store.
        PlayerState.levelRecords[1] = 77;
        PlayerState.careerSaved = 1;
        PlayerState.unlockedLevels = 7;
        PlayerState.careerInitials[0] = 'Z';
        Phone.data().saveData();
        Phone.keys(Phone.DOWN, Phone.FIRE);
        assertEquals(1, Phone.menu("confirmFlag"));
        // BACK answers the erase question with no and leaves the in-memory record at 77.
        Phone.keys(Phone.BACK);
        assertEquals(0, Phone.menu("confirmFlag"));
        assertEquals(77, PlayerState.levelRecords[1]);
        Phone.keys(Phone.FIRE, Phone.FIRE, Phone.BACK);
        assertEquals(0, Phone.menu("confirmFlag"));
        assertEquals(13, Phone.screen());
        // Overwriting the in-memory record proves that the 0 below comes from the reloaded store
        // and not from memory.
        PlayerState.levelRecords[1] = 5;
        GameData.recordStore.load();
        assertEquals(0, PlayerState.levelRecords[1]);
        assertEquals(0, PlayerState.careerSaved);
        assertEquals(1, PlayerState.unlockedLevels);
        assertEquals('A', PlayerState.careerInitials[0]);
    }
}

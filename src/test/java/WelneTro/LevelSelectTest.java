/*
 * Checks level select, screen 8, with levels 0, 1 and 3 open. UP and DOWN move only onto an open
 * level and stop at a closed one instead of skipping it. FIRE opens the difficulty panel, where UP
 * and DOWN cycle the difficulty through 0, 1 and 2 without changing the level. BACK leaves the
 * panel first, then the screen, going back to 5 in single level mode and to 6 in a career.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelSelectTest {

    @Test
    public void movesOnlyOntoOpenLevelsAndThePanelPicksTheDifficulty() throws Exception {
        Phone.startAtMenu();
        // Bits 0, 1 and 3 set: level 2 is closed.
        PlayerState.unlockedLevels = 0b1011;
        Phone.keys(Phone.FIRE, Phone.RIGHT, Phone.FIRE);
        assertEquals(8, Phone.screen());
        Phone.keys(Phone.DOWN);
        assertEquals(1, GameData.level);
        Phone.keys(Phone.DOWN);
        // Level 2 is closed, so DOWN stays on level 1 rather than jumping to level 3.
        assertEquals(1, GameData.level);
        Phone.keys(Phone.UP, Phone.UP);
        assertEquals(0, GameData.level);
        Phone.keys(Phone.FIRE);
        assertEquals(1, ClubScreen.difficultyPanelOpen);
        Phone.keys(Phone.UP);
        // From 0, UP wraps to 2 and DOWN wraps back to 0.
        assertEquals(2, PlayerState.difficulty);
        Phone.keys(Phone.DOWN);
        assertEquals(0, PlayerState.difficulty);
        Phone.keys(Phone.DOWN);
        assertEquals(1, PlayerState.difficulty);
        assertEquals(0, GameData.level);
        Phone.keys(Phone.BACK);
        assertEquals(0, ClubScreen.difficultyPanelOpen);
        assertEquals(8, Phone.screen());
        Phone.keys(Phone.BACK);
        assertEquals(5, Phone.screen());
        // LEFT picks the career mode, whose path goes through screen 6, so BACK from level select
        // ends on 6.
        Phone.keys(Phone.LEFT, Phone.FIRE, Phone.FIRE);
        assertEquals(8, Phone.screen());
        Phone.keys(Phone.FIRE, Phone.BACK, Phone.BACK);
        assertEquals(6, Phone.screen());
    }
}

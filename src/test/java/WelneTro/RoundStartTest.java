/*
 * Checks how rounds start. From the game menu, a round begins only after a panel and a level
 * choice. A round that continues a saved career starts at once, at the next level and with the
 * career's stored difficulty. assertRound checks the canvas state, the round result and the mode,
 * level and difficulty together.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class RoundStartTest {

    @Test
    public void roundsStartFromLevelSelectAfterThePanelOrAtOnceLaterInACareer() throws Exception {
        Phone.startAtMenu();
        Phone.keys(Phone.FIRE, Phone.RIGHT, Phone.FIRE, Phone.FIRE, Phone.DOWN);
        // The panel is still showing, so the canvas has not entered state 5, which assertRound
        // expects during a round.
        assertNotEquals(5, state());
        Phone.keys(Phone.FIRE);
        assertRound(1, 0, 1);
        Phone.hold(0);
        Phone.shoot(0, 0, 0);
        // Back at the game menu, LEFT switches to career mode (mode 0).
        Phone.keys(Phone.FIRE, Phone.BACK, Phone.LEFT, Phone.FIRE, Phone.FIRE, Phone.FIRE);
        assertNotEquals(5, state());
        Phone.keys(Phone.FIRE);
        assertRound(0, 0, 1);
        Phone.shoot(0, 0, 0);
        PlayerState.careerLevels = 0b11;
        // Difficulty 2 is set before FIRE leaves the results screen, so it is what gets stored
        // with the career.
        PlayerState.difficulty = 2;
        Phone.keys(Phone.FIRE);
        // Resetting the in-memory difficulty shows that the 2 asserted at the end was restored
        // from the saved career.
        PlayerState.difficulty = 0;
        Phone.keys(Phone.BACK, Phone.BACK, Phone.FIRE);
        assertEquals(1, PlayerState.careerSaved);
        Phone.keys(Phone.FIRE);
        assertEquals(8, Phone.screen());
        Phone.keys(Phone.FIRE);
        // The continued career starts at level 1 at once, without level select.
        assertRound(0, 1, 2);
    }

    private static int state() throws Exception {
        // state is a private byte field of GameCanvas.
        return Phone.field(GameCanvas.class, "state").getByte(Phone.canvas);
    }

    private static void assertRound(int mode, int level, int difficulty) throws Exception {
        assertEquals(5, state());
        assertEquals(0, Phone.canvas.game.result);
        assertEquals(mode, GameData.gameMode);
        assertEquals(level, GameData.level);
        assertEquals(difficulty, PlayerState.difficulty);
    }
}

/*
 * Checks cash out, screen 9, starting from stage score 101 and total 10. Each row moves some of
 * the stage score into the total, the undo row puts back the values the screen opened with, and
 * the last row opens help text 57. Leaving with BACK also puts the opening scores back.
 */
package WelneTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CashOutTest {

    @Test
    public void banksAShareOfTheStageScoreUndoesHelpsAndGoesBack() throws Exception {
        Phone.startAtMenu();
        PlayerState.careerSaved = 1;
        PlayerState.stageScore = 101;
        PlayerState.totalScore = 10;
        Phone.keys(Phone.FIRE, Phone.FIRE, Phone.FIRE);
        assertEquals(9, Phone.screen());
        Phone.keys(Phone.DOWN, Phone.FIRE);
        // This row moves the whole stage score: 10 + 101 = 111.
        assertScores(111, 0);
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
        assertScores(10, 101);
        Phone.keys(Phone.UP, Phone.UP, Phone.FIRE);
        // This row moves 50 of 101, leaving 51 and giving 60.
        assertScores(60, 51);
        Phone.keys(Phone.DOWN, Phone.FIRE);
        // This row moves 12 of 51, leaving 39 and giving 72.
        assertScores(72, 39);
        PlayerState.totalScore = 999999990;
        Phone.keys(Phone.UP, Phone.UP, Phone.FIRE);
        // Moving all 39 onto 999999990 would pass 999999999, so the total stops there and the
        // stage score still drops to 0.
        assertScores(999999999, 0);
        Phone.keys(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
        assertEquals(12, Phone.screen());
        assertArrayEquals(Phone.wrapped(57), GameData.textLines);
        Phone.keys(Phone.LEFT, Phone.BACK);
        assertEquals(9, Phone.screen());
        // Returning from help keeps the cursor on the help row, row 5.
        assertEquals(5, Phone.menu("cashOutRow"));
        Phone.keys(Phone.BACK);
        assertEquals(6, Phone.screen());
        assertScores(10, 101);
        Phone.keys(Phone.FIRE, Phone.FIRE);
        assertEquals(8, Phone.screen());
    }

    private static void assertScores(int total, int stage) {
        assertEquals(total, PlayerState.totalScore);
        assertEquals(stage, PlayerState.stageScore);
    }
}

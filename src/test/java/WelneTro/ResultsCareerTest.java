/*
 * Plays a career from level 0 to level 4, checking each outcome. A win adds twice its points to
 * stageScore, and a loss takes back the points it added. A winning last level saves a new best
 * total with edited initials and clears the career. Each reload from the store proves the value
 * was written, not just held in memory.
 */
package WelneTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResultsCareerTest {

    @Test
    public void aWinDoublesItsPointsOnceALossTakesThemAwayAndLevelFiveEndsTheCareer() throws Exception {
        Phone.startAtMenu();
        // Without RIGHT, the game menu keeps career mode; the stageScore set here is the score the
        // first round starts from.
        Phone.keys(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE);
        PlayerState.stageScore = 40;
        Phone.keys(Phone.FIRE);
        Phone.hold(0);
        // Shots at 8000, 8000 and 12000 earn 100 + 100 + 50 = 250 points.
        Phone.shoot(8000, 8000, 12000);
        for (int frame = 0; frame < 5; frame++) {
            Phone.frame();
        }
        assertEquals(40, GameData.roundScore);
        // 540 = 40 + 2 × 250: the win's points were added twice.
        assertEquals(540, PlayerState.stageScore);
        // Level 1 is now marked in both the career and the unlocked masks.
        assertEquals(0b11, PlayerState.careerLevels);
        assertEquals(0b11, PlayerState.unlockedLevels);
        Phone.keys(Phone.FIRE);
        assertEquals(9, Phone.screen());
        // reset clears memory, so the values checked next come from the store.
        PlayerState.reset();
        GameData.recordStore.load();
        assertEquals(540, PlayerState.stageScore);
        assertEquals(1, PlayerState.careerSaved);
        Phone.keys(Phone.FIRE, Phone.FIRE);
        assertEquals(1, GameData.level);
        // A 100-point round at level 1 loses, since it falls short of 150 + 25; its points still
        // count in stageScore for now.
        Phone.shoot(8000, 0, 0);
        assertEquals(640, PlayerState.stageScore);
        PlayerState.careerLevels = 0b11111;
        PlayerState.totalScore = 1000;
        PlayerState.bestTotal = 1200;
        // Leaving the lost round takes its 100 points back out of stageScore, giving 540.
        Phone.keys(Phone.FIRE);
        assertEquals(540, PlayerState.stageScore);
        Phone.keys(Phone.FIRE, Phone.FIRE);
        assertEquals(4, GameData.level);
        // At level 4, 300 points beat the 250 needed.
        Phone.shoot(8000, 8000, 8000);
        assertEquals(1, Phone.menu("newRecordFlag"));
        // 2140 matches 1000 + 540 + 2 × 300, which beats the bestTotal of 1200 and sets the
        // new-record flag.
        assertEquals(2140, PlayerState.totalScore);
        // DOWN turns the first initial from A to B, and FIRE stores the initials and returns to
        // the menu.
        Phone.keys(Phone.DOWN, Phone.FIRE);
        assertEquals(4, Phone.screen());
        PlayerState.reset();
        GameData.recordStore.load();
        assertEquals(2140, PlayerState.bestTotal);
        assertArrayEquals("BAA".getBytes(), PlayerState.careerInitials);
        // The finished career is cleared to a first start, while the best total stays.
        assertEquals(0, PlayerState.careerSaved);
        assertEquals(1, PlayerState.careerLevels);
        assertEquals(0, PlayerState.totalScore);
    }
}

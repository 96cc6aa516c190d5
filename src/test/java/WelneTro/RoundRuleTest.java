/*
 * Checks the winning threshold at level 2, which is 150 + 2 × 25 = 200 points. Exactly 200 wins,
 * and 199 loses.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RoundRuleTest {

    @Test
    public void aRoundIsWonWhenItsPointsReach150Plus25ALevel() throws Exception {
        Phone.startAtMenu();
        PlayerState.unlockedLevels = 0b111;
        // Three levels are unlocked, so DOWN, DOWN can select level 2 in single-level mode.
        Phone.keys(Phone.FIRE, Phone.RIGHT, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.FIRE);
        Phone.hold(0);
        Phone.shoot(8000, 8000, 0);
        assertEquals(1, Phone.canvas.game.result);
        Phone.keys(Phone.FIRE, Phone.FIRE, Phone.FIRE);
        // 8080 is 80 hundredths off centre and scores 99, so the round totals 199, one short of
        // 200.
        Phone.shoot(8000, 8080, 0);
        assertEquals(2, Phone.canvas.game.result);
        assertEquals(199, GameData.roundScore);
    }
}

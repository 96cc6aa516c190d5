/*
 * Checks how the marker moves and how shots score at level 2. Frames advance the marker while play
 * runs, and a pause freezes it. The FIRE that ends a pause is not counted as a shot. Each shot
 * scores by its distance from 8000.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RoundScoringTest {

    @Test
    public void aShotScoresByTheMarkersDistanceFromTheCentreAndThePauseHoldsIt() throws Exception {
        Phone.startAtMenu();
        PlayerState.unlockedLevels = 0b111;
        Phone.keys(Phone.FIRE, Phone.RIGHT, Phone.FIRE, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE);
        // With the game loop held, each frame() advances play by 10 ms.
        Phone.hold(10);
        Phone.field(GameRound.class, "position").setInt(Phone.canvas.game, 1000);
        Phone.frame();
        // One 10 ms frame moves the marker 150 hundredths, from 1000 to 1150.
        assertEquals(1000 + 10 * (6 + 3 * (2 + 1)), position());
        Phone.canvas.hideNotify();
        Phone.frame();
        // Once paused, a further frame leaves the marker at 1150.
        assertEquals(1150, position());
        assertTrue(GameCanvas.paused);
        Phone.keys(Phone.FIRE);
        // The FIRE that closed the pause did not use up a shot; all three remain.
        assertEquals(3, Phone.field(GameRound.class, "shots").getInt(Phone.canvas.game));
        // Zero-length frames keep the marker where shoot places it.
        Phone.canvas.frameTime = 0;
        Phone.shoot(8000);
        // The scores asserted here and in the other round tests fit 100 − distance from 8000 ÷ 80:
        // 8000 gives 100, 12000 gives 50, 0 gives 0 and 8080 gives 99.
        assertEquals(100, points());
        Phone.shoot(12000);
        assertEquals(150, points());
        Phone.shoot(0);
        assertEquals(150, GameData.roundScore);
        // After the third shot the round ends with 150 points, and screen 99 follows.
        assertEquals(99, Phone.screen());
    }

    private static int position() throws Exception {
        return Phone.field(GameRound.class, "position").getInt(Phone.canvas.game);
    }

    private static int points() throws Exception {
        return Phone.field(GameRound.class, "points").getInt(Phone.canvas.game);
    }
}

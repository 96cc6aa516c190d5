/*
 * Checks the start of the app: choosing yes on the sound question sets soundLevel to 3 and opens
 * the intro, screen 2. The intro shows its image progressively across the screen over the frames,
 * reaching column 140 within 20 frames, then moves on through two logo stages on its timer or at
 * once on any key, and a further key opens screen 3.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntroTest {

    @Test
    public void revealsTheImageThenShowsTwoLogosOnItsTimerOrAtOnceOnAnyKey() throws Exception {
        Phone.start();
        Phone.keys(Phone.FIRE);
        assertEquals(3, Phone.data().soundLevel);
        assertEquals(2, Phone.screen());
        Phone.hold(0);
        // row is the pixel index of the first pixel in the screen's middle row, used for both
        // columns checked.
        int row = Phone.canvas.centerY * Phone.canvas.screenWidth;
        int[] early = Phone.shot();
        assertEquals(0x203060, early[row + 30] & 0xffffff);
        assertEquals(0xffffff, early[row + 140] & 0xffffff);
        for (int frame = 0; frame < 20; frame++) {
            Phone.frame();
        }
        assertEquals(0x203060, Phone.shot()[row + 140] & 0xffffff);
        // Longer frames make the intro timer run out within 30 frames.
        Phone.canvas.frameTime = 100;
        for (int frame = 0; frame < 30; frame++) {
            Phone.frame();
        }
        assertEquals(1, Phone.menu("introStage"));
        Phone.keys(Phone.UP);
        assertEquals(2, Phone.menu("introStage"));
        Phone.keys(Phone.LEFT);
        assertEquals(3, Phone.screen());
    }
}

/*
 * Answering the sound question with BACK turns sound off and moves on to the intro.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SoundQuestionTest {

    @Test
    public void noTurnsTheSoundOffAndLeadsToTheIntro() throws Exception {
        Phone.start();
        assertEquals(1, Phone.screen());
        Phone.keys(Phone.BACK);
        assertEquals(2, Phone.screen());
        assertEquals(0, Phone.data().soundLevel);
    }
}

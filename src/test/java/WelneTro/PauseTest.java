/*
 * Checks the pause dialog raised by hideNotify or by the host's pauseApp. On the sound question,
 * any key closes it. Elsewhere, only FIRE confirms it. The key that closes the dialog is never
 * passed on to the screen below, which the pixel and menu-index checks prove.
 */
package WelneTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PauseTest {

    @Test
    public void thePauseDialogShowsUntilAnyKeyOnTheSoundQuestionOrConfirmElsewhere() throws Exception {
        Phone.start();
        // The frame before pausing is the reference that the resumed frame must match exactly.
        int[] running = Phone.shot();
        Phone.canvas.hideNotify();
        assertTrue(GameCanvas.paused);
        int[] paused = Phone.shot();
        assertFalse(java.util.Arrays.equals(running, paused));
        // On the sound question even UP resumes play.
        Phone.keys(Phone.UP);
        assertFalse(GameCanvas.paused);
        Phone.canvas.hideNotify();
        // FIRE resumes without answering the sound question: the screen stays 1 and the pixels
        // match the running frame.
        Phone.keys(Phone.FIRE);
        assertFalse(GameCanvas.paused);
        assertEquals(1, Phone.screen());
        assertArrayEquals(running, Phone.shot());
        // YES and four FIREs reach the main menu, so the next pause is tested away from the sound
        // question.
        Phone.keys(Phone.YES, Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE);
        MIDletBridge.getMIDletAccess(Phone.midlet).pauseApp();
        assertTrue(GameCanvas.paused);
        // Away from the sound question, neither DOWN nor BACK closes the dialog.
        Phone.keys(Phone.DOWN, Phone.BACK);
        assertTrue(GameCanvas.paused);
        Phone.keys(Phone.FIRE);
        assertFalse(GameCanvas.paused);
        assertEquals(4, Phone.screen());
        // DOWN was swallowed by the dialog, so the cursor is still on row 0.
        assertEquals(0, Phone.menu("menuIndex"));
    }
}

/*
 * Plays single-level rounds at level 0. Beating the stored record opens initials entry (screen 99)
 * and saves the new record with those initials. A later loss leaves the record untouched.
 */
package WelneTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResultsSingleTest {

    @Test
    public void aNewRecordTakesInitialsAndIsSavedWhileALossKeepsTheRecord() throws Exception {
        Phone.startAtMenu();
        PlayerState.levelRecords[0] = 120;
        // RIGHT picks single-level mode, and the FIREs start a round at level 0 against a record
        // of 120.
        Phone.keys(Phone.FIRE, Phone.RIGHT, Phone.FIRE, Phone.FIRE, Phone.FIRE);
        Phone.hold(0);
        // These shots earn 250 points, more than the record of 120.
        Phone.shoot(8000, 8000, 12000);
        assertEquals(99, Phone.screen());
        assertEquals(1, Phone.menu("newRecordFlag"));
        assertEquals(250, PlayerState.levelRecords[0]);
        // Starting from AAA: RIGHT moves to letter 2; DOWN turns A to B; UP, UP goes B to A, then
        // wraps to Z. Then LEFT, LEFT goes to letter 1 and wraps to letter 3, and UP turns that A
        // to Z, giving AZZ.
        Phone.keys(Phone.RIGHT, Phone.DOWN, Phone.UP, Phone.UP, Phone.LEFT, Phone.LEFT, Phone.UP);
        Phone.keys(Phone.FIRE);
        assertEquals(8, Phone.screen());
        PlayerState.reset();
        GameData.recordStore.load();
        assertEquals(250, PlayerState.levelRecords[0]);
        assertArrayEquals("AZZ".getBytes(), PlayerState.levelInitials[0]);
        Phone.keys(Phone.FIRE, Phone.FIRE);
        // 300 points beat the 250 record just saved.
        Phone.shoot(8000, 8000, 8000);
        assertEquals(1, Phone.menu("newRecordFlag"));
        Phone.keys(Phone.FIRE, Phone.FIRE, Phone.FIRE);
        // Three missed shots lose the round (result 2), and a loss never raises the new-record
        // flag.
        Phone.shoot(0, 0, 0);
        assertEquals(2, Phone.canvas.game.result);
        assertEquals(0, Phone.menu("newRecordFlag"));
        Phone.keys(Phone.FIRE);
        // The 300 record from the earlier win survives the loss, with the default initials.
        assertEquals(300, PlayerState.levelRecords[0]);
        assertEquals("AAA 300", Phone.data().levelRecordText());
    }
}

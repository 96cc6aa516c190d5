/*
 * Writes one non-default value into every saved player field, saves, clears memory, reloads and
 * compares. This proves each field round-trips through the record store. The first checks show the
 * defaults of a first start from the empty in-memory store.
 */
package WelneTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaveTest {

    @Test
    public void everyFieldIsWrittenAndReadBack() throws Exception {
        Phone.start();
        assertEquals(1, PlayerState.careerLevels);
        assertEquals(1, PlayerState.unlockedLevels);
        assertArrayEquals("AAA".getBytes(), PlayerState.levelInitials[4]);
        assertArrayEquals("AAA".getBytes(), PlayerState.careerInitials);
        PlayerState.careerSaved = 1;
        PlayerState.careerLevels = 3;
        PlayerState.unlockedLevels = 31;
        PlayerState.difficulty = 2;
        PlayerState.stageScore = 123;
        // 456789 needs more than 16 bits, and 999999999 is close to the int limit, so a narrower
        // saved field would change them.
        PlayerState.totalScore = 456789;
        PlayerState.bestTotal = 999999999;
        // 300 does not fit in a byte, so the last record also checks the width of record entries.
        PlayerState.levelRecords = new int[] {1, 2, 3, 4, 300};
        // New arrays replace the old ones, so the reload must fill whatever arrays reset leaves.
        PlayerState.levelInitials = new byte[][] {"ABC".getBytes(), "DEF".getBytes(), "GHI".getBytes(), "JKL".getBytes(), "MNO".getBytes()};
        PlayerState.careerInitials = "XYZ".getBytes();
        Phone.data().saveData();
        // reset clears memory, so every value below must come from the store.
        PlayerState.reset();
        GameData.recordStore.load();
        assertEquals(1, PlayerState.careerSaved);
        assertEquals(3, PlayerState.careerLevels);
        assertEquals(31, PlayerState.unlockedLevels);
        assertEquals(2, PlayerState.difficulty);
        assertEquals(123, PlayerState.stageScore);
        assertEquals(456789, PlayerState.totalScore);
        assertEquals(999999999, PlayerState.bestTotal);
        assertArrayEquals(new int[] {1, 2, 3, 4, 300}, PlayerState.levelRecords);
        assertArrayEquals("MNO".getBytes(), PlayerState.levelInitials[4]);
        assertArrayEquals("ABC".getBytes(), PlayerState.levelInitials[0]);
        assertArrayEquals("XYZ".getBytes(), PlayerState.careerInitials);
    }
}

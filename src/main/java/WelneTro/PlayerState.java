/*
 * Keeps the saved data in static fields that GameData and the menus change directly, and moves
 * them to and from storage as one record. reset gives the first-start values, load starts from
 * reset and overwrites from the record, and save writes the same fields in the same order.
 * GameData.startErase deletes the store and calls reset, and GameData.loadCareer uses open to read
 * back just the first byte.
 */
package WelneTro;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The player's saved data: career progress, scores, records and initials. save writes every
 * field to the one record of the record store STORE, and load reads them back at start. Bit n of
 * careerLevels and unlockedLevels means level n is open.
 */
public final class PlayerState {

    static final String STORE = "WelneTro";
    /**
     * 1 while a career is saved; resetCareer sets it back to 0.
     */
    public static byte careerSaved;
    public static byte careerLevels;
    public static byte unlockedLevels;
    public static byte difficulty;
    public static int stageScore;
    public static int totalScore;
    public static int bestTotal;
    public static int[] levelRecords;
    public static byte[][] levelInitials;
    public static byte[] careerInitials;

    /** Puts every field back to its first-start value: level 1 open, initials "AAA", else 0. */
    static void reset() {
        careerSaved = 0;
        careerLevels = 1;
        unlockedLevels = 1;
        difficulty = 0;
        stageScore = 0;
        totalScore = 0;
        bestTotal = 0;
        // Five levels, each with a record and three initials bytes.
        levelRecords = new int[5];
        levelInitials = new byte[5][];
        for (int i = 0; i < 5; i++) {
            levelInitials[i] = new byte[] {65, 65, 65};
        }
        careerInitials = new byte[] {65, 65, 65};
    }

    /** Opens the saved record for reading, or returns null when nothing is saved. */
    final DataInputStream open() {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, false);
            // save adds a record only to an empty store, so the data always lives in record 1, the
            // first record added.
            byte[] data = rs.getRecord(1);
            // The bytes are already copied into data, so the store can be closed before the stream
            // is built on them.
            rs.closeRecordStore();
            return new DataInputStream(new ByteArrayInputStream(data));
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads every field from the saved record, or sets the first-start values when none is saved. */
    public final void load() {
        // Resetting first gives defaults when nothing is saved and makes the arrays that readFully
        // fills.
        reset();
        DataInputStream in = open();
        if (in == null) {
            return;
        }
        try {
            difficulty = in.readByte();
            careerSaved = in.readByte();
            careerLevels = in.readByte();
            unlockedLevels = in.readByte();
            stageScore = in.readInt();
            totalScore = in.readInt();
            bestTotal = in.readInt();
            for (int i = 0; i < 5; i++) {
                levelRecords[i] = in.readInt();
                // readFully fills the existing 3-byte array, so every level's initials take
                // exactly 3 bytes.
                in.readFully(levelInitials[i]);
            }
            in.readFully(careerInitials);
        } catch (Exception e) {
            // A short or broken record wipes whatever was read before the failure, so no mix of
            // old and new values remains.
            reset();
        }
    }

    /** Writes every field to the one record, creating the record store when needed. */
    public final void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // Field order must match load exactly: 4 bytes, 3 ints, then an int and 3 initials per
            // level, then 3 career initials, 54 bytes in all.
            out.writeByte(difficulty);
            out.writeByte(careerSaved);
            out.writeByte(careerLevels);
            out.writeByte(unlockedLevels);
            out.writeInt(stageScore);
            out.writeInt(totalScore);
            out.writeInt(bestTotal);
            for (int i = 0; i < 5; i++) {
                out.writeInt(levelRecords[i]);
                out.write(levelInitials[i]);
            }
            out.write(careerInitials);
            byte[] data = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            // The first save adds record 1; every later save overwrites it in place.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            // The phone refused the write; the data stays in memory for this run.
        }
    }
}

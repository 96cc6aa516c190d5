/*
 * Loads and holds what every screen shares: the constructor reads the texts, makes the font and
 * loads the saved data, and the other classes then read the static fields directly. wrapText turns
 * long texts into line arrays that the menus scroll, drawLabel and the soft key helpers give all
 * text its black backing box, and the career and erase methods act on PlayerState's static fields,
 * with saveData writing them to storage. Texts are found by fixed index, so their line order in
 * /texts.txt matters.
 */
package WelneTro;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.rms.RecordStore;

/**
 * The game's resources: the texts, font and art, the wrapped text lists, the choices of the
 * current game, and the saved data in recordStore. Line n of /texts.txt is texts[n].
 */
public final class GameData {

    public static String[] texts;
    public static GameFont font;
    public static Image introImage;
    public static Image logoImage;
    public static Image secondLogoImage;
    public static Image titleImage;
    public static GameSprite arrowSprite;
    public static String[] textLines;
    public static String[] creditLines;
    public static String[] linkLines;
    public static String[] offerLines;
    public static String[] offerDetailLines;
    public static String tempText;
    /**
     * Index of the chosen level from 0; GameRound shows it as level + 1, and the record arrays
     * hold 5 levels.
     */
    public static int level;
    /**
     * 0 plays a career, in which round points go to PlayerState.stageScore; any other value plays
     * a single level, whose points go to roundScore.
     */
    public static int gameMode;
    public static int roundScore;
    public static int eraseStep;
    public static PlayerState recordStore;
    /**
     * 0 keeps startMusic silent; choosing yes on the sound question sets it to 3 in IntroTest.
     */
    public int soundLevel;
    private GameCanvas canvas;

    public GameData(GameCanvas cv) {
        canvas = cv;
        texts = readTexts();
        font = new GameFont();
        recordStore = new PlayerState();
        // Loading here, before any screen is built, makes the records and unlocked levels ready
        // for the first menu.
        recordStore.load();
    }

    /** Reads /texts.txt (UTF-8), one text a line. */
    private String[] readTexts() {
        Vector lines = new Vector();
        try {
            InputStream in = getClass().getResourceAsStream("/texts.txt");
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            int b;
            // The resource's length isn't known in advance, so bytes are copied one at a time into
            // a growing buffer.
            while ((b = in.read()) != -1) {
                data.write(b);
            }
            in.close();
            // The whole file is decoded at once, so a multi-byte UTF-8 character is never split
            // between two reads.
            String all = new String(data.toByteArray(), "UTF-8");
            int start = 0;
            int end;
            // Only text ended by '\n' becomes a line: "a\nb\n" gives {"a", "b"}. Any failure
            // leaves the lines found so far, which is an empty array if the stream could not be
            // read.
            while ((end = all.indexOf('\n', start)) != -1) {
                lines.addElement(all.substring(start, end));
                start = end + 1;
            }
        } catch (Exception e) {
            // The texts ship in the jar; without them there is nothing to show.
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /**
     * Breaks text into lines no wider than width, at spaces and at each '|', keeping no more
     * lines than fit in maxHeight at lineHeight + gap a line. The text after the last '|' is the
     * last line, even when it is empty.
     */
    public final String[] wrapText(GameFont f, String text, int width, int maxHeight, int gap) {
        Vector lines = new Vector();
        // With a 12 px font and gap 2, a 900 px height gives 900 / 14 = 64 lines at most; the loop
        // stops once that many are stored and the rest of the text is dropped.
        int maxLines = maxHeight / (f.lineHeight() + gap);
        String line = "";
        int pos = 0;
        while (pos < text.length() && lines.size() < maxLines) {
            char c = text.charAt(pos);
            if (c == '|') {
                lines.addElement(line);
                line = "";
                pos++;
            } else if (c == ' ') {
                // Spaces are skipped here and put back one at a time between words, so a run of
                // spaces becomes one.
                pos++;
            } else {
                int end = pos;
                // A word runs up to the next space or '|', so "ab|cd" gives the words "ab" and
                // "cd" with a break between.
                while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '|') {
                    end++;
                }
                String word = text.substring(pos, end);
                // A word is measured with the line it would join; a word wider than width on its
                // own still gets a line to itself and is never split.
                if (line.length() > 0 && f.stringWidth(line + " " + word) > width) {
                    lines.addElement(line);
                    line = word;
                } else if (line.length() > 0) {
                    line = line + " " + word;
                } else {
                    line = word;
                }
                pos = end;
            }
        }
        // The last line is kept only if room is left, so "a|" gives {"a", ""} and an empty text
        // gives {""}.
        if (lines.size() < maxLines) {
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /** Draws s on a black box; with centred, x is the box's centre, else its left edge. */
    public final void drawLabel(Graphics g, int x, int y, String s, int colour, boolean centred) {
        // Two pixels of padding on each side; when centred, x moves left by half the box, so a 40
        // px text at x 88 gives a 44 px box from 66.
        int w = font.stringWidth(s) + 4;
        if (centred) {
            x -= w >> 1;
        }
        g.setColor(0);
        g.fillRect(x, y, w, font.lineHeight());
        font.drawString(g, s, x + 2, y, colour);
    }

    /** Draws the left soft key's label at the bottom left. */
    public final void drawLeftSoftKey(Graphics g, String s) {
        // The label's top is 15 px above the screen's bottom edge.
        drawLabel(g, 2, canvas.screenHeight - 15, s, 0xffffff, false);
    }

    /** Draws the right soft key's label at the bottom right. */
    public final void drawRightSoftKey(Graphics g, String s) {
        // x is width minus text width minus 5, and the box is text width plus 4 wide, so it ends 1
        // px short of the right edge.
        drawLabel(g, canvas.screenWidth - font.stringWidth(s) - 5, canvas.screenHeight - 15, s, 0xffffff, false);
    }

    /** The initials and record of the current level. */
    public final String levelRecordText() {
        // The initials are bytes turned into a String; at first start this gives "AAA 0".
        return new String(PlayerState.levelInitials[level]) + " " + PlayerState.levelRecords[level];
    }

    /** The career initials and the best career total. */
    public final String careerRecordText() {
        return new String(PlayerState.careerInitials) + " " + PlayerState.bestTotal;
    }

    /** Saves every PlayerState field. */
    public final void saveData() {
        recordStore.save();
    }

    /** Clears the career: nothing saved, level 1 open, no scores. */
    public final void resetCareer() {
        // Only memory changes here; the career stays on the device as it was until saveData runs.
        // difficulty, unlockedLevels and the records are left as they are.
        PlayerState.careerSaved = 0;
        PlayerState.careerLevels = 1;
        PlayerState.stageScore = 0;
        PlayerState.totalScore = 0;
    }

    /** Restores the difficulty saved with the career; the scores stay as they are. */
    public final void loadCareer() {
        DataInputStream in = recordStore.open();
        if (in != null) {
            try {
                // Only the first byte is read, which save writes as difficulty.
                PlayerState.difficulty = in.readByte();
            } catch (Exception e) {
                // The difficulty stays as it is.
            }
        }
    }

    /** Deletes the saved data and puts PlayerState back to its first-start values. */
    public final void startErase() {
        try {
            // The store is deleted before the fields are reset, so storage and memory both return
            // to first-start values.
            RecordStore.deleteRecordStore(PlayerState.STORE);
        } catch (Exception e) {
            // Nothing was saved yet.
        }
        PlayerState.reset();
    }

    /** 1: the erase is done, as startErase does all its work before it returns. */
    public final int eraseStatus() {
        return 1;
    }

    /** Plays the tune from the jar once, unless the sound is off. */
    public final void startMusic() {
        if (soundLevel == 0) {
            return;
        }
        try {
            // A new player is made and started on each call.
            Manager.createPlayer(getClass().getResourceAsStream("/tune.mid"), "audio/midi").start();
        } catch (Exception e) {
            // No sound device: the game goes on in silence.
        }
    }
}

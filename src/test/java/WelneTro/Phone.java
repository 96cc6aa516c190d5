/*
 * Gives the tests one entry point that boots the game from club.jad with chosen settings, then
 * sends key codes through the emulator's display access. After each key it waits for the event
 * thread to finish, by posting a callSerially marker before and after a repaint. Other helpers
 * read private game state through reflection, or place the round's marker before a shot. The
 * midlet and canvas fields set by start are shared by every other method, so start or startAtMenu
 * must run first. walkMenu assumes the cursor is on row 0 and leaves the menu with no exit
 * pending.
 */
package WelneTro;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the real Coral.Launcher in MicroEmulator's headless host, once per test JVM, and drives
 * it with the device's key codes through the emulator's own key path to the canvas.
 */
final class Phone {

    /**
     * Negative device key codes, passed unchanged to keyPressed.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, YES = -6, BACK = -7;
    /**
     * Filled by the message listener, which may run on another thread, hence a synchronized
     * Vector.
     */
    static final List<String> urls = new Vector<>();
    static MIDlet midlet;
    static GameCanvas canvas;

    /** Starts the MIDlet with club.jad, each "name: value" setting replacing that line. */
    static void start(String... settings) throws Exception {
        // club.jad is read from the working directory; each setting must contain a colon.
        String jad = new String(Files.readAllBytes(Paths.get("club.jad")), StandardCharsets.UTF_8);
        for (String s : settings) {
            // The text up to and including the colon anchors a whole-line match, so "linkMode: 2"
            // replaces the line that starts with "linkMode:".
            jad = jad.replaceAll("(?m)^" + s.substring(0, s.indexOf(':') + 1) + ".*$", s);
        }
        Path file = Files.createTempFile("club", ".jad");
        Files.write(file, jad.getBytes(StandardCharsets.UTF_8));
        // Keeps only the text after the last space of each host message.
        Message.addListener((level, title, text, error) -> urls.add(text.substring(text.lastIndexOf(' ') + 1)));
        // An in-memory record store makes every start a first start. The system class loader lets
        // the tests read the same static fields the game uses.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Coral.Launcher", "--propertiesjad", file.toString()});
        // Polls for up to 100 × 50 ms until a current displayable appears; the cast requires it to
        // be a GameCanvas.
        for (int wait = 0; canvas == null && wait < 100; wait++) {
            sleep(50);
            midlet = MIDletBridge.getCurrentMIDlet();
            canvas = midlet == null ? null : (GameCanvas) Display.getDisplay(midlet).getCurrent();
        }
    }

    /** Starts the MIDlet, answers the sound question and passes intro and title to the menu. */
    static void startAtMenu(String... settings) throws Exception {
        start(settings);
        keys(YES, FIRE, FIRE, FIRE, FIRE);
    }

    /** Presses each key in turn, each followed by a painted frame. */
    static void keys(int... codes) {
        for (int code : codes) {
            // Only a press is sent, no release.
            MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(code);
            frame();
        }
    }

    /** Waits until the event thread has handled all that is queued, then for one more frame. */
    static void frame() {
        sync();
        // The first sync lets the key be handled. Because callSerially runs after pending
        // repaints, the second sync waits until this repaint has been painted.
        canvas.repaint();
        sync();
    }

    private static void sync() {
        CountDownLatch done = new CountDownLatch(1);
        // After the MIDlet has ended there is no context, so nothing is posted and the loop below
        // exits at its first check.
        if (MIDletBridge.getMIDletContext(midlet) != null) {
            Display.getDisplay(midlet).callSerially(done::countDown);
        }
        try {
            // Waits at most 100 × 50 ms, then returns silently even if the marker never ran.
            for (int wait = 0; wait < 100 && !done.await(50, TimeUnit.MILLISECONDS); wait++) {
                if (MIDletBridge.getMIDletContext(midlet) == null) {
                    return;
                }
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Paints one frame into an image on the event thread and returns its pixels. */
    static int[] shot() {
        Image image = Image.createImage(canvas.screenWidth, canvas.screenHeight);
        // Painting into an offscreen image on the event thread gives the pixels of exactly one
        // frame, independent of the display.
        Display.getDisplay(midlet).callSerially(() -> canvas.paint(image.getGraphics()));
        sync();
        int[] rgb = new int[canvas.screenWidth * canvas.screenHeight];
        image.getRGB(rgb, 0, canvas.screenWidth, 0, 0, canvas.screenWidth, canvas.screenHeight);
        return rgb;
    }

    /** ClubScreen's private static field of that name, as an int (booleans give 0 or 1). */
    static int menu(String name) throws Exception {
        Object value = field(ClubScreen.class, name).get(null);
        // Booleans become 0 or 1, and any Number, such as a byte field, becomes an int.
        return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).intValue();
    }

    /** The GameData that the canvas and ClubScreen share. */
    static GameData data() throws Exception {
        // resources is an instance field, so it is read from the canvas's ClubScreen.
        return (GameData) field(ClubScreen.class, "resources").get(canvas.clubScreen);
    }

    /** Text number text as GameData wraps it for ClubScreen's lists. */
    static String[] wrapped(int text) throws Exception {
        return data().wrapText(GameData.font, GameData.texts[text], 160, 900, 2);
    }

    /** Stops the game loop, so that only the test paints frames, each frameTime ms long. */
    static void hold(long frameTime) {
        Coral.Launcher.ready = 0;
        sleep(300);
        Coral.Launcher.ready = 1;
        canvas.frameTime = frameTime;
    }

    /** Puts the round's marker at position (hundredths of a pixel along the bar) and shoots. */
    static void shoot(int... positions) throws Exception {
        for (int position : positions) {
            // Placing the marker just before each FIRE makes the shot land at the chosen position,
            // for example 8000.
            field(GameRound.class, "position").setInt(canvas.game, position);
            keys(FIRE);
        }
    }

    /**
     * From row 0 of the main menu, opens each row in turn and goes back; a 0 skips its row. The
     * row after the last is Exit: up from row 0 wraps to it, and down from it wraps to row 0.
     */
    static void walkMenu(int... screens) throws Exception {
        for (int row = 0; row < screens.length; row++) {
            if (screens[row] != 0) {
                // Every BACK returns the cursor to row 0, so row n needs n presses of DOWN.
                for (int down = 0; down < row; down++) {
                    keys(DOWN);
                }
                keys(FIRE);
                assertEquals(screens[row], screen());
                keys(BACK);
                assertEquals(4, screen());
                assertEquals(0, menu("menuIndex"));
            }
        }
        // From row 0, UP wraps to Exit, whose index equals the number of rows before it; five
        // screens give index 5.
        keys(UP);
        assertEquals(screens.length, menu("menuIndex"));
        keys(DOWN);
        assertEquals(0, menu("menuIndex"));
        // FIRE on Exit only raises the exit question, and BACK withdraws it.
        keys(UP, FIRE);
        assertEquals(1, menu("exitRequested"));
        keys(BACK);
        assertEquals(0, menu("exitRequested"));
        assertEquals(4, screen());
    }

    /** The current screen number of ClubScreen. */
    static int screen() throws Exception {
        return menu("screen");
    }

    static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared by this class itself, and setAccessible
        // opens private ones.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** True once the MIDlet has ended and the host has let it go. */
    static boolean ended() {
        // Gives the host time to release the MIDlet before checking that its context is gone.
        sleep(300);
        return MIDletBridge.getMIDletContext(midlet) == null;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Interruption is turned into a test failure, so callers need not declare it.
            throw new AssertionError(e);
        }
    }
}

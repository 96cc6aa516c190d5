/*
 * Entry point of the program: startApp builds the GameCanvas once, makes it current and starts a
 * thread on its run loop, and pauseApp only raises the paused flag that GameCanvas and GameRound
 * share.
 */
package Coral;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import WelneTro.GameCanvas;

/**
 * The MIDlet. It builds the one GameCanvas, shows it and runs its loop. ready is 1 while the
 * canvas is built, shown and running; ClubScreen ignores every key until then.
 */
public final class Launcher extends MIDlet {

    public static byte ready;
    private GameCanvas canvas;

    /** Builds and starts the canvas on the first call, and shows it again on every call. */
    protected final void startApp() {
        if (canvas == null) {
            canvas = new GameCanvas(this);
            Display.getDisplay(this).setCurrent(canvas);
            // ready is set before the thread starts because run loops only while ready is 1 and
            // would return at once otherwise; exitApp sets it back to 0 to end that loop.
            ready = 1;
            new Thread(canvas).start();
            return;
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    /** Pauses the game; the pause dialog shows until the player resumes. */
    protected final void pauseApp() {
        GameCanvas.paused = true;
    }

    /** Nothing to release. */
    protected final void destroyApp(boolean unconditional) {
    }
}

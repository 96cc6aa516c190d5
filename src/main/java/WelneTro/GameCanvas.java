/*
 * Owns the screen and the frame loop: run repaints and sleeps in turn, recording the real time
 * between frames in frameTime, and paint and keyPressed both go to the running GameRound when
 * state is 5, else to ClubScreen. The constructor reads the descriptor properties and builds
 * GameData before ClubScreen, then opens screen 1. setState is the hand-off between menus and
 * round: state 5 creates a fresh GameRound, and the round calls setState(0) after its last shot,
 * which sends painting and keys back to the menus.
 */
package WelneTro;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Coral.Launcher;

/**
 * The full-screen canvas and the game loop. It paints ClubScreen, or the round while one runs,
 * and hands each key on as ClubScreen's codes: up 1, down 2, left 4, right 8, FIRE 0x10, left
 * soft key 0x100 (confirm), right soft key 0x200 (back).
 */
public final class GameCanvas extends Canvas implements Runnable {

    public static boolean paused;
    /**
     * These five are read once from the application descriptor in the constructor; setState
     * compares offerMode with "0" to choose where a finished round goes.
     */
    public static String offerMode;
    public static String linkMode;
    public static String offerUrl;
    public static String linkUrl;
    public static String shortIntro;
    public Launcher midlet;
    public GameRound game;
    public int screenWidth;
    public int screenHeight;
    public int centerX;
    public int centerY;
    /**
     * Milliseconds between the last two frames, set by run; GameRound multiplies the marker speed
     * by it so the marker moves at the same pace whatever the frame rate.
     */
    public long frameTime;
    ClubScreen clubScreen;
    GameData resources;
    /**
     * 5 while a round runs, which routes paint and keys to game; any other value routes them to
     * clubScreen.
     */
    private byte state;

    public GameCanvas(Launcher m) {
        midlet = m;
        setFullScreenMode(true);
        offerMode = m.getAppProperty("offerMode");
        linkMode = m.getAppProperty("linkMode");
        offerUrl = m.getAppProperty("offerUrl");
        linkUrl = m.getAppProperty("linkUrl");
        shortIntro = m.getAppProperty("shortIntro");
        screenWidth = getWidth();
        screenHeight = getHeight();
        centerX = screenWidth >> 1;
        centerY = screenHeight >> 1;
        // GameData comes first because ClubScreen is handed it and the texts, font and saved data
        // it loads must exist before any screen draws.
        resources = new GameData(this);
        clubScreen = new ClubScreen(this, resources);
        clubScreen.setScreen(1);
    }

    /** Repaints about 25 times a second and measures frameTime, until the MIDlet ends. */
    public final void run() {
        long last = System.currentTimeMillis();
        while (Launcher.ready == 1) {
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
            // frameTime covers the repaint, the paint and the 40 ms sleep, so a 10 ms paint gives
            // about 50; adding it to last rather than reading the clock again keeps no time
            // unmeasured between frames.
            frameTime = System.currentTimeMillis() - last;
            last += frameTime;
        }
    }

    /** Paints the round while one runs, else the menu screens. */
    protected final void paint(Graphics g) {
        if (state == 5) {
            game.paint(g);
        } else {
            clubScreen.paint(g);
        }
    }

    /** Turns the device's key code into ClubScreen's code and hands it to the screen in front. */
    protected final void keyPressed(int keyCode) {
        int kc = 0;
        // The raw codes -6 and -7 are taken as the soft keys and checked first, so they never go
        // through getGameAction.
        if (keyCode == -6) {
            kc = 0x100;
        } else if (keyCode == -7) {
            kc = 0x200;
        } else {
            switch (getGameAction(keyCode)) {
                case UP:
                    kc = 1;
                    break;
                case DOWN:
                    kc = 2;
                    break;
                case LEFT:
                    kc = 4;
                    break;
                case RIGHT:
                    kc = 8;
                    break;
                case FIRE:
                    kc = 0x10;
                    break;
            }
        }
        // Any other key still arrives, as code 0, at whichever screen is in front.
        if (state == 5) {
            game.handleKey(kc);
        } else {
            clubScreen.handleKey(kc);
        }
    }

    /** The canvas was hidden: the game pauses. */
    protected final void hideNotify() {
        paused = true;
    }

    /** Ends the pause. */
    public final void resume() {
        paused = false;
    }

    /** Ends the MIDlet and its loop. */
    public final void exitApp() {
        Launcher.ready = 0;
        midlet.notifyDestroyed();
    }

    /** Fills the whole screen with one colour. */
    public final void fillScreen(Graphics g, int colour) {
        g.setColor(colour);
        g.fillRect(0, 0, screenWidth, screenHeight);
    }

    /** Draws the sound question (screen 1) with its yes and no soft key labels. */
    public final void drawStartScreen(Graphics g) {
        // The label's top sits half a line above centreY, so the single text line is centred
        // vertically.
        resources.drawLabel(g, centerX, centerY - (GameData.font.lineHeight() >> 1), GameData.texts[0], 0xffffff, true);
        resources.drawLeftSoftKey(g, GameData.texts[2]);
        resources.drawRightSoftKey(g, GameData.texts[1]);
    }

    /**
     * 1 loads the intro art and opens the intro (screen 2); 5 starts a round; 0, when the round
     * ends, shows the results (screen 99), or the offer details (screen 17) in the demo menu.
     */
    public final void setState(byte s) {
        // state is stored before the switch, so the next paint already uses the new route; with 0
        // the old round stays in game but is no longer painted.
        state = s;
        switch (s) {
            case 0:
                // offerMode "0" shows the results (screen 99); any other mode shows the offer
                // details (screen 17).
                if (offerMode.equals("0")) {
                    clubScreen.setScreen(99);
                } else {
                    clubScreen.setScreen(17);
                }
                break;
            case 1:
                // loadImage returns null for a missing file, so a missing image leaves its field
                // null rather than stopping the intro.
                GameData.introImage = loadImage("/intro.png");
                GameData.logoImage = loadImage("/logo.png");
                GameData.secondLogoImage = loadImage("/logo2.png");
                GameData.titleImage = loadImage("/title.png");
                clubScreen.setScreen(2);
                break;
            case 5:
                // A new GameRound each time gives fresh shots and points; its constructor reads
                // gameMode, so the mode must be chosen before setState(5).
                game = new GameRound(this);
                break;
        }
    }

    /** Loads the arrow sprite and wraps the credits, links, offer and offer details texts. */
    public final void loadMenu() {
        GameData.arrowSprite = new GameSprite(loadImage("/arrow.png"), 8);
        // All four texts wrap at 160 px wide; with a 12 px line and a gap of 2, the 900 px cap
        // allows 900 / 14 = 64 lines.
        GameData.creditLines = resources.wrapText(GameData.font, GameData.texts[46], 160, 900, 2);
        GameData.linkLines = resources.wrapText(GameData.font, GameData.texts[47], 160, 900, 2);
        GameData.offerLines = resources.wrapText(GameData.font, GameData.texts[48], 160, 900, 2);
        GameData.offerDetailLines = resources.wrapText(GameData.font, GameData.texts[49], 160, 900, 2);
    }

    /** Reads an image from the jar, or returns null when it cannot be read. */
    private Image loadImage(String name) {
        try {
            return Image.createImage(name);
        } catch (Exception e) {
            return null;
        }
    }
}

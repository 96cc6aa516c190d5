/*
 * Runs the game's menu front end as a state machine keyed by the static screen value. paint,
 * called once per frame, first advances timers through tick, then draws whichever screen is
 * current; handleKey reads a key code and changes the selection, scroll and screen values. The
 * usual path is start screen, intro images, title, main menu, then mode, career and level choice,
 * and then startRound hands control to the canvas. When the canvas comes back to screen 99, paint
 * settles the round's scores once and handleKey leads on to cash-out, level select or the menu.
 * Almost all state is static and is shared with GameData and PlayerState statics. handleKey often
 * moves offsets without bounds and relies on the next paint to clamp them.
 */
package WelneTro;

import javax.microedition.lcdui.Graphics;

/**
 * Every selection and scroll field is static, so all instances share it; only canvas, resources
 * and elapsed belong to one object. Because of that, the constructor's resetState(1) also clears
 * whatever an earlier instance left behind, and it sets GameData.level back to 0.
 */
public final class ClubScreen {

    /**
     * Supplies screen geometry (centerX, centerY, screenWidth, screenHeight), the per-frame
     * frameTime read by tick, the current round through game.result, and the state changes made by
     * setState, resume and exitApp.
     */
    private GameCanvas canvas;
    /**
     * The GameData instance used for soft keys, labels, text wrapping, the sound level, record
     * text and the save and erase calls.
     */
    private GameData resources;
    /**
     * Chooses the intro picture: 0 is introImage with its reveal, 1 is logoImage and 2 is
     * secondLogoImage. Both tick and handleKey advance it, and leaving the intro sets screen to 3.
     */
    private static byte introStage;
    /**
     * Counts tick periods within one intro stage. Reaching 30 advances the stage and restarts the
     * count.
     */
    private static byte introTicks;
    /**
     * Reveal progress for the intro image. paint adds one per frame and caps it at half the image
     * width plus 2.
     */
    private static int slideOffset;
    /**
     * True while the main menu shows the exit prompt. In that state paint hides the row arrows,
     * and handleKey accepts only confirm (exit) or the 0x200 bit (cancel).
     */
    private static boolean exitRequested;
    /**
     * Highlighted main-menu row. Its top value depends on the offerMode and linkMode layout and
     * ranges from 4 to 6; handleKey wraps it at that top value.
     */
    private static byte menuIndex;
    /**
     * Selects between the two modes on screen 5 and picks the wrapped description texts[53 +
     * modeIndex]. After a level-mode result it is set to 1, so that description is rewrapped.
     */
    private static byte modeIndex;
    /**
     * First visible line on the list screens 11, 15, 16 and 17, which draw creditLines, linkLines,
     * offerLines and offerDetailLines.
     */
    private static int scrollOffset;
    /**
     * Row counter inside the list loops. Multiplied by the font line height, it gives each line's
     * y offset from the top of the box.
     */
    private static int rowIndex;
    /**
     * Exclusive end index of the lines drawn this frame. It is recomputed from the offset on every
     * paint and never exceeds the array length minus 1.
     */
    private static int visibleEnd;
    /**
     * Page of screen 12, from 0 to 6, shown as texts[52 + pageNumber]. Cash-out row 4 sets it to
     * 5.
     */
    private static int pageNumber;
    /**
     * First visible line of GameData.textLines on screens 5 and 12. This is separate from
     * scrollOffset, which the other lists use.
     */
    private static int listOffset;
    /**
     * 0 when screen 12 is opened from the menu, which allows left and right paging and returns to
     * the menu. 1 when it is opened from cash-out row 4, which disables paging and makes the 0x200
     * bit return to screen 9.
     */
    private static int subMode;
    /**
     * Highlighted row on screen 6: 0 is texts[15] and 1 is texts[16]. It is seeded from
     * PlayerState.careerSaved, so with a saved career the cursor starts on row 1.
     */
    private static byte careerRow;
    /**
     * 1 while screen 6 or 13 shows the texts[70] confirmation prompt. Movement keys on that screen
     * are then ignored until it is cleared.
     */
    private static byte confirmFlag;
    /**
     * Scratch y coordinate for the string being drawn. Several blocks set it just before drawing,
     * and it carries no meaning between frames.
     */
    private static int textY;
    /**
     * Set while results are settled, when the score beats the stored record. It switches screen 99
     * to initials entry and makes confirm store those initials.
     */
    private static byte newRecordFlag;
    /**
     * Set by paint once screen 99 has applied its score changes. Because paint runs every frame,
     * this flag is what keeps the settlement to a single run; handleKey ignores screen 99 keys
     * until it is 1.
     */
    private static byte settledFlag;
    /**
     * Running y position of the result lines on screen 99. It starts below the heading and grows
     * by one line height plus 2 per line.
     */
    private static int lineY;
    /**
     * Which of the three initials boxes is being edited, from 0 to 2; left and right wrap around.
     */
    private static int selectedLetter;
    /**
     * Three character codes kept between 65 and 90. resetState creates a fresh array each time.
     */
    private static byte[] initials;
    /**
     * Snapshot of PlayerState.stageScore, taken by showNextCareerScreen just before screen 9
     * opens. Cash-out row 3 and the 0x200 bit on screen 9 restore it.
     */
    private static int savedScore;
    /**
     * Snapshot of PlayerState.totalScore taken at the same moment as savedScore, and restored
     * together with it.
     */
    private static int savedTotal;
    /**
     * Highlighted cash-out row, from 0 to 5. On entry it is set to 5, the last row, so the cursor
     * starts on the row that moves on to level select.
     */
    private static int cashOutRow;
    /**
     * 1 while screen 8 shows the difficulty list instead of the level list. Confirm while it is 1
     * starts the round. This is the only public field, and other classes may read or set it.
     */
    public static byte difficultyPanelOpen = 0;
    /**
     * Options row: 0 toggles the sound and 1 asks to erase saved data.
     */
    private static int optionsRow;
    /**
     * Shared counter for paint's row loops. In the menu it also tracks the slot each row lands in,
     * which is compared with menuIndex to place the arrows.
     */
    private static int drawSlot;
    /**
     * Current screen id, switched on by both paint and handleKey. paint has cases for 1 to 6, 8 to
     * 13, 15 to 17 and 99; any other value draws only the black background.
     */
    private static int screen;
    /**
     * Flips every tick period. paint forces it to false on every frame while the game is paused.
     */
    private static boolean blinkOn;
    /**
     * Cycles 0 to 3, one step per tick period, and only while the game is not paused.
     */
    private static byte blinkPhase;
    /**
     * Sum of canvas.frameTime since the last tick period. Once it reaches 100 it is reset to 0.
     */
    long elapsed;

    /**
     * Stores the canvas and data object, then calls resetState(1), which restores all static menu
     * state and sets GameData.level to 0.
     */
    public ClubScreen(GameCanvas cv, GameData dt) {
        canvas = cv;
        resources = dt;
        resetState(1);
    }

    /** Draws the current screen and, while the game is paused, the pause dialog over it. */
    public final void paint(Graphics g) {
        // tick runs before any drawing, so an intro stage or screen change it makes takes effect
        // in this same frame.
        tick();
        try {
            // Clears the whole screen to colour 0 every frame, so each case draws onto an empty
            // background and never leaves the previous frame behind.
            canvas.fillScreen(g, 0);
            // tick may have just set blinkOn back to true. Resetting it here keeps it false for
            // every frame drawn while the game is paused.
            if (GameCanvas.paused) {
                blinkOn = false;
            }
            switch (screen) {
                case 1:
                    canvas.fillScreen(g, 0);
                    // The start screen's content is drawn entirely by the canvas; handleKey case 1
                    // chooses the sound level from the key that leaves this screen.
                    canvas.drawStartScreen(g);
                    break;
                case 2:
                    switch (introStage) {
                        case 0:
                            // Stage 0 draws the intro image centred on white. A white rectangle
                            // then covers the part of the image not yet revealed.
                            canvas.fillScreen(g, 0xffffff);
                            g.drawImage(GameData.introImage, canvas.centerX - (GameData.introImage.getWidth() >> 1), canvas.centerY - (GameData.introImage.getHeight() >> 1), 0);
                            // slideOffset grows once per frame rather than once per tick, so the
                            // reveal speed follows the frame rate. The cap also pulls back the
                            // larger value that handleKey sets when a key skips the intro.
                            slideOffset++;
                            if (slideOffset > (GameData.introImage.getWidth() >> 1) + 2) {
                                slideOffset = (GameData.introImage.getWidth() >> 1) + 2;
                            }
                            g.setColor(0xffffff);
                            // The cover starts 2 * slideOffset * (width / 30) pixels from the
                            // image's left edge and runs to its right edge. For a 120-pixel image,
                            // width / 30 is 4, so at slideOffset 5 the cover starts 40 px in and
                            // is 80 px wide; at 15 the width reaches 0 and the image is fully
                            // shown.
                            g.fillRect(canvas.centerX - (GameData.introImage.getWidth() >> 1) + (slideOffset << 1) * (GameData.introImage.getWidth() / 30), canvas.centerY - (GameData.introImage.getHeight() >> 1), GameData.introImage.getWidth() - (slideOffset << 1) * (GameData.introImage.getWidth() / 30), GameData.introImage.getHeight());
                            break;
                        case 1:
                            canvas.fillScreen(g, 0);
                            // Stages 1 and 2 show a single logo centred on black, and each stays
                            // up until tick's 30-period count or a key advances it.
                            g.drawImage(GameData.logoImage, canvas.centerX - (GameData.logoImage.getWidth() >> 1), canvas.centerY - (GameData.logoImage.getHeight() >> 1), 0);
                            break;
                        case 2:
                            canvas.fillScreen(g, 0);
                            g.drawImage(GameData.secondLogoImage, canvas.centerX - (GameData.secondLogoImage.getWidth() >> 1), canvas.centerY - (GameData.secondLogoImage.getHeight() >> 1), 0);
                            break;
                    }
                    break;
                case 3:
                    // The title image is drawn over the black background. Confirm from handleKey
                    // case 3 leads to the menu and releases all four intro images.
                    g.drawImage(GameData.titleImage, canvas.centerX - (GameData.titleImage.getWidth() >> 1), canvas.centerY - (GameData.titleImage.getHeight() >> 1), 0);
                    resources.drawLeftSoftKey(g, GameData.texts[25]);
                    break;
                case 4:
                    // The menu entries depend on which optional offers are enabled
                    if (!GameCanvas.offerMode.equals("0") && !GameCanvas.linkMode.equals("0")) {
                        // The texts[83] heading at y 2 appears only when offerMode is not "0".
                        // Rows start at y 28 and are 18 px apart, so slot n sits at 28 + 18n. This
                        // layout has 6 rows, or 7 with offerMode "2", which matches the wrap
                        // limits of 5 and 6 in handleKey.
                        GameData.font.drawString(g, GameData.texts[83], canvas.centerX - (GameData.font.stringWidth(GameData.texts[83]) >> 1), 2, 16502016);
                        // drawSlot starts at 0 and goes up after each row. When the optional
                        // texts[91] row is present, every later row therefore moves down one slot,
                        // and so does the menuIndex that selects it.
                        drawSlot = 0;
                        if (GameCanvas.offerMode.equals("2")) {
                            GameData.font.drawString(g, GameData.texts[91], canvas.centerX - (GameData.font.stringWidth(GameData.texts[91]) >> 1), 28 + drawSlot * 18, 16502016);
                            // drawArrows takes half the string width, so the sprites sit 8 px
                            // beyond each end of the centred text. While the exit prompt is shown,
                            // no row gets arrows.
                            if (menuIndex == drawSlot && !exitRequested) {
                                drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[91]) >> 1, 28 + drawSlot * 18);
                            }
                            drawSlot++;
                        }
                        GameData.font.drawString(g, GameData.texts[84], canvas.centerX - (GameData.font.stringWidth(GameData.texts[84]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[84]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[92], canvas.centerX - (GameData.font.stringWidth(GameData.texts[92]) >> 1), 28 + drawSlot * 18, 16502016);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[92]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[8], canvas.centerX - (GameData.font.stringWidth(GameData.texts[8]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[8]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[9], canvas.centerX - (GameData.font.stringWidth(GameData.texts[9]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[9]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[10], canvas.centerX - (GameData.font.stringWidth(GameData.texts[10]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[10]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[11], canvas.centerX - (GameData.font.stringWidth(GameData.texts[11]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[11]) >> 1, 28 + drawSlot * 18);
                        }
                    } else if (GameCanvas.offerMode.equals("0") && !GameCanvas.linkMode.equals("0")) {
                        // The offerMode "0" layout with links enabled has seven rows: texts[6],
                        // texts[92], then texts[7] to texts[11]. menuIndex runs from 0 to 6, and
                        // there is no heading.
                        drawSlot = 0;
                        GameData.font.drawString(g, GameData.texts[6], canvas.centerX - (GameData.font.stringWidth(GameData.texts[6]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[6]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[92], canvas.centerX - (GameData.font.stringWidth(GameData.texts[92]) >> 1), 28 + drawSlot * 18, 16502016);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[92]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[7], canvas.centerX - (GameData.font.stringWidth(GameData.texts[7]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[7]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[8], canvas.centerX - (GameData.font.stringWidth(GameData.texts[8]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[8]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[9], canvas.centerX - (GameData.font.stringWidth(GameData.texts[9]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[9]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[10], canvas.centerX - (GameData.font.stringWidth(GameData.texts[10]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[10]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[11], canvas.centerX - (GameData.font.stringWidth(GameData.texts[11]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[11]) >> 1, 28 + drawSlot * 18);
                        }
                    } else if (!GameCanvas.offerMode.equals("0") && GameCanvas.linkMode.equals("0")) {
                        // The offers-only layout (linkMode "0") has texts[84] and texts[8] to
                        // texts[11], five rows, with texts[91] added at the top for offerMode "2".
                        // Its menuIndex tops out at 4 or 5.
                        GameData.font.drawString(g, GameData.texts[83], canvas.centerX - (GameData.font.stringWidth(GameData.texts[83]) >> 1), 2, 16502016);
                        drawSlot = 0;
                        if (GameCanvas.offerMode.equals("2")) {
                            GameData.font.drawString(g, GameData.texts[91], canvas.centerX - (GameData.font.stringWidth(GameData.texts[91]) >> 1), 28 + drawSlot * 18, 16502016);
                            if (menuIndex == drawSlot && !exitRequested) {
                                drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[91]) >> 1, 28 + drawSlot * 18);
                            }
                            drawSlot++;
                        }
                        GameData.font.drawString(g, GameData.texts[84], canvas.centerX - (GameData.font.stringWidth(GameData.texts[84]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[84]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[8], canvas.centerX - (GameData.font.stringWidth(GameData.texts[8]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[8]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[9], canvas.centerX - (GameData.font.stringWidth(GameData.texts[9]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[9]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[10], canvas.centerX - (GameData.font.stringWidth(GameData.texts[10]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[10]) >> 1, 28 + drawSlot * 18);
                        }
                        drawSlot++;
                        GameData.font.drawString(g, GameData.texts[11], canvas.centerX - (GameData.font.stringWidth(GameData.texts[11]) >> 1), 28 + drawSlot * 18, 0xffffff);
                        if (menuIndex == drawSlot && !exitRequested) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[11]) >> 1, 28 + drawSlot * 18);
                        }
                    } else {
                        // With neither option enabled, the six rows are texts[6] to texts[11] in
                        // order. For example, slot 3 draws texts[9] at y 28 + 3 * 18 = 82.
                        for (drawSlot = 0; drawSlot < 6; drawSlot++) {
                            GameData.font.drawString(g, GameData.texts[6 + drawSlot], canvas.centerX - (GameData.font.stringWidth(GameData.texts[6 + drawSlot]) >> 1), 28 + drawSlot * 18, 0xffffff);
                            if (menuIndex == drawSlot && !exitRequested) {
                                drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[6 + drawSlot]) >> 1, 28 + drawSlot * 18);
                            }
                        }
                    }
                    // Normally the left soft key shows texts[25]. During the exit prompt, the
                    // texts[70] label is drawn 34 px above the bottom, with texts[2] and texts[1]
                    // as the two soft keys.
                    if (!exitRequested) {
                        resources.drawLeftSoftKey(g, GameData.texts[25]);
                    } else {
                        resources.drawLabel(g, canvas.centerX - (GameData.font.stringWidth(GameData.texts[70]) >> 1) - 2, canvas.screenHeight - 34, GameData.texts[70], 16777215, false);
                        resources.drawLeftSoftKey(g, GameData.texts[2]);
                        resources.drawRightSoftKey(g, GameData.texts[1]);
                    }
                    break;
                case 5:
                    // Screen 5 shows the mode name texts[13 + modeIndex] between left and right
                    // arrows at y 32. The wrapped description scrolls in the box below it.
                    GameData.font.drawString(g, GameData.texts[12], canvas.centerX - (GameData.font.stringWidth(GameData.texts[12]) >> 1), 2, 0xffffff);
                    GameData.font.drawString(g, GameData.texts[13 + modeIndex], canvas.centerX - (GameData.font.stringWidth(GameData.texts[13 + modeIndex]) >> 1), 32, 0xffffff);
                    // drawArrow moves direction 3 a further 18 px left and draws it 8 to 13 px
                    // left of the x it is given. Passing centreX - 4 - halfWidth therefore puts
                    // the left arrow 12 to 17 px before the text; the right arrow lands 11 to 16
                    // px after it.
                    drawArrow(g, 3, canvas.centerX - 4 - (GameData.font.stringWidth(GameData.texts[13 + modeIndex]) >> 1), 32, 0, 16756224);
                    drawArrow(g, 1, canvas.centerX + 4 + (GameData.font.stringWidth(GameData.texts[13 + modeIndex]) >> 1), 32, 0, 16756224);
                    // The box is 170 px wide and centred by starting 85 px left of centreX. Text
                    // inside it starts 4 px in from that edge.
                    drawBox(g, canvas.centerX - 85, 77, 170, 88, 9211020, 0);
                    if (listOffset != 0) {
                        drawArrow(g, 0, canvas.centerX, 65, 0, 16756224);
                    }
                    visibleEnd = listOffset + 8;
                    if (visibleEnd > GameData.textLines.length - 1) {
                        visibleEnd = GameData.textLines.length - 1;
                        listOffset = visibleEnd - 8;
                        if (listOffset < 0) {
                            listOffset = 0;
                        }
                    }
                    // The down arrow appears while visibleEnd is still below the cap, which means
                    // there are lines below the visible window.
                    if (visibleEnd < GameData.textLines.length - 1) {
                        drawArrow(g, 2, canvas.centerX, 177, 0, 16756224);
                    }
                    rowIndex = 0;
                    for (int line = listOffset; line < visibleEnd; line++) {
                        // The first two wrapped lines are drawn in a different colour from the
                        // rest.
                        if (line < 2) {
                            GameData.font.drawString(g, GameData.textLines[line], canvas.centerX - 85 + 4, 81 + rowIndex * GameData.font.lineHeight(), 0xffffff);
                        } else {
                            GameData.font.drawString(g, GameData.textLines[line], canvas.centerX - 85 + 4, 81 + rowIndex * GameData.font.lineHeight(), 15252490);
                        }
                        rowIndex++;
                    }
                    resources.drawLeftSoftKey(g, GameData.texts[25]);
                    resources.drawRightSoftKey(g, GameData.texts[24]);
                    break;
                case 6:
                    // Screen 6 offers texts[15] at y 72 and, only when a career is saved,
                    // texts[16] at y 100.
                    GameData.font.drawString(g, GameData.texts[13], canvas.centerX - (GameData.font.stringWidth(GameData.texts[13]) >> 1), 2, 16777215);
                    GameData.font.drawString(g, GameData.texts[15], canvas.centerX - (GameData.font.stringWidth(GameData.texts[15]) >> 1), 72, 0xffffff);
                    if (PlayerState.careerSaved == 1) {
                        GameData.font.drawString(g, GameData.texts[16], canvas.centerX - (GameData.font.stringWidth(GameData.texts[16]) >> 1), 100, 0xffffff);
                    }
                    // careerRow chooses which row gets the arrows; only the values 0 and 1 draw
                    // any.
                    if (careerRow == 0) {
                        drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[15]) >> 1, 72);
                    } else if (careerRow == 1) {
                        drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[16]) >> 1, 100);
                    }
                    // While confirmFlag is 1, the soft keys are swapped for the texts[70] prompt
                    // with texts[2] and texts[1]. The same pattern is used by the menu exit and
                    // the options erase.
                    if (confirmFlag != 1) {
                        resources.drawLeftSoftKey(g, GameData.texts[25]);
                        resources.drawRightSoftKey(g, GameData.texts[24]);
                    } else {
                        resources.drawLabel(g, canvas.centerX - (GameData.font.stringWidth(GameData.texts[70]) >> 1) - 2, canvas.screenHeight - 34, GameData.texts[70], 16777215, false);
                        resources.drawLeftSoftKey(g, GameData.texts[2]);
                        resources.drawRightSoftKey(g, GameData.texts[1]);
                    }
                    break;
                case 8:
                    GameData.font.drawString(g, GameData.texts[17], canvas.centerX - (GameData.font.stringWidth(GameData.texts[17]) >> 1), 2, 0xffffff);
                    // The difficulty panel keeps the level list's box position at y 52 and always
                    // draws both scroll arrows, because difficulty selection wraps around.
                    if (difficultyPanelOpen == 1) {
                        drawArrow(g, 0, canvas.centerX, 39, 0, 16756224);
                        drawArrow(g, 2, canvas.centerX, 127, 0, 16756224);
                        drawBox(g, 27, 52, 119, 64, 9211020, 0);
                        drawSlot = 0;
                        // There are five slots at y 56 + 12n. Slot 0 is the texts[79] heading,
                        // slot 1 is left blank, and slots 2 to 4 show texts[80] to texts[82]. The
                        // slot whose index minus 2 equals PlayerState.difficulty gets the
                        // highlight colour, so difficulty 1 highlights texts[81] at y 92.
                        while (drawSlot < 5) {
                            textY = 56 + drawSlot * 12;
                            switch (drawSlot) {
                                case 0:
                                    GameData.tempText = GameData.texts[79];
                                    GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 0xffffff);
                                    break;
                                case 1:
                                    break;
                                default:
                                    GameData.tempText = GameData.texts[80 + (drawSlot - 2)];
                                    if (drawSlot - 2 == PlayerState.difficulty) {
                                        GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 16775225);
                                    } else {
                                        GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 10053658);
                                    }
                                    break;
                            }
                            drawSlot++;
                        }
                    } else {
                        // In gameMode 1, the arrows at y 39 and 127 appear only when the
                        // neighbouring level's bit is set in unlockedLevels. This is the same test
                        // handleKey applies before moving the selection.
                        if (GameData.gameMode == 1) {
                            if (GameData.gameMode == 0) {
                                if ((PlayerState.unlockedLevels & 1 << GameData.level - 1) == 1 << GameData.level - 1 && GameData.level > 0) {
                                    drawArrow(g, 0, canvas.centerX, 19, 0, 16756224);
                                }
                                if ((PlayerState.unlockedLevels & 1 << GameData.level + 1) == 1 << GameData.level + 1 && GameData.level < 4) {
                                    drawArrow(g, 2, canvas.centerX, 107, 0, 16756224);
                                }
                            } else {
                                if ((PlayerState.unlockedLevels & 1 << GameData.level - 1) == 1 << GameData.level - 1 && GameData.level > 0) {
                                    drawArrow(g, 0, canvas.centerX, 39, 0, 16756224);
                                }
                                if ((PlayerState.unlockedLevels & 1 << GameData.level + 1) == 1 << GameData.level + 1 && GameData.level < 4) {
                                    drawArrow(g, 2, canvas.centerX, 127, 0, 16756224);
                                }
                            }
                        }
                        // Career mode (gameMode 0) moves the box up 20 px to y 32, with rows from
                        // y 36. That leaves room for the two score boxes at y 142 and 164 drawn
                        // below it.
                        if (GameData.gameMode == 0) {
                            drawBox(g, 27, 32, 119, 64, 9211020, 0);
                        } else {
                            drawBox(g, 27, 52, 119, 64, 9211020, 0);
                        }
                        drawSlot = 0;
                        // The five rows of the current group of five levels are drawn. A row is
                        // labelled texts[36] plus its 1-based number when its bit is set in
                        // careerLevels (career mode) or unlockedLevels (level mode); otherwise it
                        // shows texts[45].
                        while (drawSlot < 5) {
                            if (GameData.gameMode == 0) {
                                textY = 36 + drawSlot * 12;
                            } else {
                                textY = 56 + drawSlot * 12;
                            }
                            if (GameData.gameMode == 0) {
                                // 5 * (level / 5) is the first level of the group that contains
                                // level. For levels 0 to 4 it is 0, so rows 0 to 4 test bits 0 to
                                // 4 and are numbered 1 to 5.
                                if ((PlayerState.careerLevels & 1 << drawSlot + 5 * (GameData.level / 5)) == 1 << drawSlot + 5 * (GameData.level / 5)) {
                                    GameData.tempText = GameData.texts[36] + " " + (5 * (GameData.level / 5) + drawSlot + 1);
                                } else {
                                    GameData.tempText = GameData.texts[45];
                                }
                            } else if ((PlayerState.unlockedLevels & 1 << drawSlot + 5 * (GameData.level / 5)) == 1 << drawSlot + 5 * (GameData.level / 5)) {
                                GameData.tempText = GameData.texts[36] + " " + (5 * (GameData.level / 5) + drawSlot + 1);
                            } else {
                                GameData.tempText = GameData.texts[45];
                            }
                            // The highlighted row is level mod 5 computed by subtraction, so level
                            // 3 highlights the fourth row.
                            if (drawSlot == GameData.level - 5 * (GameData.level / 5)) {
                                GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 16775225);
                            } else {
                                GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 10053658);
                            }
                            drawSlot++;
                        }
                        // Level mode shows a single record box at y 164 holding levelRecordText.
                        // Career mode shows two boxes instead: texts[19] with totalScore and
                        // texts[20] with stageScore.
                        if (GameData.gameMode == 1) {
                            drawBox(g, 27, 164, 119, 15, 9211020, 0);
                            GameData.tempText = resources.levelRecordText();
                            textY = 168;
                            GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                        } else {
                            drawBox(g, 27, 142, 119, 15, 9211020, 0);
                            GameData.tempText = GameData.texts[19] + " " + PlayerState.totalScore;
                            textY = 146;
                            GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                            drawBox(g, 27, 164, 119, 15, 9211020, 0);
                            GameData.tempText = GameData.texts[20] + " " + PlayerState.stageScore;
                            textY = 168;
                            GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                        }
                    }
                    resources.drawLeftSoftKey(g, GameData.texts[25]);
                    resources.drawRightSoftKey(g, GameData.texts[24]);
                    break;
                case 9:
                    // Rows 0 to 2 combine texts[30] with the share of stageScore that confirming
                    // moves to totalScore. Rows 3 to 5 use texts[22], texts[9] and texts[23].
                    drawSlot = 0;
                    while (drawSlot < 6) {
                        switch (drawSlot) {
                            case 0:
                                GameData.tempText = GameData.texts[30] + " 100%";
                                break;
                            case 1:
                                GameData.tempText = GameData.texts[30] + " 50%";
                                break;
                            case 2:
                                GameData.tempText = GameData.texts[30] + " 25%";
                                break;
                            case 3:
                                GameData.tempText = GameData.texts[22];
                                break;
                            case 4:
                                GameData.tempText = GameData.texts[9];
                                break;
                            case 5:
                                GameData.tempText = GameData.texts[23];
                                break;
                        }
                        // Six rows, 22 px apart from y 8. The order matches the cashOutRow actions
                        // in handleKey.
                        GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), 8 + drawSlot * 22, 0xffffff);
                        if (cashOutRow == drawSlot) {
                            drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.tempText) >> 1, 8 + cashOutRow * 22);
                        }
                        drawSlot++;
                    }
                    // The two score boxes read PlayerState directly, so each transfer made by
                    // confirm shows up on the next frame.
                    drawBox(g, 27, 142, 119, 15, 9211020, 0);
                    GameData.tempText = GameData.texts[19] + " " + PlayerState.totalScore;
                    textY = 146;
                    GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                    drawBox(g, 27, 164, 119, 15, 9211020, 0);
                    GameData.tempText = GameData.texts[20] + " " + PlayerState.stageScore;
                    textY = 168;
                    GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                    resources.drawLeftSoftKey(g, GameData.texts[25]);
                    resources.drawRightSoftKey(g, GameData.texts[24]);
                    break;
                case 10:
                    // In career mode, screen 10 shows only the texts[13] heading between side
                    // arrows and the careerRecordText box. Left or right switches to level mode.
                    if (GameData.gameMode == 0) {
                        GameData.tempText = GameData.texts[13];
                        GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), 4, 16777215);
                        drawArrow(g, 3, canvas.centerX - 4 - (GameData.font.stringWidth(GameData.tempText) >> 1), 4, 0, 16756224);
                        drawArrow(g, 1, canvas.centerX + 4 + (GameData.font.stringWidth(GameData.tempText) >> 1), 4, 0, 16756224);
                        drawBox(g, 27, 164, 119, 15, 9211020, 0);
                        textY = 168;
                        GameData.tempText = resources.careerRecordText();
                        GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                    } else {
                        // Level mode shows the texts[14] heading, a list of five levels with the
                        // current one highlighted, and levelRecordText in the box at y 164. Up and
                        // down change the level, wrapping from 0 to 4.
                        GameData.tempText = GameData.texts[14];
                        GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), 4, 0xffffff);
                        drawArrow(g, 3, canvas.centerX - 4 - (GameData.font.stringWidth(GameData.tempText) >> 1), 4, 0, 16756224);
                        drawArrow(g, 1, canvas.centerX + 4 + (GameData.font.stringWidth(GameData.tempText) >> 1), 4, 0, 16756224);
                        drawArrow(g, 0, canvas.centerX, 39, 0, 16756224);
                        drawArrow(g, 2, canvas.centerX, 127, 0, 16756224);
                        drawBox(g, 27, 52, 119, 64, 9211020, 0);
                        for (drawSlot = 0; drawSlot < 5; drawSlot++) {
                            GameData.tempText = GameData.texts[36] + " " + (5 * (GameData.level / 5) + drawSlot + 1);
                            textY = 56 + drawSlot * 12;
                            if (drawSlot == GameData.level - 5 * (GameData.level / 5)) {
                                GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 16770383);
                            } else {
                                GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 10976286);
                            }
                        }
                        drawBox(g, 27, 164, 119, 15, 9211020, 0);
                        textY = 168;
                        if (GameData.gameMode == 0) {
                            GameData.tempText = resources.careerRecordText();
                        } else {
                            GameData.tempText = resources.levelRecordText();
                        }
                        GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                    }
                    // Only the right soft key is labelled here, because handleKey case 10 reacts
                    // to movement and the 0x200 bit but has no confirm branch.
                    resources.drawRightSoftKey(g, GameData.texts[24]);
                    break;
                case 11:
                    // Screen 11 scrolls GameData.creditLines in a 170-by-120 box starting at y 45,
                    // with up to ten lines from y 53.
                    GameData.font.drawString(g, GameData.texts[10], canvas.centerX - (GameData.font.stringWidth(GameData.texts[10]) >> 1), 2, 0xffffff);
                    drawBox(g, canvas.centerX - 85, 45, 170, 120, 9211020, 0);
                    visibleEnd = scrollOffset + 10;
                    if (visibleEnd > GameData.creditLines.length - 1) {
                        visibleEnd = GameData.creditLines.length - 1;
                        scrollOffset = visibleEnd - 10;
                        if (scrollOffset < 0) {
                            scrollOffset = 0;
                        }
                    }
                    if (scrollOffset != 0) {
                        drawArrow(g, 0, canvas.centerX, 33, 0, 16756224);
                    }
                    if (visibleEnd < GameData.creditLines.length - 1) {
                        drawArrow(g, 2, canvas.centerX, 177, 0, 16756224);
                    }
                    rowIndex = 0;
                    for (int line = scrollOffset; line < visibleEnd; line++) {
                        GameData.font.drawString(g, GameData.creditLines[line], canvas.centerX - 85 + 4, 53 + rowIndex * GameData.font.lineHeight(), 15628577);
                        rowIndex++;
                    }
                    resources.drawRightSoftKey(g, GameData.texts[24]);
                    break;
                case 12:
                    GameData.font.drawString(g, GameData.texts[9], canvas.centerX - (GameData.font.stringWidth(GameData.texts[9]) >> 1), 2, 0xffffff);
                    // The page label adds 1 to pageNumber, so pages 0 to 6 read as 1 to 7 beneath
                    // the texts[9] heading.
                    GameData.font.drawString(g, GameData.texts[51] + " " + (pageNumber + 1), canvas.centerX - (GameData.font.stringWidth(GameData.texts[51] + " " + (pageNumber + 1)) >> 1), 2 + GameData.font.lineHeight() + 4, 0xffffff);
                    // The side arrows appear only in subMode 0, because handleKey pages only in
                    // that mode.
                    if (subMode == 0) {
                        drawArrow(g, 3, canvas.centerX - (GameData.font.stringWidth(GameData.texts[51] + " " + pageNumber) >> 1) - 12, 2 + GameData.font.lineHeight() + 4, 0, 16756224);
                        drawArrow(g, 1, canvas.centerX + (GameData.font.stringWidth(GameData.texts[51] + " " + pageNumber) >> 1) + 12, 2 + GameData.font.lineHeight() + 4, 0, 16756224);
                    }
                    drawBox(g, canvas.centerX - 85, 45, 170, 120, 9211020, 0);
                    if (listOffset != 0) {
                        drawArrow(g, 0, canvas.centerX, 33, 0, 16756224);
                    }
                    // This screen uses the same ten-line window and clamp as the lists above,
                    // applied to listOffset and GameData.textLines.
                    visibleEnd = listOffset + 10;
                    if (visibleEnd > GameData.textLines.length - 1) {
                        visibleEnd = GameData.textLines.length - 1;
                        listOffset = visibleEnd - 10;
                        if (listOffset < 0) {
                            listOffset = 0;
                        }
                    }
                    if (visibleEnd < GameData.textLines.length - 1) {
                        drawArrow(g, 2, canvas.centerX, 177, 0, 16756224);
                    }
                    rowIndex = 0;
                    for (int line = listOffset; line < visibleEnd; line++) {
                        if (line < 2) {
                            GameData.font.drawString(g, GameData.textLines[line], canvas.centerX - 85 + 4, 53 + rowIndex * GameData.font.lineHeight(), 15628577);
                        } else {
                            GameData.font.drawString(g, GameData.textLines[line], canvas.centerX - 85 + 4, 53 + rowIndex * GameData.font.lineHeight(), 15628577);
                        }
                        rowIndex++;
                    }
                    resources.drawRightSoftKey(g, GameData.texts[24]);
                    break;
                case 13:
                    GameData.font.drawString(g, GameData.texts[8], canvas.centerX - (GameData.font.stringWidth(GameData.texts[8]) >> 1), 2, 0xffffff);
                    // The label is texts[37] followed by the wording for soundLevel 0 to 3.
                    // handleKey itself only ever sets 0 or 3.
                    switch (resources.soundLevel) {
                        case 0:
                            GameData.tempText = GameData.texts[37] + " " + GameData.texts[39];
                            break;
                        case 1:
                            GameData.tempText = GameData.texts[37] + " " + GameData.texts[40];
                            break;
                        case 2:
                            GameData.tempText = GameData.texts[37] + " " + GameData.texts[41];
                            break;
                        case 3:
                            GameData.tempText = GameData.texts[37] + " " + GameData.texts[43];
                            break;
                    }
                    GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), 44, 16777215);
                    GameData.font.drawString(g, GameData.texts[38], canvas.centerX - (GameData.font.stringWidth(GameData.texts[38]) >> 1), 100, 0xffffff);
                    // The arrows follow optionsRow: row 0 brackets the sound label at y 44 and row
                    // 1 brackets texts[38] at y 100.
                    if (optionsRow == 0) {
                        drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.tempText) >> 1, 44);
                    } else if (optionsRow == 1) {
                        drawArrows(g, canvas.centerX, GameData.font.stringWidth(GameData.texts[38]) >> 1, 100);
                    }
                    if (confirmFlag != 1) {
                        resources.drawRightSoftKey(g, GameData.texts[24]);
                        resources.drawLeftSoftKey(g, GameData.texts[25]);
                    } else {
                        // Erasing goes forward one step per frame. Step 0 shows the prompt.
                        // handleKey's confirm sets step 1; paint then shows texts[71], calls
                        // startErase and moves to step 2 within that same frame, so startErase
                        // runs only once.
                        switch (GameData.eraseStep) {
                            case 0:
                                resources.drawLabel(g, canvas.centerX - (GameData.font.stringWidth(GameData.texts[70]) >> 1) - 2, canvas.screenHeight - 34, GameData.texts[70], 16777215, false);
                                resources.drawLeftSoftKey(g, GameData.texts[2]);
                                resources.drawRightSoftKey(g, GameData.texts[1]);
                                break;
                            case 1:
                                resources.drawLabel(g, canvas.centerX, canvas.screenHeight - 32, GameData.texts[71], 16777215, true);
                                resources.startErase();
                                GameData.eraseStep++;
                                break;
                            case 2:
                                resources.drawLabel(g, canvas.centerX, canvas.screenHeight - 32, GameData.texts[71], 16777215, true);
                                // Step 2 polls eraseStatus on every frame. When it returns 1,
                                // paint closes the prompt, resets the step and saves the data.
                                if (resources.eraseStatus() == 1) {
                                    confirmFlag = 0;
                                    GameData.eraseStep = 0;
                                    resources.saveData();
                                }
                                break;
                        }
                    }
                    break;
                case 15:
                    // Screen 15 draws GameData.linkLines with the same ten-line window. Its arrows
                    // sit at y 21 and 189 rather than 33 and 177.
                    GameData.font.drawString(g, GameData.texts[92], canvas.centerX - (GameData.font.stringWidth(GameData.texts[92]) >> 1), 2, 0xffffff);
                    drawBox(g, canvas.centerX - 85, 45, 170, 120, 9211020, 0);
                    visibleEnd = scrollOffset + 10;
                    if (visibleEnd > GameData.linkLines.length - 1) {
                        visibleEnd = GameData.linkLines.length - 1;
                        scrollOffset = visibleEnd - 10;
                        if (scrollOffset < 0) {
                            scrollOffset = 0;
                        }
                    }
                    if (scrollOffset != 0) {
                        drawArrow(g, 0, canvas.centerX, 21, 0, 16756224);
                    }
                    if (visibleEnd < GameData.linkLines.length - 1) {
                        drawArrow(g, 2, canvas.centerX, 189, 0, 16756224);
                    }
                    rowIndex = 0;
                    for (int line = scrollOffset; line < visibleEnd; line++) {
                        GameData.font.drawString(g, GameData.linkLines[line], canvas.centerX - 85 + 4, 53 + rowIndex * GameData.font.lineHeight(), 0xffffff);
                        rowIndex++;
                    }
                    resources.drawRightSoftKey(g, GameData.texts[24]);
                    break;
                case 16:
                    // Screen 16 shows GameData.offerLines. Its left soft key, texts[4], matches
                    // the handleKey confirm that starts a level-mode round.
                    GameData.font.drawString(g, GameData.texts[83], canvas.centerX - (GameData.font.stringWidth(GameData.texts[83]) >> 1), 2, 0xffffff);
                    drawBox(g, canvas.centerX - 85, 45, 170, 120, 9211020, 0);
                    visibleEnd = scrollOffset + 10;
                    if (visibleEnd > GameData.offerLines.length - 1) {
                        visibleEnd = GameData.offerLines.length - 1;
                        scrollOffset = visibleEnd - 10;
                        if (scrollOffset < 0) {
                            scrollOffset = 0;
                        }
                    }
                    if (scrollOffset != 0) {
                        drawArrow(g, 0, canvas.centerX, 33, 0, 16756224);
                    }
                    if (visibleEnd < GameData.offerLines.length - 1) {
                        drawArrow(g, 2, canvas.centerX, 177, 0, 16756224);
                    }
                    rowIndex = 0;
                    for (int line = scrollOffset; line < visibleEnd; line++) {
                        GameData.font.drawString(g, GameData.offerLines[line], canvas.centerX - 85 + 4, 53 + rowIndex * GameData.font.lineHeight(), 0xffffff);
                        rowIndex++;
                    }
                    resources.drawLeftSoftKey(g, GameData.texts[4]);
                    resources.drawRightSoftKey(g, GameData.texts[24]);
                    break;
                case 17:
                    // Screen 17 draws texts[86] one line below the texts[83] heading, and
                    // offerDetailLines in the box.
                    GameData.font.drawString(g, GameData.texts[86], canvas.centerX - (GameData.font.stringWidth(GameData.texts[86]) >> 1), 2 + GameData.font.lineHeight(), 16502016);
                    GameData.font.drawString(g, GameData.texts[83], canvas.centerX - (GameData.font.stringWidth(GameData.texts[83]) >> 1), 2, 0xffffff);
                    drawBox(g, canvas.centerX - 85, 45, 170, 120, 9211020, 0);
                    visibleEnd = scrollOffset + 10;
                    if (visibleEnd > GameData.offerDetailLines.length - 1) {
                        visibleEnd = GameData.offerDetailLines.length - 1;
                        scrollOffset = visibleEnd - 10;
                        if (scrollOffset < 0) {
                            scrollOffset = 0;
                        }
                    }
                    if (scrollOffset != 0) {
                        drawArrow(g, 0, canvas.centerX, 33, 0, 16756224);
                    }
                    if (visibleEnd < GameData.offerDetailLines.length - 1) {
                        drawArrow(g, 2, canvas.centerX, 177, 0, 16756224);
                    }
                    rowIndex = 0;
                    for (int line = scrollOffset; line < visibleEnd; line++) {
                        GameData.font.drawString(g, GameData.offerDetailLines[line], canvas.centerX - 85 + 4, 53 + rowIndex * GameData.font.lineHeight(), 0xffffff);
                        rowIndex++;
                    }
                    // With offerMode "1", only the right key texts[5] is labelled, since confirm
                    // does nothing there. Otherwise texts[90] and texts[68] label the request and
                    // back actions.
                    if (GameCanvas.offerMode.equals("1")) {
                        resources.drawRightSoftKey(g, GameData.texts[5]);
                    } else {
                        resources.drawLeftSoftKey(g, GameData.texts[90]);
                        resources.drawRightSoftKey(g, GameData.texts[68]);
                    }
                    break;
                case 99:
                    // Screen 99 shows the round result. Career mode with a result other than 2
                    // uses heading texts[44] on level 4 and texts[31] on other levels.
                    if (GameData.gameMode == 0) {
                        if (canvas.game.result != 2) {
                            if (GameData.level == 4) {
                                GameData.font.drawString(g, GameData.texts[44], canvas.centerX - (GameData.font.stringWidth(GameData.texts[44]) >> 1), 2, 0xffffff);
                                lineY = GameData.font.lineHeight() + 10;
                            } else {
                                GameData.font.drawString(g, GameData.texts[31], canvas.centerX - (GameData.font.stringWidth(GameData.texts[31]) >> 1), 2, 0xffffff);
                                lineY = GameData.font.lineHeight() + 10;
                            }
                            // This runs once per result because settledFlag is set at the end.
                            // With stageScore 500 and roundScore 200, stageScore becomes 500 + 300
                            // = 800, capped at 999999999. Only on level 4 is it then added to
                            // totalScore, and bestTotal is raised along with newRecordFlag when
                            // beaten.
                            if (settledFlag == 0) {
                                PlayerState.stageScore += PlayerState.stageScore - GameData.roundScore;
                                if (PlayerState.stageScore > 999999999) {
                                    PlayerState.stageScore = 999999999;
                                }
                                if (GameData.level == 4) {
                                    PlayerState.totalScore += PlayerState.stageScore;
                                    if (PlayerState.totalScore > 999999999) {
                                        PlayerState.totalScore = 999999999;
                                    }
                                    if (PlayerState.totalScore > PlayerState.bestTotal) {
                                        newRecordFlag = 1;
                                        PlayerState.bestTotal = PlayerState.totalScore;
                                    }
                                }
                                settledFlag = 1;
                                // Finishing a career level sets the bit for the next level in both
                                // masks. Level 2 sets bit 3 (value 8), which makes level 3
                                // selectable on screen 8.
                                PlayerState.careerLevels |= 1 << GameData.level + 1;
                                PlayerState.unlockedLevels |= 1 << GameData.level + 1;
                            }
                            GameData.font.drawString(g, GameData.texts[34] + " " + GameData.roundScore, canvas.centerX - (GameData.font.stringWidth(GameData.texts[34] + " " + GameData.roundScore) >> 1), lineY, 0xffffff);
                            lineY += GameData.font.lineHeight() + 2;
                            // After settlement, (stageScore - roundScore) >> 1 gives back the
                            // pre-doubling difference: in the 500/200 example, (800 - 200) >> 1 =
                            // 300, shown as "+ 300 X2". The line is skipped when that amount is 0
                            // or less.
                            if (PlayerState.stageScore - GameData.roundScore >> 1 > 0) {
                                GameData.font.drawString(g, "+ " + (PlayerState.stageScore - GameData.roundScore >> 1) + " X2", canvas.centerX - (GameData.font.stringWidth("+ " + (PlayerState.stageScore - GameData.roundScore >> 1) + " X2") >> 1), lineY, 0xffffff);
                                lineY += GameData.font.lineHeight() + 2;
                            }
                            // After level 4 the stage total has already been added to totalScore,
                            // so only the total box is drawn. Other levels show both boxes.
                            if (GameData.level == 4) {
                                drawBox(g, 27, 164, 119, 15, 9211020, 0);
                                GameData.tempText = GameData.texts[19] + " " + PlayerState.totalScore;
                                textY = 168;
                                GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                            } else {
                                drawBox(g, 27, 142, 119, 15, 9211020, 0);
                                GameData.tempText = GameData.texts[19] + " " + PlayerState.totalScore;
                                textY = 146;
                                GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                                drawBox(g, 27, 164, 119, 15, 9211020, 0);
                                GameData.tempText = GameData.texts[20] + " " + PlayerState.stageScore;
                                textY = 168;
                                GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                            }
                        } else {
                            // A result of 2 in career mode changes no scores here. It shows
                            // texts[28] and stageScore minus roundScore, and handleKey later cuts
                            // stageScore back to roundScore.
                            GameData.font.drawString(g, GameData.texts[28], canvas.centerX - (GameData.font.stringWidth(GameData.texts[28]) >> 1), 2, 0xffffff);
                            lineY = GameData.font.lineHeight() + 10;
                            if (settledFlag == 0) {
                                settledFlag = 1;
                            }
                            GameData.font.drawString(g, GameData.texts[33] + " " + (PlayerState.stageScore - GameData.roundScore), canvas.centerX - (GameData.font.stringWidth(GameData.texts[33] + " " + (PlayerState.stageScore - GameData.roundScore)) >> 1), lineY, 0xffffff);
                            lineY += GameData.font.lineHeight() + 2;
                            drawBox(g, 27, 142, 119, 15, 9211020, 0);
                            GameData.tempText = GameData.texts[19] + " " + PlayerState.totalScore;
                            textY = 146;
                            GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                            drawBox(g, 27, 164, 119, 15, 9211020, 0);
                            GameData.tempText = GameData.texts[20] + " " + PlayerState.stageScore;
                            textY = 168;
                            GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                        }
                    } else {
                        // Level mode always uses heading texts[28]. A result other than 2 shows
                        // the round score and, once per result, replaces the level's record when
                        // roundScore is strictly greater.
                        GameData.font.drawString(g, GameData.texts[28], canvas.centerX - (GameData.font.stringWidth(GameData.texts[28]) >> 1), 2, 0xffffff);
                        lineY = GameData.font.lineHeight() + 10;
                        if (canvas.game.result != 2) {
                            GameData.font.drawString(g, GameData.texts[26] + " " + GameData.roundScore, canvas.centerX - (GameData.font.stringWidth(GameData.texts[26] + " " + GameData.roundScore) >> 1), lineY, 0xffffff);
                            lineY += GameData.font.lineHeight() + 2;
                            if (settledFlag == 0) {
                                if (GameData.roundScore > PlayerState.levelRecords[GameData.level]) {
                                    newRecordFlag = 1;
                                    PlayerState.levelRecords[GameData.level] = GameData.roundScore;
                                }
                                settledFlag = 1;
                            }
                        } else {
                            GameData.font.drawString(g, GameData.texts[33], canvas.centerX - (GameData.font.stringWidth(GameData.texts[33]) >> 1), lineY, 0xffffff);
                            lineY += GameData.font.lineHeight() + 2;
                            settledFlag = 1;
                        }
                    }
                    // With a new record, three 28-by-32 boxes show the initials. Their centres are
                    // at (centreX / 2) * (n + 1), so a centreX of 88 gives 44, 88 and 132. The
                    // selected box gets arrows above and below.
                    if (newRecordFlag == 1) {
                        GameData.font.drawString(g, GameData.texts[32], canvas.centerX - (GameData.font.stringWidth(GameData.texts[32]) >> 1), 66, 0xffffff);
                        lineY = 66 + GameData.font.lineHeight() + 2;
                        for (drawSlot = 0; drawSlot < 3; drawSlot++) {
                            g.setColor(0);
                            g.fillRect((canvas.centerX >> 1) * (drawSlot + 1) - 14, 102, 28, 32);
                            g.setColor(0xffffff);
                            g.drawRect((canvas.centerX >> 1) * (drawSlot + 1) - 14, 102, 28, 32);
                            // Each stored byte is cast to char and drawn as a one-character
                            // string, 12 px inside its box.
                            GameData.font.drawString(g, "" + (char) initials[drawSlot], (canvas.centerX >> 1) * (drawSlot + 1) - 14 + 12, 114, 0xffffff);
                            if (selectedLetter == drawSlot) {
                                drawArrow(g, 0, (canvas.centerX >> 1) * (drawSlot + 1), 91, 0, 16756224);
                                drawArrow(g, 2, (canvas.centerX >> 1) * (drawSlot + 1), 144, 0, 16756224);
                            }
                        }
                    } else if (GameData.gameMode == 1) {
                        // When there is no new record, level mode shows the current level record
                        // in the bottom box instead of the initials editor.
                        drawBox(g, 27, 164, 119, 15, 9211020, 0);
                        GameData.tempText = resources.levelRecordText();
                        textY = 168;
                        GameData.font.drawString(g, GameData.tempText, canvas.centerX - (GameData.font.stringWidth(GameData.tempText) >> 1), textY, 628615);
                    }
                    resources.drawLeftSoftKey(g, GameData.texts[25]);
                    break;
            }
            // The pause dialog is drawn last, so it appears on top of whichever screen is shown.
            if (GameCanvas.paused) {
                drawPauseDialog(g);
            }
        } catch (Exception e) {
            // Any exception abandons the rest of this frame, including the pause dialog.
            return;
        }
    }

    /**
     * Switches screen. Only screen 17 also resets scrollOffset here; the other places that change
     * screens assign the field directly and reset their own state.
     */
    public final void setScreen(int newScreen) {
        screen = newScreen;
        if (screen == 17) {
            scrollOffset = 0;
        }
    }

    /**
     * kc holds key bits. Movement values 1, 2, 4 and 8 are compared with ==, so they act only when
     * pressed alone. Confirm is either the 0x100 or 0x10 bit, and the 0x200 bit acts as back or
     * cancel. The result is a new screen value or changed selection state, which the next paint
     * draws.
     */
    protected final void handleKey(int kc) {
        // While paused on the start screen, any key resumes, and this is checked before the
        // readiness test below.
        if (GameCanvas.paused && screen == 1) {
            canvas.resume();
            return;
        }
        if (GameCanvas.paused) {
            // On any other paused screen, only a confirm bit resumes, and only when
            // Coral.Launcher.ready is 1. Every key returns here, so paused input never reaches the
            // screens.
            if (Coral.Launcher.ready == 1 && ((kc & 0x100) == 256 || (kc & 0x10) == 16)) {
                canvas.resume();
            }
            return;
        }
        // Until Coral.Launcher.ready is 1, every key is dropped.
        if (Coral.Launcher.ready != 1) {
            return;
        }
        switch (screen) {
            case 1:
                // Both checks can match the same kc. With 0x300, soundLevel is first set to 0 and
                // then to 3, so confirm wins.
                if ((kc & 0x200) == 512) {
                    resources.soundLevel = 0;
                    canvas.setState((byte) 1);
                }
                if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                    resources.soundLevel = 3;
                    canvas.setState((byte) 1);
                    return;
                }
                break;
            case 2:
                // Any nonzero key skips ahead. Setting slideOffset past the cap makes the next
                // paint of stage 0 show the whole image, and the stage moves on exactly as tick's
                // timer would move it.
                if (kc != 0) {
                    slideOffset = GameData.introImage.getWidth() + 2;
                    // With shortIntro "TRUE", only stages 0 and 1 are shown before the title.
                    // Otherwise all three are shown.
                    if (GameCanvas.shortIntro.equals("TRUE")) {
                        introStage++;
                        if (introStage >= 2) {
                            introStage = 1;
                            screen = 3;
                        }
                        break;
                    } else {
                        introStage++;
                        if (introStage >= 3) {
                            introStage = 2;
                            screen = 3;
                            return;
                        }
                        break;
                    }
                }
                break;
            case 3:
                if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                    screen = 4;
                    // The intro and title images are released once the menu opens, and
                    // canvas.loadMenu is called afterwards.
                    GameData.logoImage = null;
                    GameData.secondLogoImage = null;
                    GameData.introImage = null;
                    GameData.titleImage = null;
                    canvas.loadMenu();
                    return;
                }
                break;
            case 4:
                if (!exitRequested) {
                    // Up wraps to the layout's last row index and down wraps to 0. The limits
                    // match the row counts that paint draws for each offerMode and linkMode
                    // combination: 7, 6, 6, 5 or 6 rows.
                    if (kc == 1) {
                        if (!GameCanvas.offerMode.equals("0") && !GameCanvas.linkMode.equals("0")) {
                            if (GameCanvas.offerMode.equals("2")) {
                                menuIndex--;
                                if (menuIndex < 0) {
                                    menuIndex = 6;
                                }
                            } else {
                                menuIndex--;
                                if (menuIndex < 0) {
                                    menuIndex = 5;
                                }
                            }
                        } else if (GameCanvas.offerMode.equals("0") && !GameCanvas.linkMode.equals("0")) {
                            menuIndex--;
                            if (menuIndex < 0) {
                                menuIndex = 6;
                            }
                        } else if (!GameCanvas.offerMode.equals("0") && GameCanvas.linkMode.equals("0")) {
                            if (GameCanvas.offerMode.equals("2")) {
                                menuIndex--;
                                if (menuIndex < 0) {
                                    menuIndex = 5;
                                }
                            } else {
                                menuIndex--;
                                if (menuIndex < 0) {
                                    menuIndex = 4;
                                }
                            }
                        } else {
                            menuIndex--;
                            if (menuIndex < 0) {
                                menuIndex = 5;
                            }
                        }
                    }
                    if (kc == 2) {
                        if (!GameCanvas.offerMode.equals("0") && !GameCanvas.linkMode.equals("0")) {
                            if (GameCanvas.offerMode.equals("2")) {
                                menuIndex++;
                                if (menuIndex > 6) {
                                    menuIndex = 0;
                                }
                            } else {
                                menuIndex++;
                                if (menuIndex > 5) {
                                    menuIndex = 0;
                                }
                            }
                        } else if (GameCanvas.offerMode.equals("0") && !GameCanvas.linkMode.equals("0")) {
                            menuIndex++;
                            if (menuIndex > 6) {
                                menuIndex = 0;
                            }
                        } else if (!GameCanvas.offerMode.equals("0") && GameCanvas.linkMode.equals("0")) {
                            if (GameCanvas.offerMode.equals("2")) {
                                menuIndex++;
                                if (menuIndex > 5) {
                                    menuIndex = 0;
                                }
                            } else {
                                menuIndex++;
                                if (menuIndex > 4) {
                                    menuIndex = 0;
                                }
                            }
                        } else {
                            menuIndex++;
                            if (menuIndex > 5) {
                                menuIndex = 0;
                            }
                        }
                    }
                    // Nothing else on the menu happens without a confirm bit.
                    if ((kc & 0x100) != 256 && (kc & 0x10) != 16) {
                        break;
                    }
                    // Each switch below maps menuIndex to the row paint drew at that slot in the
                    // same layout. The platform request branches call MIDlet.platformRequest and
                    // then exit whether it succeeds or throws.
                    if (!GameCanvas.offerMode.equals("0") && !GameCanvas.linkMode.equals("0")) {
                        if (GameCanvas.offerMode.equals("2")) {
                            switch (menuIndex) {
                                case 0:
                                    if (GameCanvas.offerMode.equals("2")) {
                                        try {
                                            canvas.midlet.platformRequest(GameCanvas.offerUrl);
                                            canvas.exitApp();
                                            return;
                                        } catch (Exception e) {
                                            canvas.exitApp();
                                            return;
                                        }
                                    }
                                    setScreen(17);
                                    return;
                                case 1:
                                    screen = 16;
                                    modeIndex = 0;
                                    return;
                                case 2:
                                    if (GameCanvas.linkMode.equals("2")) {
                                        try {
                                            canvas.midlet.platformRequest(GameCanvas.linkUrl);
                                            canvas.exitApp();
                                            return;
                                        } catch (Exception e) {
                                            canvas.exitApp();
                                            return;
                                        }
                                    }
                                    screen = 15;
                                    return;
                                case 3:
                                    screen = 13;
                                    optionsRow = 0;
                                    GameData.eraseStep = 0;
                                    return;
                                case 4:
                                    screen = 12;
                                    // The page screen opens on texts[52]. A wrap width of 160
                                    // keeps lines inside the 170-px box, whose text begins 4 px
                                    // in.
                                    GameData.textLines = resources.wrapText(GameData.font, GameData.texts[52], 160, 900, 2);
                                    modeIndex = 0;
                                    return;
                                case 5:
                                    screen = 11;
                                    modeIndex = 0;
                                    return;
                                case 6:
                                    exitRequested = true;
                                    return;
                                default:
                                    return;
                            }
                        }
                        // With offerMode "1" there is no texts[91] row, so every later action sits
                        // one index lower than in the offerMode "2" switch above.
                        switch (menuIndex) {
                            case 0:
                                screen = 16;
                                modeIndex = 0;
                                return;
                            case 1:
                                if (GameCanvas.linkMode.equals("2")) {
                                    try {
                                        canvas.midlet.platformRequest(GameCanvas.linkUrl);
                                        canvas.exitApp();
                                        return;
                                    } catch (Exception e) {
                                        canvas.exitApp();
                                        return;
                                    }
                                }
                                screen = 15;
                                return;
                            case 2:
                                screen = 13;
                                optionsRow = 0;
                                GameData.eraseStep = 0;
                                return;
                            case 3:
                                screen = 12;
                                GameData.textLines = resources.wrapText(GameData.font, GameData.texts[52], 160, 900, 2);
                                modeIndex = 0;
                                return;
                            case 4:
                                screen = 11;
                                modeIndex = 0;
                                return;
                            case 5:
                                exitRequested = true;
                                return;
                            default:
                                return;
                        }
                    }
                    if (GameCanvas.offerMode.equals("0") && !GameCanvas.linkMode.equals("0")) {
                        switch (menuIndex) {
                            case 0:
                                screen = 5;
                                modeIndex = 0;
                                listOffset = 0;
                                // modeIndex was just set to 0, so this wraps texts[53], the
                                // first mode description.
                                GameData.textLines = resources.wrapText(GameData.font, GameData.texts[53 + modeIndex], 160, 900, 2);
                                return;
                            case 1:
                                if (GameCanvas.linkMode.equals("2")) {
                                    try {
                                        canvas.midlet.platformRequest(GameCanvas.linkUrl);
                                        canvas.exitApp();
                                        return;
                                    } catch (Exception e) {
                                        canvas.exitApp();
                                        return;
                                    }
                                }
                                screen = 15;
                                return;
                            // The records screen opens in level mode at level 0, so the level list
                            // is what shows first.
                            case 2:
                                screen = 10;
                                GameData.level = 0;
                                GameData.gameMode = 1;
                                modeIndex = 0;
                                return;
                            case 3:
                                screen = 13;
                                optionsRow = 0;
                                GameData.eraseStep = 0;
                                return;
                            case 4:
                                screen = 12;
                                GameData.textLines = resources.wrapText(GameData.font, GameData.texts[52], 160, 900, 2);
                                modeIndex = 0;
                                return;
                            case 5:
                                screen = 11;
                                modeIndex = 0;
                                return;
                            case 6:
                                exitRequested = true;
                                return;
                            default:
                                return;
                        }
                    }
                    // The offers-only layout has no link row, so options, pages, credits and exit
                    // come straight after the texts[84] row.
                    if (!GameCanvas.offerMode.equals("0") && GameCanvas.linkMode.equals("0")) {
                        if (GameCanvas.offerMode.equals("2")) {
                            switch (menuIndex) {
                                case 0:
                                    if (GameCanvas.offerMode.equals("2")) {
                                        try {
                                            canvas.midlet.platformRequest(GameCanvas.offerUrl);
                                            canvas.exitApp();
                                            return;
                                        } catch (Exception e) {
                                            canvas.exitApp();
                                            return;
                                        }
                                    }
                                    setScreen(17);
                                    return;
                                case 1:
                                    screen = 16;
                                    modeIndex = 0;
                                    return;
                                case 2:
                                    screen = 13;
                                    optionsRow = 0;
                                    GameData.eraseStep = 0;
                                    return;
                                case 3:
                                    screen = 12;
                                    GameData.textLines = resources.wrapText(GameData.font, GameData.texts[52], 160, 900, 2);
                                    modeIndex = 0;
                                    return;
                                case 4:
                                    screen = 11;
                                    modeIndex = 0;
                                    return;
                                case 5:
                                    exitRequested = true;
                                    return;
                                default:
                                    return;
                            }
                        }
                        switch (menuIndex) {
                            case 0:
                                screen = 16;
                                modeIndex = 0;
                                return;
                            case 1:
                                screen = 13;
                                optionsRow = 0;
                                GameData.eraseStep = 0;
                                return;
                            case 2:
                                screen = 12;
                                GameData.textLines = resources.wrapText(GameData.font, GameData.texts[52], 160, 900, 2);
                                modeIndex = 0;
                                return;
                            case 3:
                                screen = 11;
                                modeIndex = 0;
                                return;
                            case 4:
                                exitRequested = true;
                                return;
                            default:
                                return;
                        }
                    }
                    // With both options off, rows 0 to 5 lead to mode choice, records, options,
                    // pages, credits and the exit prompt.
                    switch (menuIndex) {
                        case 0:
                            screen = 5;
                            modeIndex = 0;
                            listOffset = 0;
                            GameData.textLines = resources.wrapText(GameData.font, GameData.texts[53 + modeIndex], 160, 900, 2);
                            return;
                        case 1:
                            screen = 10;
                            GameData.level = 0;
                            GameData.gameMode = 1;
                            modeIndex = 0;
                            return;
                        case 2:
                            screen = 13;
                            optionsRow = 0;
                            GameData.eraseStep = 0;
                            return;
                        case 3:
                            screen = 12;
                            GameData.textLines = resources.wrapText(GameData.font, GameData.texts[52], 160, 900, 2);
                            modeIndex = 0;
                            return;
                        case 4:
                            screen = 11;
                            modeIndex = 0;
                            return;
                        case 5:
                            exitRequested = true;
                            return;
                        default:
                            return;
                    }
                } else {
                    // During the exit prompt, confirm exits at once and the 0x200 bit cancels the
                    // prompt. No other key has any effect.
                    if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                        canvas.exitApp();
                    }
                    if ((kc & 0x200) == 512) {
                        exitRequested = false;
                        return;
                    }
                }
                break;
            case 5:
                // Left and right switch between the two modes, modeIndex 0 and 1. Each switch
                // rewraps texts[53 + modeIndex] and restarts the scroll.
                if (kc == 4) {
                    modeIndex--;
                    if (modeIndex < 0) {
                        modeIndex = 1;
                    }
                    listOffset = 0;
                    GameData.textLines = resources.wrapText(GameData.font, GameData.texts[53 + modeIndex], 160, 900, 2);
                }
                if (kc == 8) {
                    modeIndex++;
                    if (modeIndex > 1) {
                        modeIndex = 0;
                    }
                    listOffset = 0;
                    GameData.textLines = resources.wrapText(GameData.font, GameData.texts[53 + modeIndex], 160, 900, 2);
                }
                if (kc == 1) {
                    listOffset--;
                    if (listOffset < 0) {
                        listOffset = 0;
                    }
                }
                // Down increases listOffset with no upper limit; the next paint clamps it to the
                // last window.
                if (kc == 2) {
                    listOffset++;
                }
                // Confirm with modeIndex 0 opens the career choice screen. With 1 it opens level
                // select with the difficulty panel closed.
                if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                    switch (modeIndex) {
                        case 0:
                            GameData.gameMode = 0;
                            GameData.level = 0;
                            confirmFlag = 0;
                            careerRow = PlayerState.careerSaved;
                            screen = 6;
                            break;
                        case 1:
                            GameData.gameMode = 1;
                            GameData.level = 0;
                            screen = 8;
                            difficultyPanelOpen = 0;
                            break;
                    }
                }
                // Going back to the menu drops the wrapped description, and the menu starts again
                // at row 0.
                if ((kc & 0x200) == 512) {
                    screen = 4;
                    menuIndex = 0;
                    listOffset = 0;
                    GameData.textLines = null;
                    return;
                }
                break;
            case 6:
                // With a saved career, the first confirm on row 0 only raises the prompt. A second
                // confirm clears the career and continues. Row 1 continues the saved career
                // without clearing it.
                if (PlayerState.careerSaved == 1) {
                    if (confirmFlag == 0) {
                        if (kc == 1) {
                            careerRow--;
                            if (careerRow < 0) {
                                careerRow = 1;
                            }
                        }
                        if (kc == 2) {
                            careerRow++;
                            if (careerRow > 1) {
                                careerRow = 0;
                            }
                        }
                        if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                            if (careerRow == 0) {
                                confirmFlag = 1;
                            } else {
                                showNextCareerScreen();
                            }
                        }
                        if ((kc & 0x200) == 512) {
                            screen = 5;
                            return;
                        }
                        return;
                    }
                    // While the prompt is up, the 0x200 bit cancels it. Both checks run, so a kc
                    // carrying both bits cancels and then confirms anyway.
                    if ((kc & 0x200) == 512) {
                        confirmFlag = 0;
                    }
                    // clearCareer runs first, so showNextCareerScreen picks the next screen from
                    // the state left by resources.resetCareer().
                    if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                        clearCareer();
                        showNextCareerScreen();
                        return;
                    }
                    return;
                } else {
                    // Without a saved career there is only the texts[15] row, and confirm clears
                    // and starts a new career immediately.
                    if ((kc & 0x200) == 512) {
                        screen = 5;
                    }
                    if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                        clearCareer();
                        showNextCareerScreen();
                        return;
                    }
                    return;
                }
            case 8:
                // While the panel is open, up and down cycle difficulty through 0, 1 and 2. From
                // 0, up gives 2.
                if (difficultyPanelOpen == 1) {
                    if (kc == 1) {
                        PlayerState.difficulty--;
                        if (PlayerState.difficulty < 0) {
                            PlayerState.difficulty = 2;
                        }
                    }
                    if (kc == 2) {
                        PlayerState.difficulty++;
                        if (PlayerState.difficulty > 2) {
                            PlayerState.difficulty = 0;
                        }
                    }
                } else if (GameData.gameMode == 1) {
                    // In level mode the selection moves only onto levels whose bit is set in
                    // unlockedLevels, and it stays between 0 and 4.
                    if (kc == 1 && GameData.level > 0) {
                        if ((PlayerState.unlockedLevels & 1 << GameData.level - 1) == 1 << GameData.level - 1) {
                            GameData.level--;
                        }
                    }
                    if (kc == 2 && GameData.level < 4) {
                        if ((PlayerState.unlockedLevels & 1 << GameData.level + 1) == 1 << GameData.level + 1) {
                            GameData.level++;
                        }
                    }
                }
                if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                    // In career mode, level 0 needs two confirms: one to open the difficulty panel
                    // and one to start. A later career level skips the panel, calling
                    // resources.loadCareer and then starting straight away.
                    if (GameData.gameMode == 0) {
                        if (GameData.level == 0) {
                            if (difficultyPanelOpen == 1) {
                                startRound();
                            } else {
                                difficultyPanelOpen = 1;
                            }
                        } else {
                            resources.loadCareer();
                            startRound();
                        }
                    } else if (difficultyPanelOpen == 1) {
                        startRound();
                    } else {
                        difficultyPanelOpen = 1;
                    }
                }
                // The 0x200 bit first closes the panel. Without an open panel it returns to screen
                // 6 for career mode or screen 5 for level mode, reseeding careerRow and clearing
                // the prompt.
                if ((kc & 0x200) == 512) {
                    if (difficultyPanelOpen == 1) {
                        difficultyPanelOpen = 0;
                        return;
                    }
                    if (GameData.gameMode == 0) {
                        careerRow = PlayerState.careerSaved;
                        confirmFlag = 0;
                        screen = 6;
                        return;
                    } else {
                        careerRow = PlayerState.careerSaved;
                        confirmFlag = 0;
                        screen = 5;
                        return;
                    }
                }
                break;
            case 9:
                // Up and down wrap the cash-out cursor between rows 0 and 5.
                if (kc == 1) {
                    cashOutRow--;
                    if (cashOutRow < 0) {
                        cashOutRow = 5;
                    }
                }
                if (kc == 2) {
                    cashOutRow++;
                    if (cashOutRow > 5) {
                        cashOutRow = 0;
                    }
                }
                // Transfers halve by shifting right. With stageScore 301, row 1 moves 150, leaving
                // 151; row 2 moves 75, leaving 226. Repeated confirms keep moving shares of
                // whatever remains.
                if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                    switch (cashOutRow) {
                        case 0:
                            PlayerState.totalScore += PlayerState.stageScore;
                            PlayerState.stageScore = 0;
                            break;
                        case 1:
                            PlayerState.totalScore += PlayerState.stageScore >> 1;
                            PlayerState.stageScore -= PlayerState.stageScore >> 1;
                            break;
                        case 2:
                            PlayerState.totalScore += PlayerState.stageScore >> 2;
                            PlayerState.stageScore -= PlayerState.stageScore >> 2;
                            break;
                        case 3:
                            // Undoes any earlier transfers, using the snapshot showNextCareerScreen
                            // took on entering this screen.
                            PlayerState.totalScore = savedTotal;
                            PlayerState.stageScore = savedScore;
                            break;
                        case 4:
                            pageNumber = 5;
                            subMode = 1;
                            GameData.textLines = resources.wrapText(GameData.font, GameData.texts[52 + pageNumber], 160, 900, 2);
                            screen = 12;
                            break;
                        case 5:
                            screen = 8;
                            difficultyPanelOpen = 0;
                            subMode = 0;
                            break;
                    }
                    // Both scores are clamped to between 0 and 999999999 after every confirm.
                    if (PlayerState.totalScore < 0) {
                        PlayerState.totalScore = 0;
                    }
                    if (PlayerState.totalScore >= 999999999) {
                        PlayerState.totalScore = 999999999;
                    }
                    if (PlayerState.stageScore < 0) {
                        PlayerState.stageScore = 0;
                    }
                    if (PlayerState.stageScore >= 999999999) {
                        PlayerState.stageScore = 999999999;
                    }
                }
                // Leaving cash-out restores both scores from the snapshot, so no transfer is kept,
                // and then returns to screen 6.
                if ((kc & 0x200) == 512) {
                    careerRow = PlayerState.careerSaved;
                    confirmFlag = 0;
                    modeIndex = 0;
                    PlayerState.totalScore = savedTotal;
                    PlayerState.stageScore = savedScore;
                    screen = 6;
                    subMode = 0;
                    return;
                }
                break;
            case 10:
                // Left or right switches between career and level records and returns the level to
                // 0.
                if (kc == 4 || kc == 8) {
                    if (GameData.gameMode == 0) {
                        GameData.gameMode = 1;
                    } else {
                        GameData.gameMode = 0;
                    }
                    GameData.level = 0;
                }
                if (kc == 1 && GameData.gameMode == 1) {
                    GameData.level--;
                    if (GameData.level < 0) {
                        GameData.level = 4;
                    }
                }
                if (kc == 2 && GameData.gameMode == 1) {
                    GameData.level++;
                    if (GameData.level > 4) {
                        GameData.level = 0;
                    }
                }
                if ((kc & 0x200) == 512) {
                    GameData.level = 0;
                    GameData.gameMode = 0;
                    screen = 4;
                    menuIndex = 0;
                    return;
                }
                break;
            case 11:
                if (kc == 1) {
                    scrollOffset--;
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                    }
                }
                if (kc == 2) {
                    scrollOffset++;
                }
                // Leaving credits runs resetState(1), which zeroes the scroll, level and other
                // menu fields before the menu shows again.
                if ((kc & 0x200) == 512) {
                    resetState(1);
                    screen = 4;
                    menuIndex = 0;
                    return;
                }
                break;
            case 12:
                // Paging wraps across 0 to 6, restarts the scroll and rewraps the page text. It is
                // only allowed in subMode 0.
                if (subMode == 0) {
                    if (kc == 4) {
                        pageNumber--;
                        if (pageNumber < 0) {
                            pageNumber = 6;
                        }
                        listOffset = 0;
                        GameData.textLines = resources.wrapText(GameData.font, GameData.texts[52 + pageNumber], 160, 900, 2);
                    }
                    if (kc == 8) {
                        pageNumber++;
                        if (pageNumber > 6) {
                            pageNumber = 0;
                        }
                        listOffset = 0;
                        GameData.textLines = resources.wrapText(GameData.font, GameData.texts[52 + pageNumber], 160, 900, 2);
                    }
                }
                if (kc == 1) {
                    listOffset--;
                    if (listOffset < 0) {
                        listOffset = 0;
                    }
                }
                if (kc == 2) {
                    listOffset++;
                }
                // In subMode 0, back returns to the menu. In subMode 1 it returns to cash-out with
                // the cursor on row 5 and rewraps the texts[53 + modeIndex] description into
                // textLines.
                if ((kc & 0x200) == 512) {
                    if (subMode == 0) {
                        resetState(1);
                        GameData.textLines = null;
                        screen = 4;
                        menuIndex = 0;
                        return;
                    }
                    listOffset = 0;
                    GameData.textLines = resources.wrapText(GameData.font, GameData.texts[53 + modeIndex], 160, 900, 2);
                    screen = 9;
                    cashOutRow = 5;
                    return;
                }
                break;
            case 13:
                if (confirmFlag == 0) {
                    if (kc == 1) {
                        optionsRow--;
                        if (optionsRow < 0) {
                            optionsRow = 1;
                        }
                    }
                    if (kc == 2) {
                        optionsRow++;
                        if (optionsRow > 1) {
                            optionsRow = 0;
                        }
                    }
                    // Confirm on row 0 switches soundLevel between 3 and 0 and starts music when
                    // turning it on. Row 1 raises the erase prompt.
                    if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                        if (optionsRow != 0) {
                            if (optionsRow == 1) {
                                confirmFlag = 1;
                            }
                        } else if (resources.soundLevel == 3) {
                            resources.soundLevel = 0;
                        } else {
                            resources.soundLevel = 3;
                            resources.startMusic();
                        }
                    }
                    if ((kc & 0x200) == 512) {
                        resetState(1);
                        screen = 4;
                        menuIndex = 0;
                        return;
                    }
                    return;
                }
                // At the prompt, the 0x200 bit cancels and confirm begins the erase that paint
                // carries forward. Once eraseStep is past 0, every key is ignored until paint
                // finishes.
                if (GameData.eraseStep == 0) {
                    if ((kc & 0x200) == 512) {
                        confirmFlag = 0;
                    }
                    if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                        GameData.eraseStep = 1;
                        return;
                    }
                    return;
                }
                return;
            case 15:
                if (kc == 1) {
                    scrollOffset--;
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                    }
                }
                if (kc == 2) {
                    scrollOffset++;
                }
                if ((kc & 0x200) == 512) {
                    resetState(1);
                    screen = 4;
                    menuIndex = 0;
                    return;
                }
                break;
            case 16:
                if (kc == 1) {
                    scrollOffset--;
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                    }
                }
                if (kc == 2) {
                    scrollOffset++;
                }
                // The back branch does not return, so a kc carrying both back and confirm bits
                // still starts the round below.
                if ((kc & 0x200) == 512) {
                    resetState(1);
                    screen = 4;
                    menuIndex = 0;
                }
                // Confirm starts a level-mode round at level 0 with difficulty 0, skipping level
                // select.
                if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                    GameData.gameMode = 1;
                    GameData.level = 0;
                    PlayerState.difficulty = 0;
                    startRound();
                    return;
                }
                break;
            case 17:
                if (kc == 1) {
                    scrollOffset--;
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                    }
                }
                if (kc == 2) {
                    scrollOffset++;
                }
                // This back branch also falls through, and a confirm bit in the same kc still
                // triggers the request below.
                if ((kc & 0x200) == 512) {
                    resetState(1);
                    screen = 4;
                    menuIndex = 0;
                }
                if (!((kc & 0x100) == 256 || (kc & 0x10) == 16)) {
                    return;
                }
                // Only offerMode "2" does anything on confirm: it makes the platform request and
                // then exits, whether or not the request throws.
                if (GameCanvas.offerMode.equals("2")) {
                    try {
                        canvas.midlet.platformRequest(GameCanvas.offerUrl);
                        canvas.exitApp();
                        return;
                    } catch (Exception e) {
                        canvas.exitApp();
                        return;
                    }
                }
                return;
            case 99:
                // Keys are ignored until paint has settled this result, so scores are always
                // applied before the player can move on.
                if (settledFlag == 1) {
                    if (newRecordFlag == 1) {
                        if (kc == 4) {
                            selectedLetter--;
                            if (selectedLetter < 0) {
                                selectedLetter = 2;
                            }
                        }
                        if (kc == 8) {
                            selectedLetter++;
                            if (selectedLetter > 2) {
                                selectedLetter = 0;
                            }
                        }
                        // Up and down step the selected letter through codes 65 to 90 and wrap at
                        // each end. From 65, up gives 90.
                        if (kc == 1) {
                            initials[selectedLetter]--;
                            if (initials[selectedLetter] < 65) {
                                initials[selectedLetter] = 90;
                            }
                        }
                        if (kc == 2) {
                            initials[selectedLetter]++;
                            if (initials[selectedLetter] > 90) {
                                initials[selectedLetter] = 65;
                            }
                        }
                    }
                    if ((kc & 0x100) == 256 || (kc & 0x10) == 16) {
                        // With a new record, the three initials are copied into the level's slot
                        // (level mode) or the career slot and saved through recordStore.
                        if (newRecordFlag == 1) {
                            if (GameData.gameMode == 1) {
                                PlayerState.levelInitials[GameData.level][0] = initials[0];
                                PlayerState.levelInitials[GameData.level][1] = initials[1];
                                PlayerState.levelInitials[GameData.level][2] = initials[2];
                                GameData.recordStore.save();
                            } else {
                                PlayerState.careerInitials[0] = initials[0];
                                PlayerState.careerInitials[1] = initials[1];
                                PlayerState.careerInitials[2] = initials[2];
                                GameData.recordStore.save();
                            }
                        }
                        // After a level-mode result, resetState(0) keeps GameData.level, so level
                        // select reopens on the level just played with the panel closed.
                        if (GameData.gameMode == 1) {
                            resetState(0);
                            modeIndex = 1;
                            screen = 8;
                            difficultyPanelOpen = 0;
                        } else {
                            // Finishing career level 4 with a result other than 2 ends the career:
                            // menu state and career data are reset, and the menu is shown.
                            if (GameData.level == 4 && canvas.game.result != 2) {
                                resetState(1);
                                resources.resetCareer();
                                screen = 4;
                            } else {
                                if (canvas.game.result == 2) {
                                    // For a result of 2, stageScore - (stageScore - roundScore)
                                    // leaves roundScore. With stageScore 500 and roundScore 200,
                                    // it becomes 200, and it is clamped at 0.
                                    PlayerState.stageScore -= PlayerState.stageScore - GameData.roundScore;
                                    if (PlayerState.stageScore <= 0) {
                                        PlayerState.stageScore = 0;
                                    }
                                }
                                // resetState must run before showNextCareerScreen. resetState
                                // zeroes savedScore, savedTotal and cashOutRow, and
                                // showNextCareerScreen then fills them with the new snapshot. In
                                // the other order the snapshot would be wiped.
                                resetState(1);
                                showNextCareerScreen();
                                // careerSaved is set after showNextCareerScreen, so screen 6 later
                                // offers the continue row.
                                PlayerState.careerSaved = 1;
                            }
                            resources.saveData();
                        }
                        // modeIndex is 1 after a level-mode result and 0 after a career one,
                        // because resetState cleared it. So this rewraps the description of the
                        // mode just played.
                        GameData.textLines = resources.wrapText(GameData.font, GameData.texts[53 + modeIndex], 160, 900, 2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Resets the career through GameData, then reseeds careerRow from the new careerSaved value
     * and closes the prompt.
     */
    private void clearCareer() {
        resources.resetCareer();
        careerRow = PlayerState.careerSaved;
        confirmFlag = 0;
    }

    /**
     * findHighestBit picks the level to resume. If stageScore is positive, both scores are
     * snapshotted for undo and cash-out opens on row 5; otherwise level select opens with the
     * panel closed.
     */
    private void showNextCareerScreen() {
        findHighestBit();
        if (PlayerState.stageScore > 0) {
            savedScore = PlayerState.stageScore;
            savedTotal = PlayerState.totalScore;
            screen = 9;
            cashOutRow = 5;
        } else {
            screen = 8;
            difficultyPanelOpen = 0;
        }
    }

    /**
     * Sets GameData.level to the highest set bit among bits 0 to 4 of careerLevels, or 0 when none
     * is set. A careerLevels of 11 (binary 1011) gives level 3.
     */
    private void findHighestBit() {
        GameData.level = 0;
        for (byte i = 0; i < 5; i++) {
            if ((PlayerState.careerLevels & 1 << i) == 1 << i) {
                GameData.level = i;
            }
        }
    }

    /**
     * canvas.setState with 5 hands control to the round, and music is started. Every path into a
     * round goes through here.
     */
    private void startRound() {
        canvas.setState((byte) 5);
        resources.startMusic();
    }

    /**
     * Resets all menu state. clearLevel 1 also returns GameData.level to 0; clearLevel 0 keeps it.
     * Initials restart at "AAA".
     */
    public final void resetState(int clearLevel) {
        introStage = 0;
        introTicks = 0;
        slideOffset = 0;
        exitRequested = false;
        menuIndex = 0;
        modeIndex = 0;
        scrollOffset = 0;
        rowIndex = 0;
        visibleEnd = 0;
        pageNumber = 0;
        listOffset = 0;
        subMode = 0;
        optionsRow = 0;
        blinkOn = true;
        blinkPhase = 0;
        GameData.tempText = "";
        // careerRow is reseeded from careerSaved rather than zeroed, so screen 6 opens on the
        // continue row when a career exists.
        careerRow = PlayerState.careerSaved;
        confirmFlag = 0;
        if (clearLevel == 1) {
            GameData.level = 0;
        }
        textY = 0;
        newRecordFlag = 0;
        settledFlag = 0;
        lineY = 0;
        selectedLetter = 0;
        // A new array is created each time, so earlier references to the initials are not changed
        // by later edits.
        initials = new byte[3];
        initials[0] = 65;
        initials[1] = 65;
        initials[2] = 65;
        savedScore = 0;
        savedTotal = 0;
        cashOutRow = 0;
        elapsed = 0L;
    }

    /**
     * Outer rectangle in borderCol, a black ring one pixel inside it, and a fill inset by two when
     * fillCol is not -1. drawRect covers w + 1 pixels, so x 27 and w 119 give the outer edge at
     * 27..146, the ring at 28..145 and the fill at 29..144.
     */
    public final void drawBox(Graphics g, int x, int y, int w, int h, int borderCol, int fillCol) {
        g.setColor(borderCol);
        g.drawRect(x, y, w, h);
        g.setColor(0);
        g.drawRect(x + 1, y + 1, w - 2, h - 2);
        if (fillCol != -1) {
            g.setColor(fillCol);
            g.fillRect(x + 2, y + 2, w - 3, h - 3);
        }
    }

    /**
     * Adds the frame time to elapsed. Each time elapsed reaches 100, it runs one timer period:
     * toggling blinkOn, stepping blinkPhase, and counting intro periods.
     */
    private void tick() {
        elapsed += canvas.frameTime;
        if (elapsed >= 100) {
            // Resetting to 0 instead of subtracting 100 discards the overshoot. With a frameTime
            // of 40, elapsed goes 40, 80, 120 and back to 0, so a period lasts three frames.
            elapsed = 0L;
            blinkOn = !blinkOn;
            if (!GameCanvas.paused) {
                blinkPhase++;
                if (blinkPhase > 3) {
                    blinkPhase = 0;
                }
            }
            // While the intro is shown and not paused, every 30 periods advance the stage, with
            // the same limits handleKey uses when a key skips ahead.
            if (screen == 2 && !GameCanvas.paused) {
                introTicks++;
                if (introTicks >= 30) {
                    introTicks = 0;
                    if (GameCanvas.shortIntro.equals("TRUE")) {
                        introStage++;
                        if (introStage >= 2) {
                            introStage = 1;
                            screen = 3;
                        }
                    } else {
                        introStage++;
                        if (introStage >= 3) {
                            introStage = 2;
                            screen = 3;
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws texts[64] as a centred label and labels only the right soft key. handleKey resumes on
     * confirm.
     */
    private void drawPauseDialog(Graphics g) {
        resources.drawLabel(g, canvas.centerX, canvas.centerY, GameData.texts[64], 0xffffff, true);
        resources.drawRightSoftKey(g, GameData.texts[65]);
    }

    /**
     * Draws frame 0 of arrowSprite on each side of centred text. The left copy ends 8 px before
     * the text and the right copy starts 8 px after it, both 2 px above y.
     */
    private void drawArrows(Graphics g, int cx, int halfW, int y) {
        GameData.arrowSprite.drawFrame(g, 0, cx - halfW - (GameData.arrowSprite.frameWidth() + 8), y - 2);
        GameData.arrowSprite.drawFrame(g, 0, cx + halfW + 8, y - 2);
    }

    /**
     * Draws a small triangle pointing up (0), right (1), down (2) or left (3): outline in
     * borderCol, then the interior in fillCol.
     */
    public final void drawArrow(Graphics g, int dir, int x, int y, int borderCol, int fillCol) {
        g.setColor(borderCol);
        // The clip is reset to the full screen first, so any clip left by earlier drawing cannot
        // cut the arrow off.
        g.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
        switch (dir) {
            case 0:
                // Up: shifting x by 9 puts the tip at columns x - 1 and x, with a 10-px base 10 px
                // below y.
                x -= 9;
                g.fillRect(x + 4, y + 10, 10, 1);
                g.drawLine(x + 8, y + 5, x + 4, y + 9);
                g.drawLine(x + 9, y + 5, x + 13, y + 9);
                g.setColor(fillCol);
                g.fillRect(x + 8, y + 6, 2, 1);
                g.fillRect(x + 7, y + 7, 4, 1);
                g.fillRect(x + 6, y + 8, 6, 1);
                g.fillRect(x + 5, y + 9, 8, 1);
                break;
            case 1:
                // Right: the shape covers y - 2 to y + 10 and columns x + 7 to x + 12, with its
                // point at the right.
                y -= 3;
                g.drawLine(x + 7, y + 4, x + 7, y + 13);
                g.drawLine(x + 8, y + 4, x + 12, y + 8);
                g.drawLine(x + 8, y + 13, x + 12, y + 9);
                g.setColor(fillCol);
                g.fillRect(x + 8, y + 5, 1, 8);
                g.fillRect(x + 9, y + 6, 1, 6);
                g.fillRect(x + 10, y + 7, 1, 4);
                g.fillRect(x + 11, y + 8, 1, 2);
                break;
            case 2:
                // Down: the 16 px upward shift puts the 10-px base at y - 9 and the point at y -
                // 4, so the arrow sits just above the given y.
                x -= 9;
                y -= 16;
                g.fillRect(x + 4, y + 7, 10, 1);
                g.drawLine(x + 4, y + 8, x + 8, y + 12);
                g.drawLine(x + 13, y + 8, x + 9, y + 12);
                g.setColor(fillCol);
                g.fillRect(x + 5, y + 8, 8, 1);
                g.fillRect(x + 6, y + 9, 6, 1);
                g.fillRect(x + 7, y + 10, 4, 1);
                g.fillRect(x + 8, y + 11, 2, 1);
                break;
            case 3:
                // Left: after the 18-px shift, the shape spans columns x - 13 to x - 8, with its
                // point at the left.
                x -= 18;
                y -= 3;
                g.fillRect(x + 10, y + 4, 1, 10);
                g.drawLine(x + 9, y + 4, x + 5, y + 8);
                g.drawLine(x + 9, y + 13, x + 5, y + 9);
                g.setColor(fillCol);
                g.fillRect(x + 9, y + 5, 1, 8);
                g.fillRect(x + 8, y + 6, 1, 6);
                g.fillRect(x + 7, y + 7, 1, 4);
                g.fillRect(x + 6, y + 8, 1, 2);
                break;
        }
    }
}

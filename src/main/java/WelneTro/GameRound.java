/*
 * Runs one round of three shots: paint moves the marker by the time since the last frame and draws
 * the bar, and handleKey turns each confirm or FIRE key into points from the marker's distance to
 * the centre. After the third shot it decides the result, puts the points where the game mode
 * needs them and hands back with setState(0). GameCanvas.paused freezes the marker, and the next
 * key ends the pause instead of shooting.
 */
package WelneTro;

import javax.microedition.lcdui.Graphics;

/**
 * The round: a marker runs to and fro along a bar, and each confirm key is a shot worth 100
 * points with the marker at the bar's centre, falling evenly to 0 at its ends. After three shots
 * the round is won when the points reach 150 + 25 x level. result is 0 while the round runs,
 * then 1 won or 2 lost. In single level mode roundScore becomes the points; in a career
 * roundScore is the stage score the round began with, and the points are added to stageScore.
 */
public final class GameRound {

    public byte result;
    private GameCanvas canvas;
    /**
     * Counts down from 3; the round ends when it reaches 0.
     */
    private int shots = 3;
    private int points;
    /**
     * 0 to 16000 hundredths of a pixel; 8000 is the centre of the bar.
     */
    private int position;
    private int direction = 1;

    public GameRound(GameCanvas cv) {
        canvas = cv;
        if (GameData.gameMode == 0) {
            // In a career the stage score from before the round is kept in roundScore, while
            // handleKey later adds the round's points to stageScore.
            GameData.roundScore = PlayerState.stageScore;
        }
    }

    /**
     * Moves the marker by frameTime, unless paused, and draws the level, shots left, points, the
     * bar and the marker. position is in hundredths of a pixel along the 160 px bar, and the speed
     * grows with the level and the difficulty.
     */
    public final void paint(Graphics g) {
        if (!GameCanvas.paused) {
            // Speed is 6 + 3 × (level + difficulty) hundredths per millisecond: level 0 at
            // difficulty 0 moves 6 × 40 = 240, 2.4 px, in a 40 ms frame, so one pass of the bar
            // takes about 2.7 s.
            position += direction * (6 + 3 * (GameData.level + PlayerState.difficulty)) * (int) canvas.frameTime;
            // Past either end the marker is clamped to the end and turned around, so a long frame
            // can never carry it off the bar.
            if (position >= 16000) {
                position = 16000;
                direction = -1;
            }
            if (position <= 0) {
                position = 0;
                direction = 1;
            }
        }
        canvas.fillScreen(g, 0);
        canvas.resources.drawLabel(g, canvas.centerX, 2, GameData.texts[36] + " " + (GameData.level + 1), 0xffffff, true);
        canvas.resources.drawLabel(g, canvas.centerX, 40, GameData.texts[35] + " " + shots, 0xffffff, true);
        canvas.resources.drawLabel(g, canvas.centerX, 60, GameData.texts[42] + " " + points, 0xffffff, true);
        canvas.clubScreen.drawBox(g, canvas.centerX - 80, 100, 160, 16, 9211020, 0);
        g.setColor(0xffffff);
        // The white line marks the full-points spot: at position 8000 the marker starts at centerX
        // - 81 + 80 = centerX - 1, so its 3 px straddle the line.
        g.fillRect(canvas.centerX, 102, 1, 13);
        g.setColor(16756224);
        g.fillRect(canvas.centerX - 81 + position / 100, 94, 3, 28);
        if (GameCanvas.paused) {
            canvas.resources.drawLabel(g, canvas.centerX, 150, GameData.texts[64], 0xffffff, true);
        }
    }

    /**
     * A confirm key resumes a paused round, else it is a shot. The third shot ends the round,
     * settles its scores and hands back to the menus.
     */
    public final void handleKey(int kc) {
        // Only keys with the confirm (0x100) or FIRE (0x10) bit go on; every other key is ignored.
        if ((kc & 0x100) != 256 && (kc & 0x10) != 16) {
            return;
        }
        // While paused a key only ends the pause, so a shot can't be taken on a frozen marker.
        if (GameCanvas.paused) {
            canvas.resume();
            return;
        }
        // Distance from the centre costs a point per 80 hundredths: 8000 gives 100, 12000 gives
        // 50, and either end gives 0.
        points += 100 - Math.abs(position - 8000) / 80;
        shots--;
        if (shots > 0) {
            return;
        }
        // The target is 150 at level 0 and 250 at level 4, out of at most 300 for three shots.
        if (points >= 150 + 25 * GameData.level) {
            result = 1;
        } else {
            result = 2;
        }
        if (GameData.gameMode == 0) {
            PlayerState.stageScore += points;
        } else {
            GameData.roundScore = points;
        }
        canvas.setState((byte) 0);
    }
}

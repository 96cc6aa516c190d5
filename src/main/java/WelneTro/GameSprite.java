/*
 * Draws single frames from an image that holds them all in a row, each frame as high as the image.
 */
package WelneTro;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** Frames of equal width, side by side in one image. */
public final class GameSprite {

    private Image image;
    private int width;

    public GameSprite(Image img, int frameWidth) {
        image = img;
        width = frameWidth;
    }

    /** Draws frame number frame with its top left corner at x, y. */
    public final void drawFrame(Graphics g, int frame, int x, int y) {
        // Frame n starts n × width pixels from the left: frame 2 of 8 px frames starts at x 16.
        g.drawRegion(image, frame * width, 0, width, image.getHeight(), Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** The width of one frame in pixels. */
    public final int frameWidth() {
        return width;
    }
}

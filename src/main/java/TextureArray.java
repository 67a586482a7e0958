/*
 * Holds one shared Texture, created when the class loads, and forwards painting and stamping to
 * it.
 */
import java.awt.Graphics;

public class TextureArray {
    public static Texture texture;

    static {
        texture = new Texture();
    }

    public static void paintTexture(Graphics graphics) {
        texture.paint(graphics);
    }

    public static void stampTexture(int x, int y, int mask) {
        texture.stamp(x, y, mask);
    }
}

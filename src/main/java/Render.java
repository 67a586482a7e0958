/*
 * Hands all painting to TextureArray.paintTexture with the given Graphics.
 */
import java.awt.Graphics;

public class Render {
	public static void render(Graphics g) {
		TextureArray.paintTexture(g);
	}
}

/*
 * Binds an int pixel array to an AWT Image through an animated MemoryImageSource, so writes to
 * pixels show once refresh sends them. The 32-bit colour model has no alpha mask and reads the low
 * 24 bits as RGB. getPixels returns the held array or, if none is held, grabs one from the image.
 */
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class TTImage {

	public Image image;
	public int[] pixels;
	public int width;
	public int height;
	public MemoryImageSource source;
	public static ColorModel colorModel = new DirectColorModel(32, 0xFF0000, 0x00FF00, 0x0000FF);
	public static Toolkit toolkit = Toolkit.getDefaultToolkit();

	public final void setPixels(int[] newPixels, int newWidth, int newHeight) {
		pixels = newPixels;
		width = newWidth;
		height = newHeight;
		source = new MemoryImageSource(width, height, colorModel, pixels, 0, width);
		// Animation with full-buffer updates makes each newPixels call resend the whole array, not
		// a region.
		source.setAnimated(true);
		source.setFullBufferUpdates(true);
		image = toolkit.createImage(source);
	}

	public final void refresh() {
		source.newPixels();
	}

	public final int getWidth(Object o) {
		return image.getWidth(null);
	}

	public final int getHeight(Object o) {
		return image.getHeight(null);
	}

	public final int[] getPixels() {
		// Grabs from the image only when the array is null or empty, sizing it from the image's
		// reported width and height.
		if (pixels == null || pixels.length < 1) {
			width = getWidth(null);
			height = getHeight(null);
			pixels = new int[width * height];
			PixelGrabber pxg = new PixelGrabber(image, 0, 0, width, height, pixels, 0, width);
			try {
				pxg.grabPixels();
			} catch (InterruptedException e) {
				printError(e.toString());
			}
		}
		return pixels;
	}

	public static void printError(String msg)
	{
		System.out.println(msg);
	}

	public TTImage(int[] newPixels, int newWidth, int newHeight) {
		setPixels(newPixels, newWidth, newHeight);
	}
}

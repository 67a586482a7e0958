/*
 * Builds colour palettes as arrays of opaque ARGB ints, one entry per index of a size-length
 * table. Each fill method replaces palette with a fresh array: a linear or mirrored-stripe RGB
 * ramp, an HSB ramp with random brightness direction, or a spectral fill. The spectral fill runs a
 * few random low-frequency coefficients through FFT1D and reads the real parts back as hue,
 * saturation and brightness. The gradient helpers set each nonzero channel argument to Texture's
 * maximum before choosing the striped or linear fill by stripeScale.
 */
import java.awt.Color;
import java.util.Random;

public class ColourMap {

	public static Random random = new Random();
	public int[] palette;
	public int sizeBits = 8;
	public int size;

	public final void fillLinear(int redStart, int greenStart, int blueStart,
			int redEnd  , int greenEnd  , int blueEnd  ) {
		int redFrac   = redEnd   - redStart;
		int greenFrac = greenEnd - greenStart;
		int blueFrac  = blueEnd  - blueStart;
		palette = new int[size];
		for (int i = 0; i < size; ++i) {
			// i * frac >> sizeBits steps from start towards end: with start 0 and end 255, i 128
			// gives 32640 >> 8 = 127 and i 255 gives 254, so the end value itself is not reached;
			// & 0xff wraps each result into one byte.
			int red   = ((redStart   + ((i * redFrac  )>>sizeBits)) & 0xff);
			int green = ((greenStart + ((i * greenFrac)>>sizeBits)) & 0xff);
			int blue  = ((blueStart  + ((i * blueFrac )>>sizeBits)) & 0xff);
			palette[i] = 0xff000000 | red<<16 | green<<8 | blue;
		}
	}
	
	/* Each stripe is filled as a gradient and its mirror image */
	public final void fillStriped(int redStart, int greenStart, int blueStart,
			int redEnd  , int greenEnd  , int blueEnd, int stripeScale) {
		int redFrac   = redEnd   - redStart;
		int greenFrac = greenEnd - greenStart;
		int blueFrac  = blueEnd  - blueStart;
		palette = new int[size];
		// Half a stripe is size >> stripeScale entries: with size 256 and stripeScale 2, i runs
		// 0..63 with colour shift 6 (63*255 >> 6 = 251), and j steps 0 and 128, giving two
		// rising-then-falling stripes.
		for (int i = 0; i < (size>>stripeScale); ++i) {
			int red   = ((redStart   + ((i * redFrac  )>>(sizeBits-stripeScale))) & 0xff);
			int green = ((greenStart + ((i * greenFrac)>>(sizeBits-stripeScale))) & 0xff);
			int blue  = ((blueStart  + ((i * blueFrac )>>(sizeBits-stripeScale))) & 0xff);
			// The shown callers only reach this method with stripeScale above zero.
			for (int j = 0; j < size; j += size>>(stripeScale-1)) {
				if (stripeScale > 0) {
	   				palette[i + j] = 0xff000000 | red<<16 | green<<8 | blue;
	   				// Mirror slot: in a 128-entry stripe, entries i and 127 - i share one colour.
	   				palette[(size>>(stripeScale-1)) - 1 - i + j] = 0xff000000 | red<<16 | green<<8 | blue;
				}
			}
		}
	}
	
	public final void randomise() {
		// An even chance of an HSB ramp or a spectral palette.
		if (random.nextBoolean()) fillRandomHsb(); else fillSpectral();
	}
	
	public final void fillGradient(int red, int green, int blue, boolean toOrFrom, int stripeScale) {
		if (toOrFrom) fillGradientFrom(red, green, blue, stripeScale);
			    else fillGradientFromZero(red, green, blue, stripeScale);
	}

	public final void fillGradientFromZero(int red, int green, int blue, int stripeScale) {
		// Starts at black and ends, per channel, at Texture's maximum if the argument was nonzero,
		// else at 0.
		int startRed   = 0;
		int startGreen = 0;
		int startBlue =  0;
		if (red   != 0) red   = Texture.redMax;
		if (green != 0) green = Texture.greenMax;
		if (blue  != 0) blue  = Texture.blueMax;
		if (stripeScale > 0) fillStriped(startRed, startGreen, startBlue, red, green, blue, stripeScale);
		                else fillLinear(startRed, startGreen, startBlue, red, green, blue);
	}

	public final void fillGradientFrom(int red, int green, int blue, int stripeScale) {
		// The reverse of fillGradientFromZero: the snapped maxima are the start and black is the
		// end.
		int endRed   = 0;
		int endGreen = 0;
		int endBlue  = 0;
		if (red   != 0) red   = Texture.redMax;
		if (green != 0) green = Texture.greenMax;
		if (blue  != 0) blue  = Texture.blueMax;
		if (stripeScale > 0) fillStriped(red, green, blue, endRed, endGreen, endBlue, stripeScale);
		                else fillLinear(red, green, blue, endRed, endGreen, endBlue);
	}

	public final void fillGradientSwapped(int red1, int green1, int blue1, int red2, int green2, int blue2, boolean swapped, int stripeScale) {
		// swapped decides which colour is the start; only the colour that becomes the end point
		// has its nonzero channels snapped to the maxima.
		if (swapped) fillGradientTextured(red2, green2, blue2, red1, green1, blue1, stripeScale);
		        else fillGradientTextured(red1, green1, blue1, red2, green2, blue2, stripeScale);
	}
	
	public final void fillGradientTextured(int startRed, int startGreen, int startBlue, int red, int green, int blue, int stripeScale) {
		if (red   != 0) red   = Texture.redMax;
		if (green != 0) green = Texture.greenMax;
		if (blue  != 0) blue  = Texture.blueMax;
		if (stripeScale > 0) fillStriped(startRed, startGreen, startBlue, red, green, blue, stripeScale);
		                else fillLinear(startRed, startGreen, startBlue, red, green, blue);
	}

	public final void fillRandomHsb() {
		// Each component is one of 256 steps from 0 to 255/256.
		fillHsbRange(random.nextInt(256) / 256.0f, random.nextInt(256) / 256.0f, random.nextInt(256) / 256.0f,
					 random.nextInt(256) / 256.0f, random.nextInt(256) / 256.0f, random.nextInt(256) / 256.0f);
	}
	
	public final void fillHsbRange(float hueStart, float saturationStart, float brightnessStart,
			          float hueEnd  , float saturationEnd  , float brightnessEnd  ) {
		float brightnessFrom, brightnessTo;
		// Brightness always ramps between 0 and 1 in a random direction; when falling, saturation
		// starts at 1, and when rising, saturation ends at 0 or 1 at random.
		if (random.nextBoolean()) { brightnessFrom = 1f; brightnessTo = 0f; saturationStart = 1f; }
		else { brightnessFrom = 0f; brightnessTo = 1f; if (random.nextBoolean()) saturationEnd = 1f; else saturationEnd = 0f; }
		float hue_frac = (hueEnd-hueStart);
		float saturation_frac = (saturationEnd-saturationStart);
		float brightness_frac = (brightnessTo-brightnessFrom);
		palette = new int[size];
		for (int i = 0; i < size; ++i) {
			// Steps are i/256 of each range, whatever size is; Color.HSBtoRGB keeps only the
			// fractional part of hue, so hue ranges wrap round the colour wheel.
			palette[i] = Color.HSBtoRGB(hueStart + i*hue_frac/256f,
					                    saturationStart + i*saturation_frac/256f,
					                    brightnessFrom  + i*brightness_frac/256f);
		}
	}
		
	public final void fillSpectral() {
		ComplexArray1D hCol = new ComplexArray1D(size);
		ComplexArray1D sCol = new ComplexArray1D(size);
		ComplexArray1D bCol = new ComplexArray1D(size);
		for (int i = 0; i < 3; ++i) {
			// (x << 8) >> 8 keeps the low 24 bits sign-extended; only indices 0 to 2 are filled,
			// so the transform gives a sum of a few smooth waves across the palette.
			hCol.real.values[i] = (random.nextInt()<<8)>>8;
			hCol.imag.values[i] = (random.nextInt()<<8)>>8;
			sCol.real.values[i] = (random.nextInt()<<8)>>8;
			sCol.imag.values[i] = (random.nextInt()<<8)>>8;
			bCol.real.values[i] = (random.nextInt()<<8)>>8;
			bCol.imag.values[i] = (random.nextInt()<<8)>>8;
		}
		hCol = FFT1D.forwardTransform(hCol);
		sCol = FFT1D.forwardTransform(sCol);
		bCol = FFT1D.forwardTransform(bCol);
		hCol.real.normalize(65536);
		sCol.real.normalize(65536);
		bCol.real.normalize(65536);
		palette = new int[size];
		for (int i = 0; i < size; ++i) {
			float hue = hCol.real.values[i] / 65536f;
			float saturation = sCol.real.values[i] / 65536f;
			float brightness = bCol.real.values[i] / 65536f;
			palette[i] = Color.HSBtoRGB(hue, saturation, brightness);
		}
	}
	
	public ColourMap() {
		// size is computed once here; changing sizeBits later leaves it unchanged.
		size = 1 << sizeBits;
	}
}

public class LightBlender extends Blender
{
	public int constantA = -32768;
	public int constantB = -32768;
	public int constantC = 24576;
	public int factorX;
	public int factorY;
	
	/* Computes 30-bit fixed point scaling factors from the given sizes */
	@Override
	public final void setup(int width, int height, NoiseBuffer sourceBuffer, NoiseBuffer midBuffer) 
	{
		// Argument to division cannot be zero, default to 1
		if (width <= 0)
		{
			width = 1;
		}
		// Fixed-point reciprocal of the size, e.g. width 256 gives 4194304, and a non-positive
		// size gives 1 << 30.
		factorX = (1 << 30) / width;
		// Argument to division cannot be zero, default to 1
		if (height <= 0)
		{
			height = 1;
		}
		factorY = (1 << 30) / height;
	}
	
	/* Cell values hold two 16-bit parts (low and high half).  The
	   differences between the cell and its two neighbours are scaled by
	   the setup factors and combined with the three constants into a
	   light level clamped to 0..65535; each colour channel of the pixel
	   is then scaled by that level and the result is made opaque.
	 */
	@Override
	public final int blend(int bufColor, int from, int mid, int source) 
	{
		int midX = from & 65535;
		// The unsigned shift keeps the high half in 0..65535 even when bit 31 is set.
		int midY = from >>> 16;
		int midFactor = ((midX - (source & 65535)) * factorX - (midY - (source >>> 16)) * factorY) >> 15;
		int sourceFactor = ((midX - (mid & 65535)) * factorX - (midY - (mid >>> 16)) * factorY) >> 15;
		int factor = midFactor * constantA;
		factor += sourceFactor * constantB;
		factor += 6143 * constantC;
		// With flat neighbours both differences are 0, so the level is 6143 * 24576 >> 12 = 36858.
		factor >>= 12;
		if (factor > 65535)
		{
			factor = 65535;
		}
		if (factor < 0)
		{
			factor = 0;
		}
		// Each channel becomes channel * level / 65536, so a level of 65535 leaves it almost
		// unchanged and 0 makes it black.
		return (255 << 24 | (bufColor >> 16 & 255) * factor & 16711680 | (bufColor >> 8 & 255) * factor >> 8 & 65280 | (bufColor & 255) * factor >> 16 & 255);
	}
}

import java.util.Random;

/* Generates 1D noise of a power-of-two size through an FFT.
 */
public class NoiseBuffer
{
	/* Shared random generator */
	public static Random rng = new Random();
	
	/* Power of 2 and the resulting buffer size */
	public int sizeBits = 8;
	/**
	 * This is computed once at construction as 256, so changing sizeBits later leaves size
	 * unchanged.
	 */
	public int size = 1 << sizeBits;
	/* The noise from the last regeneration */
	public int[] values;

	public final void regenerate()
	{
		generateNoise();
	}
	
	/* Fills the first three complex coefficients with signed 24-bit
	   random values, transforms the buffer and scales the real part.
	 */
	public final void generateNoise()
	{
		ComplexArray1D buffer = new ComplexArray1D(size);
		// Only the first three coefficients are filled; the rest stay 0 before the transform.
		for (int index = 0; index < 3; index++)
		{
			// Shifting left by 8 then arithmetically right by 8 sign-extends the low 24 bits,
			// giving -8388608..8388607.
			buffer.real.values[index] = (rng.nextInt() << 8) >> 8;
			buffer.imag.values[index] = (rng.nextInt() << 8) >> 8;
		}
		FFT1D.forwardTransform(buffer);
		buffer.real.normalize(65536);
		values = buffer.real.values;
	}
}

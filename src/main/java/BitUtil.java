public class BitUtil
{
	public static boolean isPowerOfTwo(int value)
	{
		// Also true for 0 and Integer.MIN_VALUE. 12 & -12 is 4, so 12 fails.
		return (value & -value) == value;
	}

	public static int bitCount(short me)
	{
		short v			= me;

		// Sign bits from short promotion are masked off after every shift.
		v				= (short) ((v & 0x5555) + ((v >>> 1) & 0x5555));
		v				= (short) ((v & 0x3333) + ((v >>> 2) & 0x3333));
		// count per byte
		v				= (short) ((v & 0x0707) + ((v >>> 4) & 0x0707));
		// add the two byte counts
		return (v & 0xf) + (v >>> 8);
	}

}

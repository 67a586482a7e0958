/* Same linear congruential generator as java.util.Random */
public class JUR {
	public long seed;

	public final void setSeed(long s) {
		// Only the low 48 bits are kept, and the seed is XORed with the multiplier as
		// java.util.Random does.
		seed = ((s ^ 0x5DEECE66DL) & ((1L << 48) - 1));
	}

	public final int next(int bits) {
		seed = (seed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
		return (int)(seed >>> (48 - bits));
	}

	public JUR() {
		this(System.currentTimeMillis());
	}

	public JUR(long s) {
		setSeed(s);
	}

	public final int nextInt() {
		return next(32);
	}

	public final int nextIntBounded(int n) {
		if (n <= 0) {
			throw new IllegalArgumentException("n must be positive");
		}
		// A power-of-two bound takes the high bits directly.
		if ((n & -n) == n)  {
			return (int)((n * (long)next(31)) >> 31);
		}
		int bits, val;
		do {
			bits = next(31);
			val = bits % n;
		} while (bits - val + (n - 1) < 0);
		return val;
	}

	public final boolean nextBoolean() {
		return next(1) != 0;
	}

	public final byte nextByte() {
		return (byte)next(8);
	}
}

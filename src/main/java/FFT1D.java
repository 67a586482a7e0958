/**
 * Fixed-point complex FFT that works in place on int arrays and returns the same object.
 * Power-of-two lengths use a radix-2 transform: a bit-reversal permutation, then butterfly stages
 * whose twiddles come from a sine table with 11 fraction bits. Other lengths copy to floats, call
 * GeneralFFT and scale back by 4/n. Row methods transform one inner array of a 2D map, and column
 * methods transform one index across the outer arrays. The table, size and log2Size are static and
 * rebuilt on every power-of-two call, so concurrent transforms share them.
 */
public class FFT1D {
	/**
	 * 1.0 is stored as 2048 in the sine table.
	 */
	public static int scaleBits = 11;
	public static int tableScale = 1 << scaleBits;
	/**
	 * Describes only the most recent power-of-two transform length.
	 */
	public static int[] sineTable;
	public static int log2Size;
	public static int size;

	public static void copyToFloat(int[] in, float[] out) {
		int len = out.length;
		for ( int i = 0; i < len; ++i ) {
			out[i] = in[i];
		}
	}

	public static void scaleToInt(float[] in, int[] out) {
		int len = in.length;
		for ( int i = 0; i < len; ++i ) {
			// Scales by 4/len and truncates toward zero: len 6 and 3.0 give (int)(12/6) = 2.
			out[i] = (int)(in[i] * 2.f * 2.f / len);
		}
	}

	public static void copyColumnToFloat(int[][] in, float[] out, int column) {
		int len = out.length;
		for ( int i = 0; i < len; ++i ) {
			out[i] = in[i][column];
		}
	}

	public static void scaleColumnToInt(float[] in, int[][] out, int column) {
		int len = in.length;
		for ( int i = 0; i < len; ++i ) {
			out[i][column] = (int)(in[i] * 2.f * 2.f / len);
		}
	}

	public static ComplexArray1D inverseTransform(ComplexArray1D src) {
		int n = src.real.count;
		// Power-of-two lengths take the fixed-point path; other lengths round-trip through floats.
		if ( BitUtil.isPowerOfTwo(n) ) {
			transform1D(src.real.values, src.imag.values, true);
		} else {
			float[] fft_real = new float[n];
			float[] fft_imag = new float[n];
			copyToFloat(src.real.values, fft_real);
			copyToFloat(src.imag.values, fft_imag);
			GeneralFFT.transform(fft_real, fft_imag, n, n, n, true);
			scaleToInt(fft_real, src.real.values);
			scaleToInt(fft_imag, src.imag.values);
		}
		return src;
	}

	public static ComplexArray1D forwardTransform(ComplexArray1D src) {
		int n = src.real.count;
		if ( BitUtil.isPowerOfTwo(n) ) {
			transform1D(src.real.values, src.imag.values, false);
		} else {
			float[] fft_real = new float[n];
			float[] fft_imag = new float[n];
			copyToFloat(src.real.values, fft_real);
			copyToFloat(src.imag.values, fft_imag);
			GeneralFFT.transform(fft_real, fft_imag, n, n, n, false);
			scaleToInt(fft_real, src.real.values);
			scaleToInt(fft_imag, src.imag.values);
		}
		return src;
	}

	public static ComplexArray2D inverseTransformRow(ComplexArray2D src, int rowIndex) {
		// The row is heights[rowIndex], whose length is the map height.
		int n = src.real.height;
		if ( BitUtil.isPowerOfTwo(n) ) {
			transform1D(src.real.heights[rowIndex], src.imag.heights[rowIndex], true);
		} else {
			float[] fft_real = new float[n];
			float[] fft_imag = new float[n];
			copyToFloat(src.real.heights[rowIndex], fft_real);
			copyToFloat(src.imag.heights[rowIndex], fft_imag);
			GeneralFFT.transform(fft_real, fft_imag, n, n, n, true);
			scaleToInt(fft_real, src.real.heights[rowIndex]);
			scaleToInt(fft_imag, src.imag.heights[rowIndex]);
		}
		return src;
	}

	public static ComplexArray2D forwardTransformRow(ComplexArray2D src, int rowIndex) {
		int n = src.real.height;
		if ( BitUtil.isPowerOfTwo(n) ) {
			transform1D(src.real.heights[rowIndex], src.imag.heights[rowIndex], false);
		} else {
			float[] fft_real = new float[n];
			float[] fft_imag = new float[n];
			copyToFloat(src.real.heights[rowIndex], fft_real);
			copyToFloat(src.imag.heights[rowIndex], fft_imag);
			GeneralFFT.transform(fft_real, fft_imag, n, n, n, false);
			scaleToInt(fft_real, src.real.heights[rowIndex]);
			scaleToInt(fft_imag, src.imag.heights[rowIndex]);
		}
		return src;
	}

	public static ComplexArray2D inverseTransformColumn(ComplexArray2D src, int columnIndex) {
		// A column runs across the outer array, so its length is the map width.
		int n = src.real.width;
		if ( BitUtil.isPowerOfTwo(n) ) {
			transformColumn(src.real.heights, src.imag.heights, columnIndex, true);
		} else {
			float[] fft_real= new float[n];
			float[] fft_imag = new float[n];
			copyColumnToFloat(src.real.heights, fft_real, columnIndex);
			copyColumnToFloat(src.imag.heights, fft_imag, columnIndex);
			GeneralFFT.transform(fft_real, fft_imag, n, n, n, true);
			scaleColumnToInt(fft_real, src.real.heights, columnIndex);
			scaleColumnToInt(fft_imag, src.imag.heights, columnIndex);
		}
		return src;
	}

	public static ComplexArray2D forwardTransformColumn(ComplexArray2D src, int columnIndex) {
		int n = src.real.width;
		if ( BitUtil.isPowerOfTwo(n) ) {
			transformColumn(src.real.heights, src.imag.heights, columnIndex, false);
		} else {
			float[] fft_real = new float[n];
			float[] fft_imag = new float[n];
			copyColumnToFloat(src.real.heights, fft_real, columnIndex);
			copyColumnToFloat(src.imag.heights, fft_imag, columnIndex);
			GeneralFFT.transform(fft_real, fft_imag, n, n, n, false);
			scaleColumnToInt(fft_real, src.real.heights, columnIndex);
			scaleColumnToInt(fft_imag, src.imag.heights, columnIndex);
		}
		return src;
	}

	/* Fixed-point sine table, one full period over n entries */
	public static void buildSineTable(int n) {
		sineTable = new int[n];
		for ( int i = 0; i < n; i++) {
			// Entry i is round(2048 * sin(2πi/n)); for n 8, entry 1 is 1448 and entry 2 is 2048.
			long val = Math.round(tableScale * Math.sin(i*2*Math.PI/n));
			if ( val >= (long)Integer.MAX_VALUE + 1L) val =  Integer.MAX_VALUE;
			sineTable[i] = (int)val;
		}
	}

	public static int fixedMultiply(int a, int b) {
		// Multiplies then drops the 11 fraction bits: 1448 * 1000 >> 11 = 707, about 0.707 * 1000;
		// the shift rounds toward negative infinity.
		return ((a * b) >> scaleBits);
	}

	public static void transform1D(int[] real, int[] imag, boolean reverse) {
		int n = real.length;
		int bits = 0;
		// Counts significant bits, so log2Size = bits - 1; n 8 gives 4 bits and log2Size 3. The
		// callers only send powers of two here.
		for ( int i = n; i > 0; i >>>= 1) {
			bits++;
		}
		log2Size = bits - 1;
		size = n;
		buildSineTable(size);
		/* Reverse bit ordering (both real and imaginary parts) */
		int j = 0;
		// j advances in reversed bit order; for n 8, i 1, 2, 3, 4 give j 4, 2, 6, 1.
		int n1 = n - 1;
		for ( int i = 1; i <= n1; i++) {
			int k = n;
			do {
				k >>= 1;
			} while ( j + k > n1);
			j = (j & (k - 1)) + k;
			// Swapping only when j > i exchanges each pair once; a second swap would undo it.
			if ( j > i ) {
				int temp_real = real[i];
				int temp_imag = imag[i];
				real[i] = real[j];
				real[j] = temp_real;
				imag[i] = imag[j];
				imag[j] = temp_imag;
			}
		}
		// At span s the table step is n/(2s), so table_shift starts at log2Size - 1 and drops by
		// one as span doubles: for n 8, shifts 2, 1, 0.
		int table_shift = log2Size - 1;
		for ( int span = 1; span < n; span <<= 1) {

			/* Forward transforms halve every stage to keep the values in range */
			boolean butterfly_scale = !reverse;

			int by_two = span << 1;
			for ( int k = 0; k < span; k++) {
				int table_index = k << table_shift;
				// Reading a quarter period ahead turns the sine table into a cosine.
				int cosine = sineTable[table_index + (size >> 2)];
				// Forward uses e^(-iθ) and inverse uses e^(+iθ).
				int sine = reverse ? sineTable[table_index] : -sineTable[table_index];
				// Halving the twiddle and the upper input at each stage makes a forward transform
				// scale by 1/n overall: eight inputs of 8 give a first output of 8, not 64.
				// Inverse transforms are not scaled.
				if ( butterfly_scale ) {
					cosine >>= 1;
					sine   >>= 1;
				}
				// Each butterfly pairs i with i + span; stepping by 2 * span visits each group
				// once.
				for ( int i = k; i < n; i += by_two) {
					int pair = i + span;
					int product_real = fixedMultiply(cosine, real[pair]) -
								   fixedMultiply(sine, imag[pair]);
					int product_imag = fixedMultiply(cosine, imag[pair]) +
								   fixedMultiply(sine, real[pair]);
					int temp_real = real[i];
					int temp_imag = imag[i];
					if ( butterfly_scale ) {
						temp_real >>= 1;
						temp_imag >>= 1;
					}
					real[pair] = temp_real - product_real;
					imag[pair] = temp_imag - product_imag;
					real[i] = temp_real + product_real;
					imag[i] = temp_imag + product_imag;
				}
			}
			table_shift--;
		}
	}

	public static void transformColumn(int[][] real, int[][] imag, int column, boolean reverse) {
		// The same algorithm as transform1D applied down one column: n is the number of rows, and
		// every access goes through [row][column].
		int n = real.length;
		int bits = 0;
		for ( int i = n; i > 0; i >>>= 1) {
			bits++;
		}
		log2Size = bits - 1;
		size = n;
		buildSineTable(size);
		/* Reverse bit ordering (both real and imaginary parts) */
		int j = 0;
		int n1 = n - 1;
		for ( int i = 1; i <= n1; i++) {
			int k = n;
			do {
				k >>= 1;
			} while ( j + k > n1);
			j = (j & (k - 1)) + k;
			if ( j > i ) {
				int temp_real = real[i][column];
				int temp_imag = imag[i][column];
				real[i][column] = real[j][column];
				real[j][column] = temp_real;
				imag[i][column] = imag[j][column];
				imag[j][column] = temp_imag;
			}
		}
		int table_shift = log2Size - 1;
		for ( int span = 1; span < n; span <<= 1) {

			/* Forward transforms halve every stage to keep the values in range */
			boolean butterfly_scale = !reverse;

			int by_two = span << 1;
			for ( int k = 0; k < span; k++) {
				int table_index = k << table_shift;
				int cosine = sineTable[table_index + (size >> 2)];
				int sine = reverse ? sineTable[table_index] : -sineTable[table_index];
				if ( butterfly_scale ) {
					cosine >>= 1;
					sine   >>= 1;
				}
				for ( int i = k; i < n; i += by_two) {
					int pair = i + span;
					int product_real = fixedMultiply(cosine, real[pair][column]) -
								   fixedMultiply(sine, imag[pair][column]);
					int product_imag = fixedMultiply(cosine, imag[pair][column]) +
								   fixedMultiply(sine, real[pair][column]);
					int temp_real = real[i][column];
					int temp_imag = imag[i][column];
					if ( butterfly_scale ) {
						temp_real >>= 1;
						temp_imag >>= 1;
					}
					real[pair][column] = temp_real - product_real;
					imag[pair][column] = temp_imag - product_imag;
					real[i][        column] = temp_real + product_real;
					imag[i][        column] = temp_imag + product_imag;
				}
			}
			table_shift--;
		}
	}

}

public class FFT2D {

	/**
	 * Works in place: first every column along the first index, then every row. A column whose
	 * real and imaginary entries are all zero transforms to zeros, so the OR gate skips it.
	 */
	public static ComplexArray2D forwardTransform2D(ComplexArray2D src) {
		/* FFT along y axis, skipping all-zero columns */
		for ( int i = 0; i < src.real.height; i++ ) {
			int gate = 0;
			for ( int j = 0; j < src.real.width; j++ ) {
				gate |=   src.real.heights[j][i]
					    | src.imag.heights[j][i];
			}
			if ( gate != 0) {
				FFT1D.forwardTransformColumn(src, i);
			}
		}
		/* FFT along x axis */
		for ( int i = 0; i < src.real.width; i++ ) {
			FFT1D.forwardTransformRow(src, i);
		}
		return src;
	}

	/**
	 * Same order and zero-column skip as the forward transform.
	 */
	public static ComplexArray2D inverseTransform2D(ComplexArray2D src) {
		/* inverse FFT along y axis, skipping all-zero columns */
		for ( int i = 0; i < src.real.height; i++ ) {
			int gate = 0;
			for ( int j = 0; j < src.real.width; j++ ) {
				gate |=   src.real.heights[j][i]
					    | src.imag.heights[j][i];
			}
			if ( gate != 0) {
				FFT1D.inverseTransformColumn(src, i);
			}
		}
		/* inverse FFT along x axis */
		for ( int i = 0; i < src.real.width; i++ ) {
			FFT1D.inverseTransformRow(src, i);
		}
		return src;
	}
}

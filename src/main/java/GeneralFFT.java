/**
 * Discrete Fourier transform for lengths that are not powers of two, in place and unscaled.
 * Forward uses the negative exponent and inverse the positive one, as FFT1D.transform1D does.
 */
public class GeneralFFT {

	/**
	 * Transforms the first n entries. FFT1D passes the length as total, n and span alike.
	 */
	public static void transform(float[] real, float[] imag, int total, int n, int span, boolean inverse) {
		// The sines and cosines of one full period over n entries, computed once per call.
		double[] cosine = new double[n];
		double[] sine = new double[n];
		for ( int i = 0; i < n; i++ ) {
			cosine[i] = Math.cos(i * 2 * Math.PI / n);
			sine[i] = inverse ? Math.sin(i * 2 * Math.PI / n) : -Math.sin(i * 2 * Math.PI / n);
		}
		double[] outReal = new double[n];
		double[] outImag = new double[n];
		for ( int k = 0; k < n; k++ ) {
			double sumReal = 0;
			double sumImag = 0;
			for ( int j = 0; j < n; j++ ) {
				// (j * k) mod n picks the twiddle exp(±2πi jk / n) from the tables.
				int t = (int)(((long)j * k) % n);
				sumReal += real[j] * cosine[t] - imag[j] * sine[t];
				sumImag += real[j] * sine[t] + imag[j] * cosine[t];
			}
			outReal[k] = sumReal;
			outImag[k] = sumImag;
		}
		for ( int k = 0; k < n; k++ ) {
			real[k] = (float)outReal[k];
			imag[k] = (float)outImag[k];
		}
	}
}

/**
 * Pairs two ScaledIntBuffers of equal count as the real and imaginary parts of a complex sequence.
 */
public class ComplexArray1D {

	public ScaledIntBuffer real;
	public ScaledIntBuffer imag;
	
	public ComplexArray1D(int count) {
		real = new ScaledIntBuffer(count);
		imag = new ScaledIntBuffer(count);
	}
}

/**
 * Holds a complex grid as two same-sized HeightMaps; computeMagnitude overwrites each real cell
 * with the integer magnitude sqrt(re² + im²) and leaves imag unchanged.
 */
public class ComplexArray2D {

	public HeightMap real;
	public HeightMap imag;

	public final void computeMagnitude() {
		for (int i = 0; i < real.width; ++i) {
			for (int j = 0; j < real.height; ++j) {
				int re = real.heights[i][j];
				int im = imag.heights[i][j];
				real.heights[i][j] = (int)Math.sqrt(re*re + im*im);
			}
		}
	}

	public ComplexArray2D(int width, int height) {
		real = new HeightMap(width, height);
		imag = new HeightMap(width, height);
	}
}

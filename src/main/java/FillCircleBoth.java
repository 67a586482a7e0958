/**
 * Fetches an amplitude, then a radius, and writes random noise over the same circular region of
 * both the real and imaginary height maps.
 */
public class FillCircleBoth extends Operation {
	public final void execute() {
		int amplitude = OperationTable.defaultTexture.encoder.fetchValue();
		int radius = OperationTable.defaultTexture.encoder.fetchValue();
		OperationTable.defaultTexture.workGrid.real.fillCircle(amplitude, radius);
		OperationTable.defaultTexture.workGrid.imag.fillCircle(amplitude, radius);
	}

	public FillCircleBoth(String name, int id, int arity) {
		super(name, id, arity);
	}
}

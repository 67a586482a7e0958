/**
 * Fetches an amplitude, an inner radius and an outer radius, in that order, and writes random
 * noise into the ring between the two radii on both the real and imaginary height maps.
 */
public class FillRingBoth extends Operation {
	public final void execute() {
		int amplitude = OperationTable.defaultTexture.encoder.fetchValue();
		int innerRadius = OperationTable.defaultTexture.encoder.fetchValue();
		int outerRadius = OperationTable.defaultTexture.encoder.fetchValue();
		OperationTable.defaultTexture.workGrid.real.fillRing(amplitude, innerRadius, outerRadius);
		OperationTable.defaultTexture.workGrid.imag.fillRing(amplitude, innerRadius, outerRadius);
	}

	public FillRingBoth(String name, int id, int arity) {
		super(name, id, arity);
	}
}

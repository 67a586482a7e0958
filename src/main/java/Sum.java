public class Sum extends Operation {
	public final int evaluate() {
		// Unmasked sum that may exceed 65535, unlike SumMasked and ClampedSum.
		return OperationTable.defaultTexture.encoder.fetchValue()
				+ OperationTable.defaultTexture.encoder.fetchValue();
	}

	public Sum(String name, int id, int arity) {
		super(name, id, arity);
	}
}

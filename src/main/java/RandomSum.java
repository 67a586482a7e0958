public class RandomSum extends Operation {
	public final int evaluate() {
		// Unmasked sum that may exceed 65535, unlike RandomSumMasked and RandomClampedSum.
		return OperationTable.defaultTexture.encoder.fetchValue()
				+ OperationTable.defaultTexture.encoder.fetchValue();
	}

	public RandomSum(String name, int id, int arity) {
		super(name, id, arity);
	}
}

/**
 * Adds two fetched operands and caps the sum at 65535; e.g. 40000 plus 30000 gives 65535.
 */
public class ClampedSum extends Operation {
	public final int evaluate() {
		int sum = OperationTable.defaultTexture.encoder.fetchValue()
				+ OperationTable.defaultTexture.encoder.fetchValue();
		return sum > 65535 ? 65535 : sum;
	}

	public ClampedSum(String name, int id, int arity) {
		super(name, id, arity);
	}
}

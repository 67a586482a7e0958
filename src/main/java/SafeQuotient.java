/**
 * Divides the first fetched operand by the second with truncating integer division, e.g. 7 by 2
 * gives 3, and returns 0 instead of throwing when the divisor is zero.
 */
public class SafeQuotient extends Operation {
	public final int evaluate() {
		int dividend = OperationTable.defaultTexture.encoder.fetchValue();
		int divisor = OperationTable.defaultTexture.encoder.fetchValue();
		return divisor == 0 ? 0 : dividend / divisor;
	}

	public SafeQuotient(String name, int id, int arity) {
		super(name, id, arity);
	}
}

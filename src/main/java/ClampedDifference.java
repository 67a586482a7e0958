/**
 * Fetches two operands in order and returns the first minus the second, with negative results
 * raised to 0; e.g. 3 then 5 gives 0.
 */
public class ClampedDifference extends Operation {
	public final int evaluate() {
		int difference = OperationTable.defaultTexture.encoder.fetchValue()
				- OperationTable.defaultTexture.encoder.fetchValue();
		return difference < 0 ? 0 : difference;
	}

	public ClampedDifference(String name, int id, int arity) {
		super(name, id, arity);
	}
}

/**
 * Fetches two operands and returns the first minus the second, unclamped, so the result may be
 * negative.
 */
public class Difference extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.encoder.fetchValue()
				- OperationTable.defaultTexture.encoder.fetchValue();
	}

	public Difference(String name, int id, int arity) {
		super(name, id, arity);
	}
}

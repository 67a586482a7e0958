/**
 * Fetches two operands in order and returns the smaller; when they are equal, the second is
 * returned.
 */
public class MinOfTwo extends Operation {
	public final int evaluate() {
		int first = OperationTable.defaultTexture.encoder.fetchValue();
		int second = OperationTable.defaultTexture.encoder.fetchValue();
		return first < second ? first : second;
	}

	public MinOfTwo(String name, int id, int arity) {
		super(name, id, arity);
	}
}

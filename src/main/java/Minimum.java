/**
 * Returns the lesser of two operands fetched in order; on a tie, the second operand's value is
 * returned.
 */
public class Minimum extends Operation {
	public final int evaluate() {
		int first = OperationTable.defaultTexture.encoder.fetchValue();
		int second = OperationTable.defaultTexture.encoder.fetchValue();
		return first < second ? first : second;
	}

	public Minimum(String name, int id, int arity) {
		super(name, id, arity);
	}
}

/**
 * Returns the first fetched operand minus the second; the result is neither clamped nor masked.
 */
public class DifferenceAlt extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.encoder.fetchValue()
				- OperationTable.defaultTexture.encoder.fetchValue();
	}

	public DifferenceAlt(String name, int id, int arity) {
		super(name, id, arity);
	}
}

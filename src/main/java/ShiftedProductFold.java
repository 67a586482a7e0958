/**
 * Doubles the first operand, multiplies it by the second, keeps 17 bits and folds values above
 * 65535 back down; e.g. operands 1 and 40000 give 80000, which folds to 51071.
 */
public class ShiftedProductFold extends Operation {
	public final int evaluate() {
		int value = (OperationTable.defaultTexture.encoder.fetchValue() << 1)
				* OperationTable.defaultTexture.encoder.fetchValue() & 131071;
		if (value >= 65536) {
			value = 131071 - value;
		}

		return value;
	}

	public ShiftedProductFold(String name, int id, int arity) {
		super(name, id, arity);
	}
}

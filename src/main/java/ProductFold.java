/**
 * Multiplies two fetched operands, keeps the low 17 bits, then mirrors 65536..131071 onto
 * 65535..0, so each result lies in 0..65535.
 */
public class ProductFold extends Operation {
	public final int evaluate() {
		int value = OperationTable.defaultTexture.encoder.fetchValue()
				* OperationTable.defaultTexture.encoder.fetchValue() & 131071;
		// Folds the 17-bit product into 0..65535, so 70000 becomes 61071.
		if (value >= 65536) {
			value = 131071 - value;
		}

		return value;
	}

	public ProductFold(String name, int id, int arity) {
		super(name, id, arity);
	}
}

/**
 * Subtracts the second fetched operand from the first and keeps the low 16 bits, so 3 minus 5
 * gives 65534.
 */
public class DifferenceMasked extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.encoder.fetchValue()
				- OperationTable.defaultTexture.encoder.fetchValue() & 0xFFFF;
	}

	public DifferenceMasked(String name, int id, int arity) {
		super(name, id, arity);
	}
}

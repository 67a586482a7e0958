/**
 * Adds two fetched operands and keeps the low 16 bits, so 40000 plus 30000 gives 4464.
 */
public class SumMasked extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.encoder.fetchValue()
				+ OperationTable.defaultTexture.encoder.fetchValue() & 0xFFFF;
	}

	public SumMasked(String name, int id, int arity) {
		super(name, id, arity);
	}
}

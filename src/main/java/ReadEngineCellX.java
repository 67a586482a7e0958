/**
 * Returns the default texture's scratchC field and fetches no operands.
 */
public class ReadEngineCellX extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.scratchC;
	}

	public ReadEngineCellX(String name, int id, int arity) {
		super(name, id, arity);
	}
}

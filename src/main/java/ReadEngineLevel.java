/**
 * Returns the default texture's scratchH field and fetches no operands.
 */
public class ReadEngineLevel extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.scratchH;
	}

	public ReadEngineLevel(String name, int id, int arity) {
		super(name, id, arity);
	}
}

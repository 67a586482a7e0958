/**
 * Returns the default texture's scratchF field and fetches no operands.
 */
public class ReadEngineDepth extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.scratchF;
	}

	public ReadEngineDepth(String name, int id, int arity) {
		super(name, id, arity);
	}
}

/**
 * Returns the default texture's scratchE field and fetches no operands.
 */
public class ReadEngineGain extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.scratchE;
	}

	public ReadEngineGain(String name, int id, int arity) {
		super(name, id, arity);
	}
}

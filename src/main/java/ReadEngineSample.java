/**
 * Returns scratchG, which the mix passes set to the current grid cell's old height.
 */
public class ReadEngineSample extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.scratchG;
	}

	public ReadEngineSample(String name, int id, int arity) {
		super(name, id, arity);
	}
}

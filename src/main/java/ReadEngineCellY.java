/**
 * Returns scratchB, which ProcessCells sets to the current cell's scaled y.
 */
public class ReadEngineCellY extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.scratchB;
	}

	public ReadEngineCellY(String name, int id, int arity) {
		super(name, id, arity);
	}
}

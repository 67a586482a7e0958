/**
 * Returns scratchA, which ProcessCells sets to the current cell's scaled x.
 */
public class ReadEngineCellZ extends Operation {
	public final int evaluate() {
		return OperationTable.defaultTexture.scratchA;
	}

	public ReadEngineCellZ(String name, int id, int arity) {
		super(name, id, arity);
	}
}

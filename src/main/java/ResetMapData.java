public class ResetMapData extends Operation {
	public final void execute() {
		// Applies the default lifting step to the whole work grid.
		WaveletLift.applyDefaultLifting(OperationTable.defaultTexture.workGrid);
	}

	public ResetMapData(String name, int id, int arity) {
		super(name, id, arity);
	}
}

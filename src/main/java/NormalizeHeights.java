public class NormalizeHeights extends Operation {
	public final void execute() {
		// Stretches real heights onto 0..65535; a flat grid becomes all zeros.
		OperationTable.defaultTexture.workGrid.real.normalize();
	}

	public NormalizeHeights(String name, int id, int arity) {
		super(name, id, arity);
	}
}

/**
 * Passes the default texture's work grid to WaveletLift.applyKernelA and does nothing else.
 */
public class FindRidges extends Operation {
	public final void execute() {
		WaveletLift.applyKernelA(OperationTable.defaultTexture.workGrid);
	}

	public FindRidges(String name, int id, int arity) {
		super(name, id, arity);
	}
}

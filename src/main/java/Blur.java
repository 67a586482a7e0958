/**
 * Passes the default texture's work grid to WaveletLift.applyDefaultLifting.
 */
public class Blur extends Operation {
	public final void execute() {
		WaveletLift.applyDefaultLifting(OperationTable.defaultTexture.workGrid);
	}

	public Blur(String name, int id, int arity) {
		super(name, id, arity);
	}
}

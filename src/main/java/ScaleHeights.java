/**
 * Fetches one factor and scales the work grid's real heights in 8.8 fixed point, where 256 leaves
 * them unchanged before the 16-bit folding.
 */
public class ScaleHeights extends Operation {
	public final void execute() {
		int factor = OperationTable.defaultTexture.encoder.fetchValue();
		OperationTable.defaultTexture.workGrid.real.scale(factor);
	}

	public ScaleHeights(String name, int id, int arity) {
		super(name, id, arity);
	}
}

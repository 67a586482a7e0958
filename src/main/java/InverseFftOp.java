/**
 * Runs FFT2D.inverseTransform2D in place on the default texture's work grid, with no operands.
 */
public class InverseFftOp extends Operation {
    public final void execute() {
        FFT2D.inverseTransform2D(OperationTable.defaultTexture.workGrid);
    }

    public InverseFftOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

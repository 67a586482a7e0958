/**
 * Runs FFT2D.forwardTransform2D in place on the default texture's work grid, with no operands.
 */
public class ForwardFftOp extends Operation {
    public final void execute() {
        FFT2D.forwardTransform2D(OperationTable.defaultTexture.workGrid);
    }

    public ForwardFftOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

public class ApplyPairOp extends Operation {
    public final void execute() {
        // Reads range then count once, and fills the active line's real and imaginary parts with
        // the same pair.
        int range = OperationTable.defaultTexture.encoder.fetchValue();
        int count = OperationTable.defaultTexture.encoder.fetchValue();
        OperationTable.defaultTexture.activeLine.real.fill(range, count);
        OperationTable.defaultTexture.activeLine.imag.fill(range, count);
    }

    public ApplyPairOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }

}

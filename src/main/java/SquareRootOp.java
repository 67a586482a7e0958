public class SquareRootOp extends Operation {
    public final int getOutputSlot() {
        int value = OperationTable.defaultTexture.encoder.readValue();
        // Negative inputs yield 0 and never reach SquareRoot.sqrt.
        return value < 0 ? 0 : SquareRoot.sqrt(value);
    }

    public SquareRootOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }

}

/**
 * Reads one operand and returns its square root truncated by the int cast; 10 gives 3.
 */
public class SquareRootOp extends Operation {
    public final int evaluate() {
        int value = OperationTable.defaultTexture.encoder.fetchValue();
        // Negative inputs yield 0 and never reach Math.sqrt.
        return value < 0 ? 0 : (int)Math.sqrt(value);
    }

    public SquareRootOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }

}

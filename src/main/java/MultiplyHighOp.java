/**
 * Multiplies two operands in int and keeps the high bits by unsigned shift; 0x8000 times 0x8000
 * gives 0x4000.
 */
public class MultiplyHighOp extends Operation {
    public final int evaluate() {
        int addA = OperationTable.defaultTexture.encoder.fetchValue();
        int addB = OperationTable.defaultTexture.encoder.fetchValue();
        return (addA * addB) >>> 16;
    }

    public MultiplyHighOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }

}

/**
 * Reads numerator then denominator, returns 0 for a zero denominator, and clamps the quotient to
 * 0..65535; 200000/2 gives 65535.
 */
public class DivideOp extends Operation {
    public final int evaluate() {
        int numerator = OperationTable.defaultTexture.encoder.fetchValue();
        int denominator = OperationTable.defaultTexture.encoder.fetchValue();
        if (denominator == 0) return 0;
        int value = numerator / denominator;
        return value > 0xffff ? 0xffff : (value < 0 ? 0 : value);
    }

    public DivideOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }

}

/**
 * Reads one operand max, draws Texture.bitSource.nextInt(max + 1), and subtracts one, so max 2
 * yields -1, 0 or 1.
 */
public class RandomRollOp extends Operation {
    public final int evaluate() {
        // Random value in the range -1 .. max - 1
        int max = OperationTable.defaultTexture.encoder.fetchValue();
        int roll = Texture.bitSource.nextInt(max + 1);
        return roll - 1;
    }

    public RandomRollOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

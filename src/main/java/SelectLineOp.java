/**
 * Reads one operand as the level and passes it to selectLine on the shared default texture.
 */
public class SelectLineOp extends Operation {
    public final void execute() {
        int level = OperationTable.defaultTexture.encoder.fetchValue();
        OperationTable.defaultTexture.selectLine(level);
    }

    public SelectLineOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

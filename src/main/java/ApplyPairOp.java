public class ApplyPairOp extends Operation {
    public final void reset() {
        // Reads width then height once, and applies the same circle to the active line's height
        // map and image.
        int width = OperationTable.defaultTexture.encoder.readValue();
        int height = OperationTable.defaultTexture.encoder.readValue();
        OperationTable.defaultTexture.activeLine.heightMap.fillCircle(width, height);
        OperationTable.defaultTexture.activeLine.image.fillCircle(width, height);
    }

    public ApplyPairOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }

}

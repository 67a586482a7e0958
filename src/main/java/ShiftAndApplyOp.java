public class ShiftAndApplyOp extends Operation {
    public final void reset() {
        // Five operands are read in fixed order: base, scaler, shift, offsetX, offsetY. The same
        // rectangle then goes to both the height map and the image.
        int base = OperationTable.defaultTexture.encoder.readValue();
        int scaler = OperationTable.defaultTexture.encoder.readValue();
        int shift = OperationTable.defaultTexture.encoder.readValue();
        int offsetX = OperationTable.defaultTexture.encoder.readValue();
        int offsetY = OperationTable.defaultTexture.encoder.readValue();
        OperationTable.defaultTexture.workGrid.heightMap.fillRect(base, scaler, shift, offsetX, offsetY);
        OperationTable.defaultTexture.workGrid.image.fillRect(base, scaler, shift, offsetX, offsetY);
    }

    public ShiftAndApplyOp(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

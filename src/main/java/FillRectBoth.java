public class FillRectBoth extends Operation {
    public final void execute() {
        // Five operands are read in fixed order: base, scaler, shift, offsetX, offsetY. The same
        // rectangle then goes to both the real and the imaginary part.
        int base = OperationTable.defaultTexture.encoder.fetchValue();
        int scaler = OperationTable.defaultTexture.encoder.fetchValue();
        int shift = OperationTable.defaultTexture.encoder.fetchValue();
        int offsetX = OperationTable.defaultTexture.encoder.fetchValue();
        int offsetY = OperationTable.defaultTexture.encoder.fetchValue();
        OperationTable.defaultTexture.workGrid.real.fillRect(base, scaler, shift, offsetX, offsetY);
        OperationTable.defaultTexture.workGrid.imag.fillRect(base, scaler, shift, offsetX, offsetY);
    }

    public FillRectBoth(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

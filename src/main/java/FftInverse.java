public class FftInverse extends Operation {

    public final void reset() {
        // Calls forwardTransform on the active line; FftForward calls inverseTransform.
        FFT1D.forwardTransform(OperationTable.defaultTexture.activeLine);
    }

    public FftInverse(String name, int id, int arity) {
        super(name, id, arity);
    }
}

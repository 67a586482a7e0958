public class FftForward extends Operation {

    public final void reset() {
        // Calls inverseTransform on the active line; FftInverse calls forwardTransform.
        FFT1D.inverseTransform(OperationTable.defaultTexture.activeLine);
    }

    public FftForward(String name, int id, int arity) {
        super(name, id, arity);
    }
}

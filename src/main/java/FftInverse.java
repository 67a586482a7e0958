public class FftInverse extends Operation {

    public final void execute() {
        // Calls inverseTransform on the active line; FftForward calls forwardTransform.
        FFT1D.inverseTransform(OperationTable.defaultTexture.activeLine);
    }

    public FftInverse(String name, int id, int arity) {
        super(name, id, arity);
    }
}

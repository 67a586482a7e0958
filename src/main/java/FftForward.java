public class FftForward extends Operation {

    public final void execute() {
        // Calls forwardTransform on the active line; FftInverse calls inverseTransform.
        FFT1D.forwardTransform(OperationTable.defaultTexture.activeLine);
    }

    public FftForward(String name, int id, int arity) {
        super(name, id, arity);
    }
}

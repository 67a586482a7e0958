public class NormalizeLine extends Operation {

    public final void execute() {
        // One operand is fetched and applied to the active line's real part only.
        int v = OperationTable.defaultTexture.encoder.fetchValue();
        OperationTable.defaultTexture.activeLine.real.normalize(v);
    }

    public NormalizeLine(String name, int id, int arity) {
        super(name, id, arity);
    }
}

public class OffsetRandomly extends Operation {

    public final void reset() {
        // One operand is fetched and applied to the primary active line only.
        int v = OperationTable.defaultTexture.encoder.fetchValue();
        OperationTable.defaultTexture.activeLine.primary.normalize(v);
    }

    public OffsetRandomly(String name, int id, int arity) {
        super(name, id, arity);
    }
}

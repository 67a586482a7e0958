/**
 * Sets the halted flag of the default texture's interpreter to true and fetches no operands.
 */
public class ReturnOp extends Operation {

    public final void execute() {
        OperationTable.defaultTexture.encoder.halted = true;
    }

    public ReturnOp(String name, int id, int arity) {
        super(name, id, arity);
    }
}

/**
 * Returns scratchD, set to the old height by ProcessCells and to the line value by the mix passes.
 */
public class ReadEngineValue extends Operation {
   public final int evaluate() {
      return OperationTable.defaultTexture.scratchD;
   }

   public ReadEngineValue(String name, int id, int arity) {
      super(name, id, arity);
   }
}

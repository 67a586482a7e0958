/**
 * Runs the mixColumns pass of the work grid's real height map against the shared default texture
 * and its interpreter.
 */
public class MixColumnsWithEngine extends Operation {
   public final void execute() {
      OperationTable.defaultTexture.workGrid.real.mixColumns(OperationTable.defaultTexture);
   }

   public MixColumnsWithEngine(String name, int id, int arity) {
      super(name, id, arity);
   }
}

/**
 * Runs the mixRows pass of the work grid's real height map against the shared default texture and
 * its interpreter.
 */
public class MixRowsWithEngine extends Operation {
   public final void execute() {
      OperationTable.defaultTexture.workGrid.real.mixRows(OperationTable.defaultTexture);
   }

   public MixRowsWithEngine(String name, int id, int arity) {
      super(name, id, arity);
   }
}

public class ClearBothLayers extends Operation {
   public final void execute() {
      // Both layers of the active line are cleared, real first.
      OperationTable.defaultTexture.activeLine.real.clear();
      OperationTable.defaultTexture.activeLine.imag.clear();
   }

   public ClearBothLayers(String name, int id, int arity) {
      super(name, id, arity);
   }
}

public class ClearBothLayers extends Operation {
   public final void reset() {
      // Both layers of the active line are cleared, primary first.
      OperationTable.defaultTexture.activeLine.primary.clear();
      OperationTable.defaultTexture.activeLine.secondary.clear();
   }

   public ClearBothLayers(String name, int id, int arity) {
      super(name, id, arity);
   }
}

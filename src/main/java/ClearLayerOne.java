public class ClearLayerOne extends Operation {
   public final void reset() {
      // Only the primary layer is cleared; the secondary keeps its values.
      OperationTable.defaultTexture.activeLine.primary.clear();
   }

   public ClearLayerOne(String name, int id, int arity) {
      super(name, id, arity);
   }
}

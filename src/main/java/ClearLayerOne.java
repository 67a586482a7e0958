public class ClearLayerOne extends Operation {
   public final void execute() {
      // Only the real layer is cleared; the imaginary keeps its values.
      OperationTable.defaultTexture.activeLine.real.clear();
   }

   public ClearLayerOne(String name, int id, int arity) {
      super(name, id, arity);
   }
}

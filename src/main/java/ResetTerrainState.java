public class ResetTerrainState extends Operation {
   public final void reset() {
      // Resets the layers of the work grid, not the active line.
      OperationTable.defaultTexture.workGrid.resetLayers();
   }

   public ResetTerrainState(String name, int id, int arity) {
      super(name, id, arity);
   }
}

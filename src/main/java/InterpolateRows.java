public class InterpolateRows extends Operation {
   public final void reset() {
      // Resamples each column along y, using the primary active line as offsets.
      OperationTable.defaultTexture.workGrid.primary.interpolateRows(OperationTable.defaultTexture.activeLine.primary);
   }

   public InterpolateRows(String name, int id, int arity) {
      super(name, id, arity);
   }
}

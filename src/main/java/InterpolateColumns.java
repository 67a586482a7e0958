public class InterpolateColumns extends Operation {
   public final void reset() {
      // Resamples each row along x, using the primary active line as offsets.
      OperationTable.defaultTexture.workGrid.primary.interpolateColumns(OperationTable.defaultTexture.activeLine.primary);
   }

   public InterpolateColumns(String name, int id, int arity) {
      super(name, id, arity);
   }
}

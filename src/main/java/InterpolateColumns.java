public class InterpolateColumns extends Operation {
   public final void execute() {
      // Resamples each row along x, using the active line's real part as offsets.
      OperationTable.defaultTexture.workGrid.real.interpolateColumns(OperationTable.defaultTexture.activeLine.real);
   }

   public InterpolateColumns(String name, int id, int arity) {
      super(name, id, arity);
   }
}

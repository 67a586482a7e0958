public class InterpolateRows extends Operation {
   public final void execute() {
      // Resamples each column along y, using the active line's real part as offsets.
      OperationTable.defaultTexture.workGrid.real.interpolateRows(OperationTable.defaultTexture.activeLine.real);
   }

   public InterpolateRows(String name, int id, int arity) {
      super(name, id, arity);
   }
}

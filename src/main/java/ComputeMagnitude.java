public class ComputeMagnitude extends Operation {
   public final void execute() {
      // Replaces the work grid's real part with the magnitude of each cell; the active line is
      // left alone.
      OperationTable.defaultTexture.workGrid.computeMagnitude();
   }

   public ComputeMagnitude(String name, int id, int arity) {
      super(name, id, arity);
   }
}

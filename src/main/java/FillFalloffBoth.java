/**
 * Fetches an amplitude, then an inner radius, and applies the same distance-falloff noise fill to
 * the work grid's real and then imaginary height maps.
 */
public class FillFalloffBoth extends Operation {
   public final void execute() {
      int amplitude = OperationTable.defaultTexture.encoder.fetchValue();
      int innerRadius = OperationTable.defaultTexture.encoder.fetchValue();
      OperationTable.defaultTexture.workGrid.real.fillFalloff(amplitude, innerRadius);
      OperationTable.defaultTexture.workGrid.imag.fillFalloff(amplitude, innerRadius);
   }

   public FillFalloffBoth(String name, int id, int arity) {
      super(name, id, arity);
   }
}

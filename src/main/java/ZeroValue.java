/**
 * Evaluates to the constant 0 without fetching any operands from the program.
 */
public class ZeroValue extends Operation {
   public final int evaluate() {
      return 0;
   }

   public ZeroValue(String name, int id, int arity) {
      super(name, id, arity);
   }
}

public class BufferTypeY extends Operation {
   public final int evaluate() {
      // Constant operand that yields one, the column buffer, and fetches nothing from the encoder.
      return 1;
   }

   public BufferTypeY(String name, int id, int arity) {
      super(name, id, arity);
   }
}

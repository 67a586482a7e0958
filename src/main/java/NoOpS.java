/**
 * Operation subtype that only hands name, threshold and bestScore to Operation.
 */
public class NoOpS extends Operation {
    public NoOpS(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

/**
 * Operation subtype whose sole member forwards name, threshold and bestScore upward.
 */
public class NoOpT extends Operation {
    public NoOpT(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

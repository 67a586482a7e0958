/**
 * Operation subtype whose constructor only forwards name, threshold and bestScore upward.
 */
public class NoOpQ extends Operation {
    public NoOpQ(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

/**
 * Operation subtype that only passes name, threshold and bestScore to its superclass.
 */
public class NoOpP extends Operation {
    public NoOpP(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

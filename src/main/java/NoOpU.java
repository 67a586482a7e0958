/**
 * Operation subtype that only passes name, threshold and bestScore to its superclass.
 */
public class NoOpU extends Operation {
    public NoOpU(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

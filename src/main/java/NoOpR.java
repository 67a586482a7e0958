/**
 * Operation subtype that adds nothing beyond passing name, threshold and bestScore up.
 */
public class NoOpR extends Operation {
    public NoOpR(String name, int threshold, int bestScore) {
        super(name, threshold, bestScore);
    }
}

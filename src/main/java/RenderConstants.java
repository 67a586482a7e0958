/**
 * Holds seven shared static int settings; none is final, so any code may reassign them.
 */
public class RenderConstants
{
	public static int defaultThreshold = 210;
	public static int offset = 0;
	public static int mask = 49152;
	public static int tableSize = 4096;
	public static int step = 1;
	public static int blockSize = 64;
	public static int blockShift = 8;

}

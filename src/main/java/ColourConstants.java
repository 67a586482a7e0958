/**
 * Three shared static int settings; not final, so any code may reassign them.
 */
public class ColourConstants
{
	public static int gridSize = 64;
	public static int angle = 45;
	public static int maxValue = 255;

}

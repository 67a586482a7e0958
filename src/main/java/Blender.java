/* Base per-pixel blender used by TileBlender; this default does nothing
   and returns 0.
 */
public class Blender
{
	public Blender()
	{
	}
	
	public void setup(int x, int y, NoiseBuffer buf1, NoiseBuffer buf2)
	{
	}
	
	/**
	 * The base result is 0 whatever the four inputs; subclasses override it.
	 */
	public int blend(int in1, int in2, int in3, int in4)
	{
		return 0;
	}
	
}

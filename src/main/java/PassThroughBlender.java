/* Blender that keeps the base behaviour unchanged
 */
public class PassThroughBlender extends Blender
{
	/**
	 * This adds nothing, so setup does nothing and blend returns 0.
	 */
	public PassThroughBlender()
	{
	}

}

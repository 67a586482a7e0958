/**
 * Adds nothing to StencilBase; the bitmask kernels extend it.
 */
public abstract class BaseKernel extends StencilBase
{

	public BaseKernel()
	{
	}

}

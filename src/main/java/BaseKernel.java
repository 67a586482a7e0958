/**
 * Adds nothing to StencilKernel; the bitmask kernels extend it.
 */
public abstract class BaseKernel extends StencilKernel
{

	public BaseKernel()
	{
	}

}

/**
 * Subclass of StencilKernel that adds nothing and keeps all inherited behaviour.
 */
public class OperationVariantS extends StencilKernel
{
	public OperationVariantS()
	{
	}

}

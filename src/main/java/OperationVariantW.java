/**
 * Subclass of StencilKernel that adds nothing and keeps all inherited behaviour.
 */
public class OperationVariantW extends StencilKernel
{
	public OperationVariantW()
	{
	}

}

/**
 * Subclass of StencilKernel that adds nothing and keeps all inherited behaviour.
 */
public class OperationVariantL extends StencilKernel
{
	public OperationVariantL()
	{
	}
}

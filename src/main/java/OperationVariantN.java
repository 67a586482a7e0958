/**
 * Subclass of StencilKernel that adds nothing and keeps all inherited behaviour.
 */
public class OperationVariantN extends StencilKernel
{
	public OperationVariantN()
	{
	}
}

/**
 * Subclass of StencilKernel that adds nothing and keeps all inherited behaviour.
 */
public class OperationVariantO extends StencilKernel
{
	public OperationVariantO()
	{
	}
}

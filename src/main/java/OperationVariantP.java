/**
 * Subclass of StencilKernel that adds nothing and keeps all inherited behaviour.
 */
public class OperationVariantP extends StencilKernel
{
	public OperationVariantP()
	{
	}
}

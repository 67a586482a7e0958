/**
 * Subclass of StencilKernel that adds nothing and keeps all inherited behaviour.
 */
public class OperationVariantM extends StencilKernel
{
	public OperationVariantM()
	{
	}
}

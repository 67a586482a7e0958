/**
 * This adds nothing and behaves exactly as StencilBase.
 */
public class OperationVariantM extends StencilBase
{
	public OperationVariantM()
	{
	}
}

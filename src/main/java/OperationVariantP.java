/**
 * This adds nothing and behaves exactly as StencilBase.
 */
public class OperationVariantP extends StencilBase
{
	public OperationVariantP()
	{
	}
}

/**
 * This adds nothing and behaves exactly as StencilBase.
 */
public class OperationVariantW extends StencilBase
{
	public OperationVariantW()
	{
	}

}

/**
 * This adds nothing and behaves exactly as OperationBase.
 */
public class OperationVariantS extends OperationBase
{
	public OperationVariantS()
	{
	}

}

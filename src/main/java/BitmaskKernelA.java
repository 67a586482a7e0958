/**
 * Produces a new value for the centre cell from five 16-bit masks: the centre (right) and its
 * left, far, up and down neighbours. Eight centre bits, 2, 8, 16, 64, 512, 2048, 4096 and 16384,
 * are each toggled when GridRules.isExactlyTwoTrue holds for four bits taken from these masks, and
 * every other centre bit passes through unchanged.
 */
public class BitmaskKernelA extends BaseKernel
{

	public final int compute()
	{
		// The centre bits read here are exactly the ones BitmaskKernelB toggles, and the bits
		// toggled here are exactly the ones it reads.
		boolean up2				= (right & 0x01) != 0;
		boolean up4				= (right & 0x04) != 0;
		boolean up32			= (right & 0x20) != 0;
		boolean up128			= (right & 0x80) != 0;
		boolean up256			= (right & 0x100) != 0;
		boolean up1024			= (right & 0x400) != 0;
		boolean up8192			= (right & 0x2000) != 0;
		boolean up32768			= (right & 0x8000) != 0;

		boolean left8192		= (left & 0x2000) != 0;
		boolean left32768		= (left & 0x8000) != 0;

		boolean far1			= (far & 0x01) != 0;
		boolean far4			= (far & 0x04) != 0;

		boolean up128b			= (up & 0x80) != 0;
		boolean up32768c		= (up & 0x8000) != 0;

		boolean down1			= (down & 0x01) != 0;
		boolean down256			= (down & 0x100) != 0;

		//	flip each selected bit of the centre cell for which the rule holds on its four neighbour bits
		return
			right
			^	(
					(GridRules.isExactlyTwoTrue(left8192, up2, up4, up32)  ? 2     : 0)
					|	(GridRules.isExactlyTwoTrue(left32768, up4, down1, up128) ? 8 : 0)
					|	(GridRules.isExactlyTwoTrue(up2, up128b, up32, up256) ? 16 : 0)
					|	(GridRules.isExactlyTwoTrue(up4, up32, up128, up1024) ? 64 : 0)
					|	(GridRules.isExactlyTwoTrue(up32, up256, up1024, up8192) ? 512 : 0)
					|	(GridRules.isExactlyTwoTrue(up128, up1024, down256, up32768) ? 2048 : 0)
					|	(GridRules.isExactlyTwoTrue(up256, up32768c, up8192, far1) ? 4096 : 0)
					|	(GridRules.isExactlyTwoTrue(up1024, up8192, up32768, far4) ? 16384 : 0)
			)
		;
	}



}

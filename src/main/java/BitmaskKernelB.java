/**
 * Mirror of BitmaskKernelA with the two halves of the centre's bit pattern swapped. It reads
 * centre bits 0x02, 0x08, 0x10, 0x40, 0x200, 0x800, 0x1000 and 0x4000, and toggles the other
 * eight, 1, 4, 32, 128, 256, 1024, 8192 and 32768. Each is toggled when GridRules.isExactlyTwoTrue
 * holds for four bits from the centre and its left, far, up and down neighbours.
 */
public class BitmaskKernelB extends BaseKernel
{

	/**
	 * Replaces the empty base hook with another empty body, so the lifting passes set nothing up
	 * before their compute calls.
	 */
	public final void prepare()
	{
	}


	public final int compute()
	{
		boolean up2				= (right & 0x02) != 0;
		boolean up8				= (right & 0x08) != 0;
		boolean up16			= (right & 0x10) != 0;
		boolean up64			= (right & 0x40) != 0;
		boolean up512			= (right & 0x200) != 0;
		boolean up2048			= (right & 0x800) != 0;
		boolean up4096			= (right & 0x1000) != 0;
		boolean up16384			= (right & 0x4000) != 0;

		boolean left4096		= (left & 0x1000) != 0;
		boolean left16384		= (left & 0x4000) != 0;

		boolean far2			= (far & 0x02) != 0;
		boolean far8			= (far & 0x08) != 0;

		boolean up8b			= (up & 0x08) != 0;
		boolean up2048c			= (up & 0x800) != 0;

		boolean down16			= (down & 0x10) != 0;
		boolean down4096		= (down & 0x1000) != 0;

		//	flip each selected bit of the centre cell for which the rule holds on its four neighbour bits
		return
			right
			^	(
					(GridRules.isExactlyTwoTrue(left4096, up8b, up2, up16)  ? 1 : 0)
					|	(GridRules.isExactlyTwoTrue(left16384, up2, up8, up64) ? 4 : 0)
					|	(GridRules.isExactlyTwoTrue(up2, up16, up64, up512) ? 32 : 0)
					|	(GridRules.isExactlyTwoTrue(up8, up64, down16, up2048) ? 128 : 0)
					|	(GridRules.isExactlyTwoTrue(up16, up2048c, up512, up4096) ? 256 : 0)
					|	(GridRules.isExactlyTwoTrue(up64, up512, up2048, up16384) ? 1024 : 0)
					|	(GridRules.isExactlyTwoTrue(up512, up4096, up16384, far2) ? 8192 : 0)
					|	(GridRules.isExactlyTwoTrue(up2048, up16384, down4096, far8) ? 32768 : 0)
			)
		;
	}




}

/**
 * The defaults do nothing and compute returns 0. Fields are set by the caller before each compute.
 */
public abstract class StencilKernel
{

	public int		right;		//		idx, idy (centre)
	public int		left;		//		idx, idy-1
	public int		far;		//		idx, idy+1
	public int		down;		//		idx+1, idy
	public int		up;			//		idx-1, idy
	public int		diagLeft;	//		idx+1, idy-1
	public int		diagLow;	//		idx-1, idy-1
	public int		diagRight;	//		idx+1, idy+1
	public int		diagHigh;	//		idx-1, idy+1

	public void prepare()
	{
	}
	
	public int compute()
	{
		return 0;
	}
	
	
	public void configure(int i, int j, int k, int l, int m, int n, int o, int p, int q)
	{
	}
	
	
}

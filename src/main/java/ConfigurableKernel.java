/**
 * Weighted sum of the nine cells, shifted right by 15. configure takes the weights in the order
 * of StencilKernel's fields; weights adding up to 32768 keep a flat grid flat.
 */
public class ConfigurableKernel extends StencilKernel
{
	public int[]	weights		= new int[9];

	public final void configure(int i, int j, int k, int l, int m, int n, int o, int p, int q)
	{
		weights[0]			= i;
		weights[1]			= j;
		weights[2]			= k;
		weights[3]			= l;
		weights[4]			= m;
		weights[5]			= n;
		weights[6]			= o;
		weights[7]			= p;
		weights[8]			= q;
	}

	public final int compute()
	{
		return
			(	right		* weights[0]
			+	left		* weights[1]
			+	far			* weights[2]
			+	down		* weights[3]
			+	up			* weights[4]
			+	diagLeft	* weights[5]
			+	diagLow		* weights[6]
			+	diagRight	* weights[7]
			+	diagHigh	* weights[8]
			) >> 15;
	}
}

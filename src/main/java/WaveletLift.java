/**
 * Runs a 3x3 stencil kernel over every cell of the real height map of a ComplexArray2D and stores
 * each result back in place. The kernel exchanges data only through its public neighbour fields: a
 * pass fills them, calls compute and keeps the returned int, with prepare called once before the
 * first compute. Edge strips and corners, whose neighbourhoods reach past the grid, are read
 * through getWrapped and buffered. The interior is swept with direct array reads that reuse part
 * of the previous window. applyInverseLifting repeats the traversal with five neighbours, and the
 * remaining methods only build a kernel and hand it on to applyLifting.
 */
public class WaveletLift
{
	/**
	 * A new Scorer is created on every call, so no kernel field values carry over from an earlier
	 * pass.
	 */
	public static void applyKernelA(ComplexArray2D data)
	{
		applyLifting(data, new Scorer());
	}

	//	Each result at (x, y) is computed from the 3x3 neighbourhood centred on (x + 1, y + 1).
	//	The first two rows and columns and the far corner are computed first and written back last.
	public static void applyLifting(ComplexArray2D data, StencilKernel kernel)
	{
		// After the call heights[x][y] holds compute() for the input neighbourhood centred on (x +
		// 1, y + 1); e.g. heights[5][7] comes from input cells with first index 5 to 7 and second
		// index 7 to 9.
		HeightMap heightmap		= data.real;
		
		// top and bottom hold the results for first index 0 and 1 at every second index; left and
		// right hold the results for second index 0 and 1 at every first index.
		int[]   top				= new int[heightmap.height];
		int[]   left			= new int[heightmap.width];
		int[]   bottom			= new int[heightmap.height];
		int[]   right			= new int[heightmap.width];
		int		q;
		int		w;
		int		x;
		int		y;
		int		h;

		int		tlc;
		int		trc;
		int		brc;
		int		blc;
		int		p				= 0;

		kernel.prepare();
		// The four strips are computed before anything is written, because the interior sweep
		// overwrites cells from index 2 on in both directions, and these stencils read them; e.g.
		// the first-index-0 stencils read first indices 0 to 2. On the last q, q + 2 reaches
		// height + 1, past the array, hence getWrapped.
		for (q = 0; q < heightmap.height; q++)
		{
			kernel.right		= heightmap.getWrapped(1, q + 1);
			kernel.left			= heightmap.getWrapped(1, q);
			kernel.far			= heightmap.getWrapped(1, q + 2);
			kernel.down			= heightmap.getWrapped(2, q + 1);
			kernel.up			= heightmap.getWrapped(0, q + 1);
			kernel.diagLow		= heightmap.getWrapped(0, q);
			kernel.diagLeft		= heightmap.getWrapped(2, q);
			kernel.diagHigh		= heightmap.getWrapped(0, q + 2);
			kernel.diagRight	= heightmap.getWrapped(2, q + 2);

			top[q]				= kernel.compute();
		}

		// Results for second index 0; w + 2 reaches width + 1 on the last pass, so these reads go
		// through getWrapped too.
		for (w = 0; w < heightmap.width; w++)
		{
			kernel.right		= heightmap.getWrapped(w + 1, 1);
			kernel.left			= heightmap.getWrapped(w + 1, 0);
			kernel.far			= heightmap.getWrapped(w + 1, 2);
			kernel.down			= heightmap.getWrapped(w + 2, 1);
			kernel.up			= heightmap.getWrapped(w, 1);
			kernel.diagLow		= heightmap.getWrapped(w, 0);
			kernel.diagLeft		= heightmap.getWrapped(w + 2, 0);
			kernel.diagHigh		= heightmap.getWrapped(w, 2);
			kernel.diagRight	= heightmap.getWrapped(w + 2, 2);

			left[w]				= kernel.compute();
		}

		// The first strip shifted by one first index: stencils centred on first index 2, giving
		// the results for first index 1.
		for (q = 0; q < heightmap.height; q++)
		{
			kernel.right		= heightmap.getWrapped(2, q + 1);
			kernel.left			= heightmap.getWrapped(2, q);
			kernel.far			= heightmap.getWrapped(2, q + 2);
			kernel.down			= heightmap.getWrapped(3, q + 1);
			kernel.up			= heightmap.getWrapped(1, q + 1);
			kernel.diagLow		= heightmap.getWrapped(1, q);
			kernel.diagLeft		= heightmap.getWrapped(3, q);
			kernel.diagHigh		= heightmap.getWrapped(1, q + 2);
			kernel.diagRight	= heightmap.getWrapped(3, q + 2);

			bottom[q]			= kernel.compute();
		}

		for (w = 0; w < heightmap.width; w++)
		{
			kernel.right		= heightmap.getWrapped(w + 1, 2);
			kernel.left			= heightmap.getWrapped(w + 1, 1);
			kernel.far			= heightmap.getWrapped(w + 1, 3);
			kernel.down			= heightmap.getWrapped(w + 2, 2);
			kernel.up			= heightmap.getWrapped(w, 2);
			kernel.diagLow		= heightmap.getWrapped(w, 1);
			kernel.diagLeft		= heightmap.getWrapped(w + 2, 1);
			kernel.diagHigh		= heightmap.getWrapped(w, 3);
			kernel.diagRight	= heightmap.getWrapped(w + 2, 3);

			right[w]			= kernel.compute();
		}

		// The four corner cells, from (width - 2, height - 2) to (width - 1, height - 1), are
		// computed from input values and stored only at the end. The edge strips beside them read
		// those cells; e.g. the second-index strip at height - 2 reads first index width - 1 when
		// w is width - 3.
		x						= heightmap.width - 2;
		y						= heightmap.height - 2;

		kernel.right			= heightmap.getWrapped(x + 1, y + 1);
		kernel.left				= heightmap.getWrapped(x + 1, y);
		kernel.far				= heightmap.getWrapped(x + 1, y + 2);
		kernel.down				= heightmap.getWrapped(x + 2, y + 1);
		kernel.up				= heightmap.getWrapped(x, y + 1);
		kernel.diagLow			= heightmap.getWrapped(x, y);
		kernel.diagLeft			= heightmap.getWrapped(x + 2, y);
		kernel.diagHigh			= heightmap.getWrapped(x, y + 2);
		kernel.diagRight		= heightmap.getWrapped(x + 2, y + 2);

		tlc						= kernel.compute();
		// x and y step round the 2x2 block: right for trc, down for brc, back left for blc,
		// leaving x at width - 2 and y at height - 1.
		x++;
		kernel.right			= heightmap.getWrapped(x + 1, y + 1);
		kernel.left				= heightmap.getWrapped(x + 1, y);
		kernel.far				= heightmap.getWrapped(x + 1, y + 2);
		kernel.down				= heightmap.getWrapped(x + 2, y + 1);
		kernel.up				= heightmap.getWrapped(x, y + 1);
		kernel.diagLow			= heightmap.getWrapped(x, y);
		kernel.diagLeft			= heightmap.getWrapped(x + 2, y);
		kernel.diagHigh			= heightmap.getWrapped(x, y + 2);
		kernel.diagRight		= heightmap.getWrapped(x + 2, y + 2);

		trc						= kernel.compute();
		y++;
		kernel.right			= heightmap.getWrapped(x + 1, y + 1);
		kernel.left				= heightmap.getWrapped(x + 1, y);
		kernel.far				= heightmap.getWrapped(x + 1, y + 2);
		kernel.down				= heightmap.getWrapped(x + 2, y + 1);
		kernel.up				= heightmap.getWrapped(x, y + 1);
		kernel.diagLow			= heightmap.getWrapped(x, y);
		kernel.diagLeft			= heightmap.getWrapped(x + 2, y);
		kernel.diagHigh			= heightmap.getWrapped(x, y + 2);
		kernel.diagRight		= heightmap.getWrapped(x + 2, y + 2);

		brc						= kernel.compute();
		x--;
		kernel.right			= heightmap.getWrapped(x + 1, y + 1);
		kernel.left				= heightmap.getWrapped(x + 1, y);
		kernel.far				= heightmap.getWrapped(x + 1, y + 2);
		kernel.down				= heightmap.getWrapped(x + 2, y + 1);
		kernel.up				= heightmap.getWrapped(x, y + 1);
		kernel.diagLow			= heightmap.getWrapped(x, y);
		kernel.diagLeft			= heightmap.getWrapped(x + 2, y);
		kernel.diagHigh			= heightmap.getWrapped(x, y + 2);
		kernel.diagRight		= heightmap.getWrapped(x + 2, y + 2);

		blc						= kernel.compute();

		//	interior: slide the stencil along the first index, reusing the previous neighbours
		for (h = 2, y = (heightmap.height - 2); h < y; ++h)
		{
			// The loop header resets y to height - 2 and x is still width - 2, so rows 2 to height
			// - 3 are swept with p from 3 to width - 3. Seeding first index 2 reads first index 4
			// directly, so a width of at least 5 is needed whenever this loop runs.
			kernel.right		= heightmap.heights[3][h + 1];
			kernel.left			= heightmap.heights[3][h];
			kernel.far			= heightmap.heights[3][h + 2];
			kernel.down			= heightmap.heights[4][h + 1];
			kernel.up			= heightmap.heights[2][h + 1];
			kernel.diagLow		= heightmap.heights[2][h];
			kernel.diagLeft		= heightmap.heights[4][h];
			kernel.diagHigh		= heightmap.heights[2][h + 2];
			kernel.diagRight	= heightmap.heights[4][h + 2];

			// Overwriting heights[p][h] loses nothing still needed: later cells in this row read
			// first index p + 1 and up, and later rows read second index h + 1 and up.
			heightmap.heights[2][h]	= kernel.compute();
			for (p = 3; p < x; ++p)
			{
				// One step along the first index shifts the window by one column, so six of the
				// nine values are reused from input values already held. Only the three at first
				// index p + 2 are read, at most width - 1 since p < width - 2.
				kernel.diagLow					= kernel.left;
				kernel.up						= kernel.right;
				kernel.diagHigh					= kernel.far;
				kernel.left						= kernel.diagLeft;
				kernel.right					= kernel.down;
				kernel.far						= kernel.diagRight;
				kernel.diagLeft					= heightmap.heights[p + 2][h];
				kernel.down						= heightmap.heights[p + 2][h + 1];
				kernel.diagRight				= heightmap.heights[p + 2][h + 2];

				heightmap.heights[p][h]			= kernel.compute();
			}
		}

		// Columns width - 2 and width - 1, rows 2 to height - 3, come after the interior because
		// their stencils reach first index width and width + 1. They read no interior result,
		// since the interior stops at first index width - 3; x is width - 2 here.
		for (q = 2, h = (heightmap.height - 2); q < h; ++q)
		{
			kernel.right		= heightmap.getWrapped(x + 1, q + 1);
			kernel.left			= heightmap.getWrapped(x + 1, q);
			kernel.far			= heightmap.getWrapped(x + 1, q + 2);
			kernel.down			= heightmap.getWrapped(x + 2, q + 1);
			kernel.up			= heightmap.getWrapped(x, q + 1);
			kernel.diagLow		= heightmap.getWrapped(x, q);
			kernel.diagLeft		= heightmap.getWrapped(x + 2, q);
			kernel.diagHigh		= heightmap.getWrapped(x, q + 2);
			kernel.diagRight	= heightmap.getWrapped(x + 2, q + 2);

			heightmap.heights[x][q]	= kernel.compute();
		}

		x++;
		for (q = 2, h = (heightmap.height - 2); q < h; ++q)
		{
			kernel.right		= heightmap.getWrapped(x + 1, q + 1);
			kernel.left			= heightmap.getWrapped(x + 1, q);
			kernel.far			= heightmap.getWrapped(x + 1, q + 2);
			kernel.down			= heightmap.getWrapped(x + 2, q + 1);
			kernel.up			= heightmap.getWrapped(x, q + 1);
			kernel.diagLow		= heightmap.getWrapped(x, q);
			kernel.diagLeft		= heightmap.getWrapped(x + 2, q);
			kernel.diagHigh		= heightmap.getWrapped(x, q + 2);
			kernel.diagRight	= heightmap.getWrapped(x + 2, q + 2);

			heightmap.heights[x][q]	= kernel.compute();
		}

		// Rows height - 2 and height - 1 for first indices 2 to width - 3, through getWrapped
		// since the second index reaches height + 1; y is height - 2 here.
		for (w = 2, h = (heightmap.width - 2); w < h; ++w)
		{
			kernel.right		= heightmap.getWrapped(w + 1, y + 1);
			kernel.left			= heightmap.getWrapped(w + 1, y);
			kernel.far			= heightmap.getWrapped(w + 1, y + 2);
			kernel.down			= heightmap.getWrapped(w + 2, y + 1);
			kernel.up			= heightmap.getWrapped(w, y + 1);
			kernel.diagLow		= heightmap.getWrapped(w, y);
			kernel.diagLeft		= heightmap.getWrapped(w + 2, y);
			kernel.diagHigh		= heightmap.getWrapped(w, y + 2);
			kernel.diagRight	= heightmap.getWrapped(w + 2, y + 2);

			heightmap.heights[w][y]	= kernel.compute();
		}

		y++;
		for (w = 2, h = (heightmap.width - 2); w < h; ++w)
		{
			kernel.right		= heightmap.getWrapped(w + 1, y + 1);
			kernel.left			= heightmap.getWrapped(w + 1, y);
			kernel.far			= heightmap.getWrapped(w + 1, y + 2);
			kernel.down			= heightmap.getWrapped(w + 2, y + 1);
			kernel.up			= heightmap.getWrapped(w, y + 1);
			kernel.diagLow		= heightmap.getWrapped(w, y);
			kernel.diagLeft		= heightmap.getWrapped(w + 2, y);
			kernel.diagHigh		= heightmap.getWrapped(w, y + 2);
			kernel.diagRight	= heightmap.getWrapped(w + 2, y + 2);

			heightmap.heights[w][y]	= kernel.compute();
		}

		// The buffered strips are stored only after every other stencil has run, so all the
		// getWrapped reads above saw the input values of indices 0 and 1.
		for (w = 0, h = heightmap.width; w < h; ++w)
		{
			heightmap.heights[w][0]	= left[w];
		}

		for (w = 0, h = heightmap.width; w < h; ++w)
		{
			heightmap.heights[w][1]	= right[w];
		}
		// q starts at 2 because the cells with both indices below 2 already hold left and right
		// values, computed from the same stencils as top[0], top[1], bottom[0] and bottom[1].
		for (q = 2, h = heightmap.height; q < h; ++q)
		{
			heightmap.heights[0][q]	= top[q];
		}

		for (q = 2, h = heightmap.height; q < h; ++q)
		{
			heightmap.heights[1][q]	= bottom[q];
		}

		// x and y fall back to width - 2 and height - 2, the top-left of the corner block, so each
		// buffered corner lands where it was computed.
		x--;
		y--;
		heightmap.heights[x][y]						= tlc;
		heightmap.heights[x + 1][y]					= trc;
		heightmap.heights[x][y + 1]					= blc;
		heightmap.heights[x + 1][y + 1]				= brc;
	}

	//	Same traversal as applyLifting, using only the centre and its four direct neighbours.
	public static void applyInverseLifting(ComplexArray2D data, StencilKernel kernel)
	{
		// Only right, left, far, down and up are set, so the diagonal fields keep whatever they
		// last held. This pass therefore suits kernels whose compute ignores them, as
		// BitmaskKernelA and BitmaskKernelB do.
		HeightMap heightmap		= data.real;
		
		int[]   top				= new int[heightmap.height];
		int[]   left			= new int[heightmap.width];
		int[]   bottom			= new int[heightmap.height];
		int[]   right			= new int[heightmap.width];
		int		q;
		int		w;
		int		x;
		int		y;
		int		h;

		int		tlc;
		int		trc;
		int		brc;
		int		blc;
		int		p				= 0;

		kernel.prepare();
		// As in applyLifting, the edge strips and corners are computed from input values before
		// the interior sweep writes anything.
		for (q = 0; q < heightmap.height; q++)
		{
			kernel.right		= heightmap.getWrapped(1, q + 1);
			kernel.left			= heightmap.getWrapped(1, q);
			kernel.far			= heightmap.getWrapped(1, q + 2);
			kernel.down			= heightmap.getWrapped(2, q + 1);
			kernel.up			= heightmap.getWrapped(0, q + 1);

			top[q]				= kernel.compute();
		}

		for (w = 0; w < heightmap.width; w++)
		{
			kernel.right		= heightmap.getWrapped(w + 1, 1);
			kernel.left			= heightmap.getWrapped(w + 1, 0);
			kernel.far			= heightmap.getWrapped(w + 1, 2);
			kernel.down			= heightmap.getWrapped(w + 2, 1);
			kernel.up			= heightmap.getWrapped(w, 1);

			left[w]				= kernel.compute();
		}

		for (q = 0; q < heightmap.height; q++)
		{
			kernel.right		= heightmap.getWrapped(2, q + 1);
			kernel.left			= heightmap.getWrapped(2, q);
			kernel.far			= heightmap.getWrapped(2, q + 2);
			kernel.down			= heightmap.getWrapped(3, q + 1);
			kernel.up			= heightmap.getWrapped(1, q + 1);

			bottom[q]			= kernel.compute();
		}

		for (w = 0; w < heightmap.width; w++)
		{
			kernel.right		= heightmap.getWrapped(w + 1, 2);
			kernel.left			= heightmap.getWrapped(w + 1, 1);
			kernel.far			= heightmap.getWrapped(w + 1, 3);
			kernel.down			= heightmap.getWrapped(w + 2, 2);
			kernel.up			= heightmap.getWrapped(w, 2);

			right[w]			= kernel.compute();
		}

		x						= heightmap.width - 2;
		y						= heightmap.height - 2;

		kernel.right			= heightmap.getWrapped(x + 1, y + 1);
		kernel.left				= heightmap.getWrapped(x + 1, y);
		kernel.far				= heightmap.getWrapped(x + 1, y + 2);
		kernel.down				= heightmap.getWrapped(x + 2, y + 1);
		kernel.up				= heightmap.getWrapped(x, y + 1);

		tlc						= kernel.compute();
		x++;
		kernel.right			= heightmap.getWrapped(x + 1, y + 1);
		kernel.left				= heightmap.getWrapped(x + 1, y);
		kernel.far				= heightmap.getWrapped(x + 1, y + 2);
		kernel.down				= heightmap.getWrapped(x + 2, y + 1);
		kernel.up				= heightmap.getWrapped(x, y + 1);

		trc						= kernel.compute();
		y++;
		kernel.right			= heightmap.getWrapped(x + 1, y + 1);
		kernel.left				= heightmap.getWrapped(x + 1, y);
		kernel.far				= heightmap.getWrapped(x + 1, y + 2);
		kernel.down				= heightmap.getWrapped(x + 2, y + 1);
		kernel.up				= heightmap.getWrapped(x, y + 1);

		brc						= kernel.compute();
		x--;
		kernel.right			= heightmap.getWrapped(x + 1, y + 1);
		kernel.left				= heightmap.getWrapped(x + 1, y);
		kernel.far				= heightmap.getWrapped(x + 1, y + 2);
		kernel.down				= heightmap.getWrapped(x + 2, y + 1);
		kernel.up				= heightmap.getWrapped(x, y + 1);

		blc						= kernel.compute();

		//	interior: slide the stencil along the first index, reusing the previous neighbours
		for (h = 2, y = (heightmap.height - 2); h < y; ++h)
		{
			// This seed reads first index 4 directly, so as before the width must be at least 5
			// whenever the loop runs.
			kernel.right		= heightmap.heights[3][h + 1];
			kernel.left			= heightmap.heights[3][h];
			kernel.far			= heightmap.heights[3][h + 2];
			kernel.down			= heightmap.heights[4][h + 1];
			kernel.up			= heightmap.heights[2][h + 1];

			heightmap.heights[2][h]	= kernel.compute();
			for (p = 3; p < x; ++p)
			{
				// With no diagonal fields to carry the previous window, only up and right are
				// reused. left and far are read at first index p + 1 and down at p + 2, so each
				// step makes three array reads.
				kernel.up						= kernel.right;
				kernel.right					= kernel.down;
				kernel.left						= heightmap.heights[p + 1][h];
				kernel.far						= heightmap.heights[p + 1][h + 2];
				kernel.down						= heightmap.heights[p + 2][h + 1];

				heightmap.heights[p][h]			= kernel.compute();
			}
		}

		for (q = 2, h = (heightmap.height - 2); q < h; ++q)
		{
			kernel.right		= heightmap.getWrapped(x + 1, q + 1);
			kernel.left			= heightmap.getWrapped(x + 1, q);
			kernel.far			= heightmap.getWrapped(x + 1, q + 2);
			kernel.down			= heightmap.getWrapped(x + 2, q + 1);
			kernel.up			= heightmap.getWrapped(x, q + 1);

			heightmap.heights[x][q]	= kernel.compute();
		}

		x++;
		for (q = 2, h = (heightmap.height - 2); q < h; ++q)
		{
			kernel.right		= heightmap.getWrapped(x + 1, q + 1);
			kernel.left			= heightmap.getWrapped(x + 1, q);
			kernel.far			= heightmap.getWrapped(x + 1, q + 2);
			kernel.down			= heightmap.getWrapped(x + 2, q + 1);
			kernel.up			= heightmap.getWrapped(x, q + 1);

			heightmap.heights[x][q]	= kernel.compute();
		}

		for (w = 2, h = (heightmap.width - 2); w < h; ++w)
		{
			kernel.right		= heightmap.getWrapped(w + 1, y + 1);
			kernel.left			= heightmap.getWrapped(w + 1, y);
			kernel.far			= heightmap.getWrapped(w + 1, y + 2);
			kernel.down			= heightmap.getWrapped(w + 2, y + 1);
			kernel.up			= heightmap.getWrapped(w, y + 1);

			heightmap.heights[w][y]	= kernel.compute();
		}

		y++;
		for (w = 2, h = (heightmap.width - 2); w < h; ++w)
		{
			kernel.right		= heightmap.getWrapped(w + 1, y + 1);
			kernel.left			= heightmap.getWrapped(w + 1, y);
			kernel.far			= heightmap.getWrapped(w + 1, y + 2);
			kernel.down			= heightmap.getWrapped(w + 2, y + 1);
			kernel.up			= heightmap.getWrapped(w, y + 1);

			heightmap.heights[w][y]	= kernel.compute();
		}

		for (w = 0, h = heightmap.width; w < h; ++w)
		{
			heightmap.heights[w][0]	= left[w];
		}

		for (w = 0, h = heightmap.width; w < h; ++w)
		{
			heightmap.heights[w][1]	= right[w];
		}
		for (q = 2, h = heightmap.height; q < h; ++q)
		{
			heightmap.heights[0][q]	= top[q];
		}

		for (q = 2, h = heightmap.height; q < h; ++q)
		{
			heightmap.heights[1][q]	= bottom[q];
		}

		x--;
		y--;
		heightmap.heights[x][y]						= tlc;
		heightmap.heights[x + 1][y]					= trc;
		heightmap.heights[x][y + 1]					= blc;
		heightmap.heights[x + 1][y + 1]				= brc;
	}

	/**
	 * Hands a fixed set of nine values to applyLiftingWith, in the order configure takes them.
	 */
	public static void applyDefaultLifting(ComplexArray2D data)
	{
		applyLiftingWith(data, 5000, 4000, 4000, 4000, 4000, 2942, 2942, 2942, 2942);
	}

	public static void applyLiftingWith(ComplexArray2D data, int i0, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8)
	{
		// configure is called through the StencilKernel type, so ConfigurableKernel's own version
		// runs if it overrides it; the base one does nothing. It runs before applyLifting, so
		// prepare and compute see the configured kernel.
		StencilKernel kernel		= new ConfigurableKernel();
		kernel.configure(i0, i1, i2, i3, i4, i5, i6, i7, i8);
		applyLifting(data, kernel);
	}
}

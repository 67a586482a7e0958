public class ScaledIntBuffer
{
	/**
	 * Static, so every buffer's fill draws from this one sequence.
	 */
	public static SeededRandom rng		= new SeededRandom();

	public int[]				data;
	public int					length;
	
	
	public ScaledIntBuffer(int l)
	{
		data					= new int[l];
		length					= l;
	}


	
	/*
		Normalise: Scale values to span the range 0 to scaleTo
	*/
	public final void normalise(int scaleTo)
	{
		int i, l, n;
		int max		= -2147483648;	//	min int
		int min		= 2147483647;	//	max int
		int scaleFac;
		
		for (i = 0, l = length; i < l; ++i)
		{
			n								= data[i];
			
			if (n > max)
			{
				max							= n;
			}
			if (n < min)
			{
				min							= n;
			}
		}

		max					-= min;
		if (max == 0) {
			//	all values equal: map them to zero
			scaleTo				= 0;
			max++;
		}

		// scaleFac is 8-bit fixed point. With min 10, max 110 and scaleTo 255, it is 65280 / 100 =
		// 652, and 110 maps to (100 * 652) >>> 8 = 254, just short of scaleTo.
		scaleFac				= (scaleTo << 8) / max;

		for (i = 0, l = length; i < l; ++i)
		{
			data[i]				= ((data[i] - min) * scaleFac) >>> 8;
		}
	}
	
	/*
		Clear: Set all values in the array to zero
	*/
	public final void clear()
	{
		int i		= length;

		while (--i >= 0)
		{
			data[i]			= 0;
		}
	}

	/*
		Fill: Fill the array with random values.
	*/
	public final void fill(int r, int b)
	{
		int i;
		int half					= r >> 1;

		if (b > length)
		{
			b						= length;
		}

		// Only the first b entries, at most length, are written; the rest keep their values.
		for (i = (b - 1); i >= 0; --i)
		{
			data[i]						= (rng.nextInt(r) - half);
		}
	}

}

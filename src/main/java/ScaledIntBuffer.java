import java.util.Random;

public class ScaledIntBuffer
{
	/**
	 * Static, so every buffer's fill draws from this one sequence.
	 */
	public static Random rng		= new Random();

	public int[]				values;
	public int					count;
	
	
	public ScaledIntBuffer(int l)
	{
		values					= new int[l];
		count					= l;
	}


	
	/*
		Normalize: Scale values to span the range 0 to scaleTo
	*/
	public final void normalize(int scaleTo)
	{
		int i, l, n;
		int max		= Integer.MIN_VALUE;
		int min		= Integer.MAX_VALUE;
		int scaleFac;
		
		for (i = 0, l = count; i < l; ++i)
		{
			n								= values[i];
			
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

		for (i = 0, l = count; i < l; ++i)
		{
			values[i]				= ((values[i] - min) * scaleFac) >>> 8;
		}
	}
	
	/*
		Clear: Set all values in the array to zero
	*/
	public final void clear()
	{
		int i		= count;

		while (--i >= 0)
		{
			values[i]			= 0;
		}
	}

	/*
		Fill: Fill the array with random values.
	*/
	public final void fill(int r, int b)
	{
		int i;
		int half					= r >> 1;

		if (b > count)
		{
			b						= count;
		}

		// Only the first b entries, at most count, are written; the rest keep their values.
		for (i = (b - 1); i >= 0; --i)
		{
			values[i]						= (rng.nextInt(r) - half);
		}
	}

}

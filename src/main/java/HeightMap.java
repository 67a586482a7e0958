/*
 * Holds a width-by-height grid of int heights indexed [x][y] and changes it in place: min-max
 * normalization, 8.8 fixed-point scaling, random shape fills mirrored across x, wrapped and offset
 * reads and writes, and per-row or per-column resampling. Every random fill draws from the one
 * static rng shared by all instances. mixRows and mixColumns rewrite cells by re-running the
 * interpreter from its current pc, with scratchD and scratchG set from the texture's active line
 * and work grid. offsetX and offsetY are read only by sampleOffset and setOffset, and clear resets
 * them to zero.
 */
import java.util.Random;

public class HeightMap {
	/**
	 * Shared by every instance, so fill results depend on the order of fills across all grids.
	 */
	public static Random rng = new Random();
	public static int[] buffer;
	/**
	 * Indexed [x][y]: the outer array has width entries, each of length height.
	 */
	public int[][] heights;
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;

	/**
	 * Maps min..max onto 0..65535 with one integer factor; e.g. min 0 and max 255 give factor
	 * 65793, and 255 becomes 255*65793>>>8 = 65535.
	 */
	public final void normalize() {
		int max = Integer.MIN_VALUE;
		int min = Integer.MAX_VALUE;
		int range = 16777215;

		for (int x = 0; x < this.width; ++x) {
			for (int y = 0; y < this.height; ++y) {
				int value = this.heights[x][y];
				if (value > max) {
					max = value;
				}
				if (value < min) {
					min = value;
				}
			}
		}

		// A flat grid would divide by zero; raising max and zeroing range makes factor 0, so every
		// cell becomes 0.
		if (max == min) {
			++max;
			range = 0;
		}

		int factor = range / (max - min);

		for (int x = 0; x < this.width; ++x) {
			for (int y = 0; y < this.height; ++y) {
				this.heights[x][y] = (this.heights[x][y] - min) * factor >>> 8;
			}
		}

	}

	/**
	 * Multiplies each height by factor/256, so 256 leaves heights unchanged and 512 doubles them.
	 */
	public final void scale(int factor) {
		for (int x = 0; x < this.width; ++x) {
			for (int y = 0; y < this.height; ++y) {
				int scaled = this.heights[x][y] * factor >>> 8;
				// Values past 16 bits are mirrored back into range.
				if ((scaled & 65536) != 0) {
					// E.g. scaled 70000 has bit 16 set; its low 16 bits, 4464, xor 0xFFFF give
					// 61071.
					this.heights[x][y] = scaled & 0xFFFF ^ 0xFFFF;
				} else {
					this.heights[x][y] = scaled & 0xFFFF;
				}
			}
		}

	}

	/**
	 * Wraps each coordinate by repeated adding or subtracting, so values far out of range loop
	 * many times; e.g. x = -1 reads column width-1.
	 */
	public final int getWrapped(int x, int y) {
		while (y < 0) {
			y += this.height;
		}

		while (x < 0) {
			x += this.width;
		}

		while (y >= this.height) {
			y -= this.height;
		}

		while (x >= this.width) {
			x -= this.width;
		}

		return this.heights[x][y];
	}

	/**
	 * Adds offsetX and offsetY, then wraps as getWrapped does; the empty for loop performs the
	 * negative-y wrap.
	 */
	public final int sampleOffset(int x, int y) {
		x += this.offsetX;

		for (y += this.offsetY; y < 0; y += this.height) {
		}

		while (x < 0) {
			x += this.width;
		}

		while (y >= this.height) {
			y -= this.height;
		}

		while (x >= this.width) {
			x -= this.width;
		}

		return this.heights[x][y];
	}

	/**
	 * Uses the same offset-and-wrap mapping as sampleOffset, so a write followed by a read at
	 * equal coordinates hits one cell.
	 */
	public final void setOffset(int x, int y, int value) {
		x += this.offsetX;

		for (y += this.offsetY; y < 0; y += this.height) {
		}

		while (x < 0) {
			x += this.width;
		}

		while (y >= this.height) {
			y -= this.height;
		}

		while (x >= this.width) {
			x -= this.width;
		}

		this.heights[x][y] = value;
	}

	/**
	 * Offsets are reset as well, so offset access afterwards matches direct indexing.
	 */
	public final void clear() {
		int x = 0;

		while (x < this.width) {
			int y = 0;

			while (y < this.height) {
				this.heights[x][y] = 0;
				++y;
			}

			++x;
		}

		this.resetOffset();
	}

	public final void resetOffset() {
		this.offsetY = 0;
		this.offsetX = 0;
	}

	/**
	 * position is x in 8.8 fixed point; the cell and its right neighbour, which wraps to column 0,
	 * are blended by the low 8 bits.
	 */
	public final int sampleBilinearX(int position, int y) {
		// A row past the last one falls back to row 0 rather than wrapping.
		if (y > this.height - 1) {
			y = 0;
		}

		int cell;
		for (cell = position >> 8; cell >= this.width; cell -= this.width) {
		}

		while (cell < 0) {
			cell += this.width;
		}

		int next = cell + 1;
		if (next >= this.width) {
			next = 0;
		}

		int left = this.heights[cell][y];
		int right = this.heights[next][y];
		int fraction = position & 255;
		// The weights add up to 255, not 256, so two neighbours of 256 give 255.
		return (left * (255 - fraction) + right * fraction) >> 8;
	}

	/**
	 * Same blend as sampleBilinearX along y, with a column past the last one falling back to
	 * column 0.
	 */
	public final int sampleBilinearY(int x, int position) {
		if (x > this.width - 1) {
			x = 0;
		}

		int cell;
		for (cell = position >> 8; cell >= this.height; cell -= this.height) {
		}

		while (cell < 0) {
			cell += this.height;
		}

		int next = cell + 1;
		if (next >= this.height) {
			next -= this.height;
		}

		int top = this.heights[x][cell];
		int bottom = this.heights[x][next];
		int fraction = position & 255;
		return (top * (255 - fraction) + bottom * fraction) >> 8;
	}

	/**
	 * Writes values in 0..bound-1, and nextInt throws unless bound is positive; the clipping stops
	 * one short of the far edges, so the last row and column are never written.
	 */
	public final void fillRect(int bound, int left, int top, int spanX, int spanY) {
		if (left > this.width) {
			left = this.width - 1;
		}

		if (top > this.height) {
			top = this.height - 1;
		}

		if (left + spanX >= this.width) {
			spanX = this.width - left - 1;
		}

		if (top + spanY >= this.height) {
			spanY = this.height - top - 1;
		}

		for (int x = left; x < left + spanX; ++x) {
			for (int y = top; y < top + spanY; ++y) {
				this.heights[x][y] = rng.nextInt(bound);
			}
		}

	}

	/**
	 * Covers the quarter disc at the x = 0, y = 0 corner and its mirror at column width-1-x; each
	 * cell gets amplitude times a signed 16-bit random value, and cells outside keep their values.
	 */
	public final void fillCircle(int amplitude, int radius) {
		if (radius > this.width) {
			radius = this.width;
		}

		if (radius > this.height) {
			radius = this.height;
		}

		int radiusSquared = radius * radius;
		int x = radius;

		while (--x >= 0) {
			int y = radius;

			while (--y >= 0) {
				if (x * x + y * y < radiusSquared) {
					this.heights[x][y] = amplitude * (rng.nextInt() >> 16);
					this.heights[this.width - 1 - x][y] = amplitude * (rng.nextInt() >> 16);
				}
			}
		}

	}

	/**
	 * Like fillCircle, but keeps only cells whose squared distance lies between the two squared
	 * radii, both ends included.
	 */
	public final void fillRing(int amplitude, int innerRadius, int outerRadius) {
		if (outerRadius > this.width) {
			outerRadius = this.width;
		}

		if (outerRadius > this.height) {
			outerRadius = this.height;
		}

		int innerSquared = innerRadius * innerRadius;
		int outerSquared = outerRadius * outerRadius;
		int x = outerRadius;

		while (--x >= 0) {
			int y = outerRadius;

			while (--y >= 0) {
				int distanceSquared = x * x + y * y;
				if (distanceSquared <= outerSquared && distanceSquared >= innerSquared) {
					this.heights[x][y] = amplitude * (rng.nextInt() >> 16);
					this.heights[this.width - 1 - x][y] = amplitude * (rng.nextInt() >> 16);
				}
			}
		}

	}

	/**
	 * Within a square of half the smaller side, each cell beyond the inner radius gets
	 * amplitude*4096/(d²+1) times a signed 8-bit random value; e.g. amplitude 1 at d² = 15 gives
	 * 256 before the random factor.
	 */
	public final void fillFalloff(int amplitude, int innerRadius) {
		int extent = this.width >> 1;
		if (extent > this.height >> 1) {
			extent = this.height >> 1;
		}

		innerRadius *= innerRadius;
		amplitude *= 4096;
		int x = extent;

		while (--x >= 0) {
			int y = extent;

			while (--y >= 0) {
				int value = x * x + y * y;
				if (value > innerRadius) {
					value = amplitude / (value + 1);
					this.heights[x][y] = value * (rng.nextInt() >> 24);
					this.heights[this.width - 1 - x][y] = value * (rng.nextInt() >> 24);
				}
			}
		}

	}

	/**
	 * Column i reads column i+1 shifted along y by offsets.values[i]*height/65536 cells, e.g. 32
	 * cells for height 64 and value 32768; column 0 reads column 1 with offsets.values[1].
	 */
	public final void interpolateRows(ScaledIntBuffer offsets) {
		int[] firstRow = new int[this.height];

		int i;
		for (i = 0; i < this.height; ++i) {
			firstRow[i] = this.sampleBilinearY(1, (i << 8) + (offsets.values[1] * this.height >> 8));
		}

		for (i = 1; i < this.width; ++i) {
			for (int j = 0; j < this.height; ++j) {
				this.heights[i][j] = this.sampleBilinearY(i + 1,
						(j << 8) + (offsets.values[i] * this.height >> 8));
			}
		}

		// Column 0 is written only now, after the last column has read its old values through the
		// wrap; firstRow was taken before column 1 changed.
		for (i = 0; i < this.height; ++i) {
			this.heights[0][i] = firstRow[i];
		}

	}

	/**
	 * Rows are the outer loop; each cell re-runs the expression at pc with scratchD set to the
	 * line value for y and scratchG to the old cell. It writes texture.workGrid.real and uses this
	 * map's width and height as bounds.
	 */
	public final void mixRows(Texture texture) {
		ScaledIntBuffer line = texture.activeLine.real;
		HeightMap grid = texture.workGrid.real;
		Interpreter interpreter = texture.encoder;
		int start = interpreter.pc;

		for (int y = 0; y < this.height; ++y) {
			texture.scratchD = line.values[y];

			for (int x = 0; x < this.width; ++x) {
				interpreter.pc = start;
				texture.scratchG = grid.heights[x][y];
				grid.heights[x][y] = interpreter.fetchValue();
			}
		}

	}

	/**
	 * Same as mixRows with x as the outer loop, so scratchD takes line.values[x].
	 */
	public final void mixColumns(Texture texture) {
		ScaledIntBuffer line = texture.activeLine.real;
		HeightMap grid = texture.workGrid.real;
		Interpreter interpreter = texture.encoder;
		int start = interpreter.pc;

		for (int x = 0; x < this.width; ++x) {
			texture.scratchD = line.values[x];

			for (int y = 0; y < this.height; ++y) {
				interpreter.pc = start;
				texture.scratchG = grid.heights[x][y];
				grid.heights[x][y] = interpreter.fetchValue();
			}
		}

	}

	/**
	 * Mirrors interpolateRows along x: row i reads row i+1 shifted by
	 * offsets.values[i]*width/65536 cells, and row 0 is computed first and written last for the
	 * same wrap reason.
	 */
	public final void interpolateColumns(ScaledIntBuffer offsets) {
		int[] firstColumn = new int[this.width];

		int i;
		for (i = 0; i < this.width; ++i) {
			firstColumn[i] = this.sampleBilinearX((i << 8) + (offsets.values[1] * this.width >> 8), 1);
		}

		for (i = 1; i < this.height; ++i) {
			for (int j = 0; j < this.width; ++j) {
				this.heights[j][i] = this.sampleBilinearX((j << 8) + (offsets.values[i] * this.width >> 8),
						i + 1);
			}
		}

		for (i = 0; i < this.width; ++i) {
			this.heights[i][0] = firstColumn[i];
		}

	}

	/**
	 * Every cell starts at zero and both offsets start at zero.
	 */
	public HeightMap(int width, int height) {
		this.width = width;
		this.height = height;
		this.heights = new int[this.width][this.height];
	}
}

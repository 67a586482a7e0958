/* Applies a Blender to every pixel of a texture using the values of a
   height map, wrapping around at the right and bottom edges.
 */
public class TileBlender
{
	/* Blends with a LightBlender
	 */
	public static void blendTile(TTImage texture, HeightMap allocator, int width, int height, NoiseBuffer sourceBuffer, NoiseBuffer midBuffer)
	{
		blendTileWith(texture, allocator, new LightBlender(), width, height, sourceBuffer, midBuffer);
	}

	/* Each pixel is shifted by the map offset and blended with the cell,
	   the cell below it and the cell to its right; the last row and
	   column use row and column 0 as their neighbours.
	 */
	public static void blendTileWith(TTImage texture, HeightMap allocator, Blender calculator, int width, int height, NoiseBuffer sourceBuffer, NoiseBuffer midBuffer)
	{
		int[] colors = texture.getPixels();
		int mapWidth = allocator.width;
		int mapHeight = allocator.height;
		int rightBound = mapWidth - 1;
		int bottomBound = mapHeight - 1;
		int widthOffset = allocator.offsetX;
		int heightOffset = allocator.offsetY;
		// Width and height given to setup are separate from the map size used for indexing.
		calculator.setup(width, height, sourceBuffer, midBuffer);
		
		// The last row and column are left out here because their neighbours wrap to index 0; the
		// loops below handle them.
		for (int yIndex = 0; yIndex < bottomBound; yIndex++)
		{
			for (int xIndex = 0; xIndex < rightBound; xIndex++)
			{
				// One addition of the map size wraps only if the offsets lie within the map, e.g.
				// width 64, offsetX 10, xIndex 3 gives -7, then 57.
				int offsetWidth = xIndex - widthOffset;
				if (offsetWidth < 0)
				{
					offsetWidth += mapWidth;
				}
				int offsetHeight = yIndex - heightOffset;
				if (offsetHeight < 0)
				{
					offsetHeight += mapHeight;
				}
				// The pixels are row-major with mapWidth as the stride, so the texture needs at
				// least mapWidth * mapHeight pixels.
				offsetWidth += mapWidth * offsetHeight;
				// Heights are indexed [x][y], and the arguments are passed as cell, below, right.
				colors[offsetWidth] = calculator.blend(colors[offsetWidth], allocator.heights[xIndex][yIndex], allocator.heights[xIndex][yIndex + 1], allocator.heights[xIndex + 1][yIndex]);
			}
		}
		
		int offsetWidth = rightBound - widthOffset;
		if (offsetWidth < 0)
		{
			offsetWidth += mapWidth;
		}
		for (int heightIndex = 0; heightIndex < bottomBound; heightIndex++)
		{
			int offsetHeight = heightIndex - heightOffset;
			if (offsetHeight < 0)
			{
				offsetHeight += mapHeight;
			}
			int offsetHeightWidth = offsetWidth + (mapWidth * offsetHeight);
			colors[offsetHeightWidth] = calculator.blend(colors[offsetHeightWidth], allocator.heights[rightBound][heightIndex], allocator.heights[rightBound][heightIndex + 1], allocator.heights[0][heightIndex]);
		}
		
		int offsetHeight = bottomBound - heightOffset;
		if (offsetHeight < 0)
		{
			offsetHeight += mapHeight;
		}
		for (int heightIndex = 0; heightIndex < rightBound; heightIndex++)
		{
			int offsetWidth2 = heightIndex - widthOffset;
			if (offsetWidth2 < 0)
			{
				offsetWidth2 += mapWidth;
			}
			offsetWidth2 += mapWidth * offsetHeight;
			colors[offsetWidth2] = calculator.blend(colors[offsetWidth2], allocator.heights[heightIndex][bottomBound], allocator.heights[heightIndex][0], allocator.heights[heightIndex + 1][bottomBound]);
		}
		
		offsetWidth = rightBound - widthOffset;
		if (offsetWidth < 0)
		{
			offsetWidth += mapWidth;
		}
		offsetHeight = bottomBound - heightOffset;
		if (offsetHeight < 0)
		{
			offsetHeight += mapHeight;
		}
		offsetWidth += mapWidth * offsetHeight;
		// The corner wraps both ways: its lower neighbour is row 0 and its right neighbour is
		// column 0.
		colors[offsetWidth] = calculator.blend(colors[offsetWidth], allocator.heights[rightBound][bottomBound], allocator.heights[rightBound][0], allocator.heights[0][bottomBound]);
	}
}

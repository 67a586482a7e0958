/*
 * Scrolls, steps, renders and seeds the grid held in a texture's real height map. advance moves
 * the view offsets back one cell with wraparound, then applies inverse lifting with kernel B or
 * kernel A on alternate frames. renderPixels turns each cell into a palette colour in the shared
 * HeightMap.buffer. The randomise methods seed cells as 0 or 65535, using density as a percent
 * chance.
 */
import java.util.Random;

public class GridRules {
    public static Texture current;
    public static int density = 45;
    public static Random random = new Random();

    public static void advance(final Texture texture) {
        current = texture;
        HeightMap heightMap = current.grid.real;
        // Decrement then wrap keeps offsets in 0..width-1; width 64 and offsetX 0 gives 63.
        if (--heightMap.offsetX < 0) {
            heightMap.offsetX += heightMap.width;
        }
        if (--heightMap.offsetY < 0) {
            heightMap.offsetY += heightMap.height;
        }
        BitmaskKernelB bitmaskBehaviourB = new BitmaskKernelB();
        BitmaskKernelA bitmaskBehaviourA = new BitmaskKernelA();
        // The post-increment reads the old counter, so even frames use kernel B and odd frames use
        // kernel A.
        int mask = current.frameCounter++ & 0x01;
        if (mask == 0) {
            WaveletLift.applyInverseLifting(current.grid, bitmaskBehaviourB);
        } else {
            WaveletLift.applyInverseLifting(current.grid, bitmaskBehaviourA);
        }
    }

    /**
     * Tests the six cases where exactly two flags are true; w and z true with x and y false
     * matches the third test.
     */
    public static boolean isExactlyTwoTrue(boolean w, boolean x, boolean y, boolean z) {
        if (w && x && !y && !z || !w && !x && y && z) return true;
        if (!w && x && !y && z || w && !x && y && !z) return true;
        if (!w && x && y && !z || w && !x && !y && z) return true;
        return false;
    }

    // Maps each cell's set-bit count to a palette colour in the shared pixel buffer
    public static void renderPixels(final Texture texture) {
        TTImage image = texture.image;
        ColourMap colourMap = texture.colourMapA;
        HeightMap heightMap = texture.grid.real;
        int i = 0;

        int mask = TextureGarden.inverted ? 0x00ffffff : 0;

        // The buffer is allocated once, sized from the first map, and reused after that.
        if (HeightMap.buffer == null) HeightMap.buffer = new int[heightMap.width * heightMap.height];

        for (int y = heightMap.offsetY; y < heightMap.offsetY + heightMap.height; ++y) {
            for (int x = heightMap.offsetX; x < heightMap.offsetX + heightMap.width; ++x) {
                // Subtracting the size wraps the index; width 64 and offsetX 60 visits x 60..63
                // then 0..59.
                int heightmapX = x < heightMap.width ? x : x - heightMap.width;
                int heightmapY = y < heightMap.height ? y : y - heightMap.height;

                int scaler = 15;

                // At 15 per counted bit, a 16-bit value gives palette indices 0..240.
                int v = BitUtil.bitCount((short)heightMap.heights[heightmapX][heightmapY]) * scaler;

                HeightMap.buffer[i++] = colourMap.palette[v] ^ mask;
            }
        }
    }

    public static void randomiseTriangular(Texture texture) {
        HeightMap heightMap = texture.grid.real;
        heightMap.resetOffset();
        for (int x = 0; x < heightMap.width; ++x) {
            for (int y = 0; y < heightMap.height; ++y) {
                // Cells below the diagonal are set with the density chance and the others with its
                // complement.
                if (x < y) {
                    heightMap.heights[x][y] = (random.nextInt(100) < density ? 65535 : 0);
                } else {
                    heightMap.heights[x][y] = (random.nextInt(100) < density ? 0 : 65535);
                }
            }
        }
    }

    public static void randomise(Texture texture) {
        HeightMap heightMap = texture.grid.real;
        heightMap.resetOffset();
        for (int x = 0; x < heightMap.width; ++x) {
            for (int y = 0; y < heightMap.height; ++y) {
                heightMap.heights[x][y] = (random.nextInt(100) < density ? 65535 : 0);
            }
        }
    }
}

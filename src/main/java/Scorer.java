/* Sums a weight for each of the eight neighbours that is lower than the
   centre value; diagonal neighbours weigh less, and all weights
   together give 65535.
 */
public class Scorer extends StencilKernel
{
	public final int get8ConnectedScore()
	{
		int score;
		// The comparison is strict, so neighbours equal to right add nothing and a flat area
		// scores 0.
		score = right > westHeight ? 9598 : 0;
		score += right > southHeight ? 9598 : 0;
		score += right > northHeight ? 9598 : 0;
		score += right > eastHeight ? 9598 : 0;
		score += right > southWestHeight ? 6786 : 0;
		score += right > southEastHeight ? 6786 : 0;
		score += right > northWestHeight ? 6786 : 0;
		// This weight is one less than the other diagonals so the sum is 4 * 9598 + 3 * 6786 +
		// 6785 = 65535.
		score += right > northEastHeight ? 6785 : 0;
		return score;
	}
	
}

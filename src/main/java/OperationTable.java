/**
 * Builds a static lookup table that maps an integer code to an operation object. initOperations
 * allocates a fresh 128-slot array and places 56 instances at fixed indices. Each instance gets a
 * display name, a kind value and a third count argument. The table holds nothing until
 * initOperations runs, and calling it again replaces every earlier instance with a new array.
 */
public class OperationTable
{
	/**
	 * Null until initOperations runs; entries are read by index, not by name.
	 */
	public static Operation[] operations;
	/**
	 * initOperations does not set this, so it stays null unless other code assigns it.
	 */
	public static Texture defaultTexture;

	public static void initOperations()
	{
		// No index below is assigned twice, so the order of the statements does not matter. Slots
		// 15, 16, 30, 31, 33 to 35, 40, 41, 44, 52, 53, 55 to 58 and 72 to 127 stay null, so
		// callers must check for null.
		operations = new Operation[128];
		operations[0] = new ReturnOp("Return", 1, 0);
		operations[1] = new FillFalloffBoth("FrequencyFractalNoise2D", 1, 2);
		operations[2] = new FillRingBoth("BandwidthLimitedFrequencyNoise2D", 1, 3);
		operations[3] = new FillCircleBoth("FrequencyNoise2D", 1, 2);
		operations[9] = new ApplyPairOp("FrequencyNoise1D", 1, 2);
		operations[43] = new SelectLineOp("SelectBuffer1D", 1, 1);
		operations[4] = new FillRectBoth("QuickFrequencyNoise2D", 1, 5);
		operations[5] = new InverseFftOp("InverseFFT2D", 1, 0);
		operations[60] = new ForwardFftOp("FFT2D", 1, 0);
		operations[42] = new FftInverse("InverseFFT1D", 1, 0);
		operations[59] = new FftForward("FFT1D", 1, 0);
		operations[45] = new NormalizeLine("EqualiseScaled1D", 1, 1);
		operations[38] = new InterpolateColumns("WavesH", 1, 0);
		operations[39] = new InterpolateRows("WavesV", 1, 0);
		operations[36] = new MixRowsWithEngine("SmearH", 1, 1);
		operations[37] = new MixColumnsWithEngine("SmearV", 1, 1);
		operations[6] = new ComputeMagnitude("SquareRoot2D", 1, 0);
		operations[7] = new ZeroValue("BufferTypeX", 2, 0);
		operations[50] = new ClearLayerOne("ZeroR1D", 1, 0);
		operations[51] = new ClearBothLayers("ZeroI1D", 1, 0);
		operations[8] = new BufferTypeY("BufferTypeY", 2, 0);
		operations[10] = new ReadEngineValue("C", 2, 0);
		operations[11] = new ReadEngineCellX("X", 2, 0);
		operations[12] = new ReadEngineCellY("Y", 2, 0);
		operations[13] = new ReadEngineCellZ("Z", 2, 0);
		operations[46] = new ReadEngineGain("N", 2, 0);
		operations[47] = new ReadEngineSample("E", 2, 0);
		operations[49] = new ReadEngineDepth("S", 2, 0);
		operations[48] = new ReadEngineLevel("W", 2, 0);
		operations[29] = new ProcessCells("Process2D", 1, 1);
		operations[61] = new FindRidges("RidgeFinder2D", 1, 0);
		operations[62] = new Blur("Blur2D", 1, 0);
		operations[63] = new NormalizeHeights("Equalise2D", 1, 0);
		operations[64] = new ScaleHeights("Concertina2D", 1, 0);
		operations[27] = new Sum("Add", 2, 2);
		operations[28] = new DifferenceAlt("Subtract", 2, 2);
		operations[25] = new Difference("Multiply", 2, 2);
		operations[26] = new SafeQuotient("Divide", 2, 2);
		operations[19] = new ClampedSum("AddCeiling", 2, 2);
		operations[20] = new ClampedDifference("SubtractFloor", 2, 2);
		operations[21] = new SumMasked("AddCyclic", 2, 2);
		operations[24] = new DifferenceMasked("SubtractCyclic", 2, 2);
		operations[22] = new Minimum("Minimum", 2, 2);
		operations[23] = new MinOfTwo("Maximum", 2, 2);
		operations[14] = new ShiftedProductFold("SawTooth", 2, 2);
		operations[65] = new ProductFold("HAlfSawTooth", 2, 2);
		// Slot 17 shares the name Multiply with slot 25, and slot 18 shares Divide with slot 26,
		// so a name does not pick out a single entry.
		operations[17] = new MultiplyHighOp("Multiply", 2, 2);
		operations[18] = new DivideOp("Divide", 2, 2);
		operations[32] = new SquareRootOp("SquareRoot", 2, 1);
		operations[54] = new RandomRollOp("Random", 2, 1);
		operations[66] = new NoOpU("Nop", 1, 0);
		operations[67] = new NoOpT("Setup", 1, 0);
		operations[68] = new NoOpS("Palette", 1, 0);
		operations[69] = new NoOpR("Animate", 1, 0);
		operations[70] = new NoOpQ("GetColour", 1, 0);
		operations[71] = new NoOpP("GetHeight", 1, 0);
	}

}

/*
 * Checks the building blocks beneath the applet on their own: FFT round trips and lengths that are
 * not powers of two, the FFT operations on a grid wider than high, operand fetching, halting at
 * Return, the value operations' clamps and guards, the lifting and bitmask kernels, HeightMap
 * normalising and scaling, and TTChoice lookups. Tests that touch the shared texture or the
 * transform table hold the texture's lock so that the applet's frame thread cannot interleave.
 * Operations are encoded as a fixed marker in the high bits with the index below it, and a helper
 * loads such words into a fresh interpreter and fetches a single value, so each assertion checks
 * one nested expression.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules that the jobs rest on. FFT1D's table and the operations' texture are shared with the
 * applet's thread, so the tests that use them hold the texture's lock.
 */
class RulesTest {

	static Texture texture = TextureArray.texture;

	@BeforeAll
	static void table() {
		synchronized (texture) {
			// The operations are registered under the lock, as the frame thread may be using them.
			OperationTable.initOperations();
		}
	}

	static int op(int index) {
		// Combines the fixed high marker with the operation index in the low bits.
		return 0xBABE0000 | index;
	}

	/** Loads the words as the texture's program and fetches one value. */
	static int value(int... words) {
		synchronized (texture) {
			// A fresh interpreter per call keeps words from earlier calls out of the program.
			texture.encoder = new Interpreter();
			texture.encoder.init(texture);
			for (int word : words) {
				texture.encoder.emit(word);
			}
			return texture.encoder.fetchValue();
		}
	}

	@Test
	void fftRoundTripsPowersOfTwoAndTransformsOtherLengthsWithGeneralFft() {
		synchronized (texture) {
			ComplexArray1D line = new ComplexArray1D(16);
			for (int i = 0; i < 16; i++) {
				// Values mix signs in the real part and grow in the imaginary part, so an error in
				// either part would show.
				line.real.values[i] = (i * 3001) % 20000 - 10000;
				line.imag.values[i] = i * 500;
			}
			FFT1D.inverseTransform(FFT1D.forwardTransform(line));
			for (int i = 0; i < 16; i++) {
				// A tolerance of 16 allows for rounding in the forward and inverse transforms.
				assertEquals((i * 3001) % 20000 - 10000, line.real.values[i], 16);
				assertEquals(i * 500, line.imag.values[i], 16);
			}

			// 150 is not a power of two, so this length goes through GeneralFFT.
			ComplexArray1D impulse = new ComplexArray1D(150);
			impulse.real.values[0] = 1500;
			FFT1D.forwardTransform(impulse);
			for (int i = 0; i < 150; i++) {
				// An impulse of 1500 at index 0 transforms to a flat 40 in every real bin, with
				// imaginary parts of 0.
				assertEquals(40, impulse.real.values[i]);
				assertEquals(0, impulse.imag.values[i]);
			}

			ComplexArray1D tone = new ComplexArray1D(150);
			tone.real.values[3] = 15000;
			// A tone at bin 3 inverts to a cosine in the real part and a sine in the imaginary
			// part, the sine's positive sign matching GeneralFFT's inverse.
			FFT1D.inverseTransform(tone);
			for (int i = 0; i < 150; i++) {
				assertEquals(400 * Math.cos(2 * Math.PI * 3 * i / 150), tone.real.values[i], 1);
				assertEquals(400 * Math.sin(2 * Math.PI * 3 * i / 150), tone.imag.values[i], 1);
			}
		}
	}

	@Test
	void fftOperationsRunTheTransformTheirNameGivesOnGridsWiderThanHigh() {
		synchronized (texture) {
			ComplexArray2D grid = texture.workGrid;
			ComplexArray1D line = texture.activeLine;
			// The 8 by 4 grid is wider than high, to exercise unequal dimensions.
			texture.workGrid = new ComplexArray2D(8, 4);
			texture.workGrid.real.heights[0][0] = 3200;
			texture.activeLine = new ComplexArray1D(16);
			texture.activeLine.real.values[0] = 1600;
			texture.encoder = new Interpreter();
			// The forward program runs first, and the inverse then works on its output.
			for (int[] program : new int[][] { { 60, 59, 0 }, { 5, 42, 0 } }) {
				boolean forward = program[0] == 60;
				texture.encoder.init(texture);
				for (int index : program) {
					texture.encoder.emitOp(index);
				}
				texture.encoder.run();
				for (int x = 0; x < 8; x++) {
					for (int y = 0; y < 4; y++) {
						// Forward spreads the impulse of 3200 over 32 cells as 100 each, and the
						// inverse folds them back to 3200 at the origin.
						assertEquals(forward ? 100 : x + y == 0 ? 3200 : 0, texture.workGrid.real.heights[x][y]);
					}
				}
				for (int i = 0; i < 16; i++) {
					// The line's impulse of 1600 over 16 entries likewise becomes 100 each and
					// returns.
					assertEquals(forward ? 100 : i == 0 ? 1600 : 0, texture.activeLine.real.values[i]);
				}
			}
			texture.workGrid = grid;
			texture.activeLine = line;
		}
	}

	@Test
	void fetchValueCallsKindTwoGivesMinusOneForKindOneAndPassesLiterals() {
		// Operation 8 yields 1, operation 7 yields 0, operation 0 yields -1, and a plain word is
		// returned as it is.
		assertEquals(1, value(op(8)));
		assertEquals(0, value(op(7)));
		assertEquals(-1, value(op(0)));
		assertEquals(1234, value(1234));
	}

	@Test
	void runStopsAtReturn() {
		synchronized (texture) {
			texture.encoder = new Interpreter();
			texture.encoder.init(texture);
			texture.encoder.emitOp(43);
			texture.encoder.emitOp(8);
			// Operation 51 follows the Return, so it never runs and pc stops at 3.
			texture.encoder.emitOp(0);
			texture.encoder.emitOp(51);
			texture.encoder.run();
			assertTrue(texture.encoder.halted);
			assertEquals(3, texture.encoder.pc);
			// Selecting buffer 1, the column buffer, makes it the active line.
			assertSame(texture.fftColumnBuffer, texture.activeLine);
		}
	}

	@Test
	void valueOperationsClampFoldAndGuardTheirDivisor() {
		// ClampedSum saturates 70000 to 65535 but lets -3 through.
		assertEquals(65535, value(op(19), 60000, 10000));
		assertEquals(-3, value(op(19), -5, 2));
		// ClampedDifference clamps 3 - 5 to 0 and leaves 90000 unclamped above.
		assertEquals(0, value(op(20), 3, 5));
		assertEquals(90000, value(op(20), 100000, 10000));
		assertEquals(1, value(op(21), 65535, 2));
		assertEquals(65534, value(op(24), 3, 5));
		// Operation 18 yields 0 for a zero divisor and keeps quotients within 0..65535.
		assertEquals(0, value(op(18), 7, 0));
		assertEquals(65535, value(op(18), 200000, 2));
		assertEquals(0, value(op(18), -10, 2));
		assertEquals(0, value(op(26), 7, 0));
		// SafeQuotient truncates toward zero, so -7 / 2 gives -3.
		assertEquals(-3, value(op(26), -7, 2));
		assertEquals(65535, value(op(14), 32768, 1));
		assertEquals(200, value(op(14), 25, 4));
		// Operands nest: AddCeiling(Divide(9, 3), 4).
		assertEquals(7, value(op(19), op(18), 9, 3, 4));
	}

	static ComplexArray2D grid(int value) {
		// An 8 by 8 grid with every real cell set to the value and the imaginary layer left as
		// constructed.
		ComplexArray2D grid = new ComplexArray2D(8, 8);
		for (int[] column : grid.real.heights) {
			java.util.Arrays.fill(column, value);
		}
		return grid;
	}

	@Test
	void liftingKernels() {
		ComplexArray2D flat = grid(1000);
		// Default lifting leaves a flat grid unchanged.
		WaveletLift.applyDefaultLifting(flat);
		for (int[] column : flat.real.heights) {
			for (int cell : column) {
				assertEquals(1000, cell);
			}
		}

		// A result at (x, y) scores the cell at (x + 1, y + 1); the peak's north-east neighbour is
		// higher still.
		ComplexArray2D ridge = grid(0);
		ridge.real.heights[4][4] = 100;
		ridge.real.heights[5][3] = 200;
		WaveletLift.applyKernelA(ridge);
		assertEquals(65535 - 6785, ridge.real.heights[3][3]);
		assertEquals(65535, ridge.real.heights[4][2]);
		int scored = 0;
		for (int[] column : ridge.real.heights) {
			for (int cell : column) {
				scored += cell != 0 ? 1 : 0;
			}
		}
		// Only the two scored cells are nonzero after kernel A.
		assertEquals(2, scored);
	}

	@Test
	void bitmaskKernelsFlipOnlyTheirSelectedBits() {
		BitmaskKernelA a = new BitmaskKernelA();
		a.right = 0x05;
		assertEquals(0x07, a.compute());

		// A fixed seed repeats the same 2000 random trials on each run.
		Random random = new Random(7);
		StencilKernel[] kernels = { new BitmaskKernelA(), new BitmaskKernelB() };
		int[] flippable = { 0x5A5A, 0xA5A5 };
		for (int k = 0; k < 2; k++) {
			int flipped = 0;
			for (int i = 0; i < 2000; i++) {
				StencilKernel kernel = kernels[k];
				kernel.right = random.nextInt();
				kernel.left = random.nextInt();
				kernel.far = random.nextInt();
				kernel.down = random.nextInt();
				kernel.up = random.nextInt();
				int change = kernel.compute() ^ kernel.right;
				// No bit outside the kernel's mask may change.
				assertEquals(0, change & ~flippable[k]);
				flipped |= change;
			}
			// Every bit inside the mask must flip at least once over the trials.
			assertEquals(flippable[k], flipped);
		}
	}

	@Test
	void normalizeStretchesAndScaleMirrors() {
		HeightMap map = new HeightMap(2, 2);
		map.heights[0][0] = map.heights[1][1] = 500;
		map.heights[0][1] = map.heights[1][0] = 500;
		map.normalize();
		// A constant map normalises to all zeros.
		assertArrayEquals(new int[][] { { 0, 0 }, { 0, 0 } }, map.heights);

		map.heights[0][0] = 100;
		map.heights[0][1] = 600;
		map.heights[1][0] = 1100;
		map.heights[1][1] = 350;
		map.normalize();
		// The range 100..1100 is stretched to 0..65535: 600 becomes (600 - 100) * 65535 / 1000 =
		// 32767 and 350 becomes 16383.
		assertArrayEquals(new int[][] { { 0, 32767 }, { 65535, 16383 } }, map.heights);

		map.heights[0][0] = 1000;
		map.heights[0][1] = 40000;
		map.scale(512);
		assertEquals(2000, map.heights[0][0]);
		// scale(512) doubles 1000 to 2000, while 80000 passes 65535 and comes back masked to 16
		// bits and inverted.
		assertEquals(80000 & 0xFFFF ^ 0xFFFF, map.heights[0][1]);
	}

	@Test
	void choiceLooksUpNumbersAndTexts() {
		// A null listener suffices here, since only the lookups are tested.
		TTChoice choice = new TTChoice(null);
		String three = "3";
		choice.addOption("1", 1);
		choice.addOption(three, 3);
		assertEquals(3, choice.numberFor(three));
		// An unknown text gives -99 and an unknown number gives an empty string.
		assertEquals(-99, choice.numberFor("7"));
		assertEquals("3", choice.textFor(3));
		assertEquals("", choice.textFor(7));
	}
}

/*
 * Exercises the running applet through synthetic AWT events dispatched straight to its components,
 * so the listeners run on the test thread. A one-time setup opens the applet only if none exists
 * and waits up to 30 seconds for three frames; before each test every checkbox, choice and static
 * setting is put back to off or zero, so each test starts unpaused, unseeded and with plain
 * colours. Helpers send item, action and mouse events, and others copy, fill and count the real
 * height layer of the texture's grid. The tests cover frame running, new programs, pausing, mouse
 * drawing, seeding, recolouring, presets, parameter fields, lighting, reset and clear, and the
 * program dump.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs, through the real applet in its TTAppletFrame. Its thread runs a frame under the
 * texture's lock, so each test holds that lock and runs frames itself with generate().
 */
class GardenTest {

	static TextureGarden garden;
	/**
	 * The one texture that the applet, its frame thread and all tests share.
	 */
	static Texture texture = TextureArray.texture;

	@BeforeAll
	static void open() throws Exception {
		// Opening only when no applet exists keeps a single window and frame thread for the whole
		// run.
		if (TextureGarden.applet == null) {
			TextureGarden.main(new String[0]);
		}
		garden = TextureGarden.applet;
		long until = System.currentTimeMillis() + 30000;
		// Three counted frames show that init ran and that the frame thread is producing frames
		// before any test starts.
		while (texture.frameCounter < 3) {
			assertTrue(System.currentTimeMillis() < until, "no frames ran");
			Thread.sleep(20);
		}
	}

	@BeforeEach
	void defaults() {
		// setState fires no item event, so the static settings are reset directly as well.
		for (Checkbox box : new Checkbox[] { garden.paletteBox, garden.monoBox, garden.swapBox, garden.reverseBox,
				garden.pauseBox, garden.seedBox, garden.lightBox, garden.invertBox }) {
			box.setState(false);
		}
		garden.palettes.choice.select("0");
		garden.stripes.choice.select("0");
		TextureGarden.paused = TextureGarden.blendEnabled = TextureGarden.inverted = false;
		TextureGarden.usePalette = TextureGarden.monochrome = TextureGarden.invertPalette = false;
		TextureGarden.primaryGradientStart = TextureGarden.secondaryGradientStart = false;
		TextureGarden.paletteIndex = TextureGarden.primaryGradientEnd = TextureGarden.secondaryGradientEnd = 0;
		TextureGarden.stepsPerFrame = 0;
		texture.seeded = false;
	}

	/**
	 * setState alone sends no ItemEvent, so the event is dispatched by hand to reach
	 * itemStateChanged as a user click would.
	 */
	static void tick(Checkbox box, boolean state) {
		box.setState(state);
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(),
				state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	static void choose(TTChoice choice, String item) {
		// The item is selected first, so the listener reads the new selection when the event
		// arrives.
		choice.choice.select(item);
		choice.choice.dispatchEvent(new ItemEvent(choice.choice, ItemEvent.ITEM_STATE_CHANGED,
				choice.choice.getSelectedItem(), ItemEvent.SELECTED));
	}

	static void press(Button button) {
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
	}

	static void enter(TextField field, String text) {
		// The text goes in before the event, since entered reads the field's text rather than the
		// event's command.
		field.setText(text);
		field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
	}

	static void mouse(Component canvas, int id, int x, int y, int modifiers) {
		// One click, and not a popup trigger; the modifiers pick the button.
		canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), modifiers, x, y, 1, false));
	}

	/**
	 * Each column is cloned, since cloning the outer array alone would share the columns with the
	 * live grid.
	 */
	static int[][] heights() {
		int[][] copy = new int[texture.width][];
		for (int x = 0; x < texture.width; x++) {
			copy[x] = texture.grid.real.heights[x].clone();
		}
		return copy;
	}

	static void fill(int value) {
		for (int[] column : texture.grid.real.heights) {
			Arrays.fill(column, value);
		}
	}

	/**
	 * Counts cells of the real layer equal to the value, over the whole grid.
	 */
	static int count(int value) {
		int n = 0;
		for (int[] column : texture.grid.real.heights) {
			for (int cell : column) {
				n += cell == value ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	void startRunsFramesShowingColoursOfTheColourMap() throws Exception {
		int frame = texture.frameCounter;
		long until = System.currentTimeMillis() + 10000;
		// A frame counted after the test begins shows the background thread is still running.
		while (texture.frameCounter == frame) {
			assertTrue(System.currentTimeMillis() < until, "frames stopped");
			Thread.sleep(20);
		}
		synchronized (texture) {
			texture.generate();
			// The texture renders into the shared HeightMap.buffer rather than an array of its
			// own.
			assertSame(HeightMap.buffer, texture.image.pixels);
			Set<Integer> colours = new HashSet<>();
			// With every colour option off, each rendered pixel must be one of colourMapA's
			// entries.
			for (int colour : texture.colourMapA.palette) {
				colours.add(colour);
			}
			for (int pixel : HeightMap.buffer) {
				assertTrue(colours.contains(pixel), Integer.toHexString(pixel));
			}
			// A second texture renders into the same shared buffer.
			Texture second = new Texture();
			second.generate();
			assertSame(HeightMap.buffer, second.image.pixels);
			// Generating the second texture leaves the operations pointed at it, so the applet's
			// texture is put back.
			OperationTable.defaultTexture = texture;
		}
	}

	@Test
	void newBuildsAndRunsAnotherProgramThenSeedsTheGrid() {
		synchronized (texture) {
			// Pausing stops the grid from evolving after the new program fills it, so each cell
			// stays 0 or 65535.
			tick(garden.pauseBox, true);
			Interpreter old = texture.encoder;
			int[] oldPalette = texture.colourMapA.palette;
			int generation = texture.generation;
			press(garden.newButton);
			assertFalse(texture.initialised);
			texture.generate();
			assertNotSame(old, texture.encoder);
			// A nonzero write index shows a program was emitted, and the halted flag shows it ran
			// to its Return.
			assertTrue(texture.encoder.writeIndex > 0);
			assertTrue(texture.encoder.halted);
			assertEquals(generation + 1, texture.generation);
			assertTrue(texture.initialised);
			// A new palette array, not the old one refilled, follows a new program.
			assertNotSame(oldPalette, texture.colourMapA.palette);
			assertEquals(texture.width * texture.height, count(0) + count(65535));
			assertTrue(count(0) > 0 && count(65535) > 0);
		}
	}

	@Test
	void framesEvolveTheGridUnlessPaused() {
		synchronized (texture) {
			GridRules.randomise(texture);
			// With two extra steps, one generate call raises the counter by three.
			TextureGarden.stepsPerFrame = 2;
			int frame = texture.frameCounter;
			int[][] before = heights();
			texture.generate();
			assertEquals(frame + 3, texture.frameCounter);
			assertFalse(Arrays.deepEquals(before, heights()));

			// While paused, generate moves neither the counter nor the grid.
			tick(garden.pauseBox, true);
			before = heights();
			texture.generate();
			assertEquals(frame + 3, texture.frameCounter);
			assertArrayEquals(before, heights());
		}
	}

	@Test
	void leftButtonDrawsAndRightButtonClearsFiveWrappedCells() {
		HeightMap grid = texture.grid.real;
		synchronized (texture) {
			texture.clearGrids();
			// A left press at the canvas's corner writes -1 into a five-cell plus that wraps round
			// the edges.
			mouse(garden.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, InputEvent.BUTTON1_MASK);
			mouse(garden.canvas, MouseEvent.MOUSE_RELEASED, 0, 0, InputEvent.BUTTON1_MASK);
			int last = texture.width - 1;
			int[][] plus = { { 0, 0 }, { 0, -1 }, { 0, 1 }, { -1, 0 }, { 1, 0 } };
			for (int[] cell : plus) {
				assertEquals(-1, grid.getWrapped(cell[0], cell[1]));
			}
			// The left neighbour of column 0 wraps to the last column.
			assertEquals(-1, grid.heights[last][0]);
			assertEquals(5, count(-1));

			// The grid is filled so that the right button's zeros can be counted.
			fill(65535);
			// The right edge of the second tile is the last cell again.
			int edge = TextureGarden.tilesAcross * texture.width * TextureGarden.scaleX - 1;
			// With two tiles of scale 2, this pixel falls on the last cell of the second tile.
			mouse(garden.canvas, MouseEvent.MOUSE_PRESSED, edge, edge, InputEvent.BUTTON3_MASK);
			mouse(garden.canvas, MouseEvent.MOUSE_RELEASED, edge, edge, InputEvent.BUTTON3_MASK);
			for (int[] cell : plus) {
				assertEquals(0, grid.getWrapped(last + cell[0], last + cell[1]));
			}
			// The right neighbour of the last column wraps to column 0.
			assertEquals(0, grid.heights[0][last]);
			assertEquals(5, count(0));
		}
	}

	@Test
	void seedStampsRandomSpotsEachFrame() {
		synchronized (texture) {
			// Three spots per frame are asked for while seeding is on.
			texture.seedCount = 3;
			fill(65535);
			texture.generate();
			// With seeding off, a frame over an all-65535 grid leaves no zero cell.
			assertEquals(0, count(0));

			tick(garden.seedBox, true);
			assertTrue(texture.seeded);
			texture.generate();
			// The bound of 15 allows five cells for each of the three spots.
			assertTrue(count(0) > 0 && count(0) <= 15, "" + count(0));
		}
	}

	@Test
	void colourControlsRecolourAtOnce() {
		synchronized (texture) {
			// Turning on the palette and choosing palette 1 makes colourMapA a black-to-yellow
			// ramp and colourMapB a black-to-blue ramp.
			tick(garden.paletteBox, true);
			choose(garden.palettes, "1");
			int[] yellow = texture.colourMapA.palette;
			assertEquals(0xff000000, yellow[0]);
			assertEquals(0xfffefe00, yellow[255]);
			assertEquals(0xff7f7f00, yellow[128]);
			assertEquals(0xff000000, texture.colourMapB.palette[0]);
			assertEquals(0xff0000fe, texture.colourMapB.palette[255]);

			// Swap exchanges the two maps: B takes A's yellow array and A now ends in blue.
			tick(garden.swapBox, true);
			assertArrayEquals(yellow, texture.colourMapB.palette);
			assertEquals(0xff0000fe, texture.colourMapA.palette[255]);

			// Mono turns map A into a black-to-white ramp.
			tick(garden.monoBox, true);
			assertEquals(0xff000000, texture.colourMapA.palette[0]);
			assertEquals(0xfffefefe, texture.colourMapA.palette[255]);

			// Stripe scale 1 mirrors the palette about its middle, entry i matching entry 255 - i,
			// without being flat.
			choose(garden.stripes, "1");
			int[] striped = texture.colourMapA.palette;
			for (int i = 0; i < 128; i++) {
				assertEquals(striped[i], striped[255 - i]);
			}
			assertNotEquals(striped[0], striped[127]);

			// Pausing keeps the grid fixed between the two frames, so only the invert setting
			// differs.
			tick(garden.pauseBox, true);
			texture.generate();
			int[] plain = HeightMap.buffer.clone();
			tick(garden.invertBox, true);
			texture.generate();
			for (int i = 0; i < plain.length; i++) {
				// Inversion flips the three colour bytes and keeps the alpha byte.
				assertEquals(plain[i] ^ 0x00ffffff, HeightMap.buffer[i]);
			}
		}
	}

	@Test
	void presetSetsTheParametersAndTheirFields() {
		synchronized (texture) {
			// Preset 3 sets all six parameters, and each field is updated to show its value.
			choose(garden.presets, "3");
			assertEquals(3, TextureGarden.presetIndex);
			int[] values = { texture.getSpeed(), texture.getInterval(), texture.getThreshold(), texture.getSpread(),
					texture.getRadius(), texture.getDecay() };
			assertArrayEquals(new int[] { 1500, 8282, 230, 75, 15, 15 }, values);
			TextField[] fields = { garden.speedField, garden.intervalField, garden.thresholdField, garden.spreadField,
					garden.radiusField, garden.decayField };
			for (int i = 0; i < fields.length; i++) {
				assertEquals("" + values[i], fields[i].getText());
			}

			// Presets from 101 on change the render constants but leave speed at what preset 3
			// set.
			choose(garden.presets, "101");
			assertEquals(7, RenderConstants.step);
			assertEquals(61440, RenderConstants.mask);
			assertEquals(1500, texture.getSpeed());
			choose(garden.presets, "104");
			assertEquals(1, RenderConstants.step);
		}
	}

	@Test
	void parameterFieldsSetTheirValueOrPutItBack() {
		synchronized (texture) {
			enter(garden.speedField, "1234");
			assertEquals(1234, texture.getSpeed());
			// Text that is not a number keeps 1234 and puts it back in the field.
			enter(garden.speedField, "fast");
			assertEquals(1234, texture.getSpeed());
			assertEquals("1234", garden.speedField.getText());
			enter(garden.decayField, "9");
			assertEquals(9, texture.getDecay());
		}
	}

	@Test
	void lightShowsTheLitPixels() {
		synchronized (texture) {
			// A random grid in mono and paused gives a fixed unlit image to compare against.
			GridRules.randomise(texture);
			tick(garden.monoBox, true);
			tick(garden.pauseBox, true);
			texture.generate();
			int[] lit = HeightMap.buffer.clone();
			// Blending the unlit copy by hand writes the expected lit pixels into that copy.
			TileBlender.blendTileWith(new TTImage(lit, texture.width, texture.height), texture.grid.real,
					new LightBlender(), 65535, 65536, null, null);
			// The lit copy must differ from the unlit frame, or the comparison below would prove
			// nothing.
			assertFalse(Arrays.equals(lit, HeightMap.buffer));
			tick(garden.lightBox, true);
			texture.generate();
			// With Light on, the frame must equal the hand-blended copy.
			assertArrayEquals(lit, HeightMap.buffer);
			// bufferA's noise spans from 0 to above 60000.
			int[] noise = texture.bufferA.values;
			assertEquals(0, Arrays.stream(noise).min().getAsInt());
			assertTrue(Arrays.stream(noise).max().getAsInt() > 60000);
		}
	}

	@Test
	void resetFillsTwoTrianglesAndClearZeroesBothLayers() {
		synchronized (texture) {
			// A nonzero offset shows that reset clears it.
			texture.grid.real.offsetX = 7;
			press(garden.resetButton);
			assertEquals(0, texture.grid.real.offsetX);
			int lower = 0;
			int upper = 0;
			// Cells strictly below the diagonal of a square grid, w(w - 1) / 2 of them; the grid
			// is taken as square here.
			int cells = texture.width * (texture.width - 1) / 2;
			for (int x = 0; x < texture.width; x++) {
				for (int y = 0; y < texture.height; y++) {
					int cell = texture.grid.real.heights[x][y];
					assertTrue(cell == 0 || cell == 65535);
					if (x < y) {
						lower += cell == 65535 ? 1 : 0;
					} else if (x > y) {
						upper += cell == 65535 ? 1 : 0;
					}
				}
			}
			// The cells below the diagonal are 40 to 50 percent set and those above it 50 to 60
			// percent, so the two triangles are filled differently.
			assertTrue(lower > cells * 40 / 100 && lower < cells * 50 / 100, "" + lower);
			assertTrue(upper > cells * 50 / 100 && upper < cells * 60 / 100, "" + upper);

			// A nonzero imaginary cell shows that clear also zeroes the imaginary layer.
			texture.grid.imag.heights[3][4] = 5;
			press(garden.clearButton);
			assertEquals(texture.width * texture.height, count(0));
			for (int[] column : texture.grid.imag.heights) {
				assertTrue(Arrays.stream(column).allMatch(cell -> cell == 0));
			}
		}
	}

	@Test
	void dumpListsTheProgramALineForEachOperation() throws Exception {
		Interpreter encoder = new Interpreter();
		encoder.reset();
		// The program array is replaced after reset, with room for the seven words emitted below.
		encoder.program = new int[16];
		encoder.emitOp(43);
		encoder.emitOp(8);
		// Operation 9 takes the two literals that follow, so they are listed on its line.
		encoder.emitOp(9);
		encoder.emit(8191);
		encoder.emit(12);
		encoder.emitOp(63);
		encoder.emitOp(0);
		File file = File.createTempFile("program", ".txt");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			encoder.dump(out);
		}
		// Each operation's line holds its name and its operands, a nested operation such as
		// BufferTypeY printing by name on its parent's line.
		assertEquals("SelectBuffer1D BufferTypeY \nFrequencyNoise1D 8191 12 \nEqualise2D \nReturn \n",
				Files.readString(file.toPath()));
	}
}

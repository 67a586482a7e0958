/*
 * Runs the texture as an AWT applet: init registers the operations, sizes a canvas for tilesAcross
 * by tilesDown copies of the texture scaled by scaleX and scaleY, and lays out three choices,
 * eight checkboxes, three buttons and six numeric fields beneath it. start launches a thread that
 * loops over generate under the texture's monitor, a repaint and a 20 ms sleep, ending only when
 * interrupted. Item events copy checkbox and choice states into the static settings or onto the
 * texture, and any colour control rebuilds the colour map at once. Action events from the buttons
 * and fields call the texture's reset, clear and parameter setters.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The applet and the program's start. Its static fields are the settings that the texture reads;
 * every control acts on TextureArray.texture.
 */
public class TextureGarden extends Applet implements Runnable, ItemListener, ActionListener {

	/**
	 * Set at the top of init; the static sync methods read their fields through it, so they can
	 * only run after init.
	 */
	public static TextureGarden applet;
	public static boolean paused;
	public static boolean blendEnabled;
	public static boolean inverted;
	public static boolean monochrome;
	public static boolean usePalette;
	public static boolean invertPalette;
	public static int paletteIndex;
	public static int presetIndex;
	public static int stepsPerFrame = 0;
	/**
	 * With the defaults of 2, the canvas is 2 * 2 = 4 times the texture's width and height; a
	 * 64-wide texture gives a 256-pixel-wide canvas.
	 */
	public static int scaleX = 2;
	public static int scaleY = 2;
	public static int tilesAcross = 2;
	public static int tilesDown = 2;
	// A gradient's start is the direction flag of ColourMap.fillGradient, its end the stripe scale.
	public static boolean primaryGradientStart;
	public static boolean secondaryGradientStart;
	public static int primaryGradientEnd;
	public static int secondaryGradientEnd;

	/**
	 * The canvas is registered as its own mouse and mouse-motion listener.
	 */
	public TTCanvas canvas;
	public TTChoice presets;
	public TTChoice palettes;
	public TTChoice stripes;
	public Checkbox paletteBox, monoBox, swapBox, reverseBox, pauseBox, seedBox, lightBox, invertBox;
	public TextField speedField, intervalField, thresholdField, spreadField, radiusField, decayField;
	public Button newButton, resetButton, clearButton;

	public static void main(String[] args) {
		new TTAppletFrame("Texture Garden", new TextureGarden(), 640, 800).pack();
	}

	public void init() {
		// Assigned before anything else so that callbacks reaching the static sync methods during
		// setup find the applet.
		applet = this;
		// The operations are registered before any texture program can be built or run.
		OperationTable.initOperations();
		Texture texture = TextureArray.texture;
		setLayout(new BorderLayout());
		canvas = new TTCanvas();
		canvas.setPreferredSize(new Dimension(tilesAcross * texture.width * scaleX, tilesDown * texture.height * scaleY));
		canvas.addMouseListener(canvas);
		canvas.addMouseMotionListener(canvas);
		add("Center", canvas);

		Panel controls = new Panel(new GridLayout(0, 1));
		Panel row = new Panel();
		presets = choice(row, "Preset");
		// Preset numbers fall in three runs, 1..20, 101..106 and 201..203, and each option's text
		// is its own number.
		addOptions(presets, 1, 20);
		addOptions(presets, 101, 106);
		addOptions(presets, 201, 203);
		palettes = choice(row, "Colours");
		addOptions(palettes, 0, 4);
		stripes = choice(row, "Stripes");
		addOptions(stripes, 0, 4);
		// These four boxes, like the colour and stripe choices, have no branch of their own in
		// itemStateChanged, so any change to them reaches the colour branch.
		paletteBox = checkbox(row, "Palette");
		monoBox = checkbox(row, "Mono");
		swapBox = checkbox(row, "Swap");
		reverseBox = checkbox(row, "Reverse");
		controls.add(row);
		row = new Panel();
		pauseBox = checkbox(row, "Pause");
		seedBox = checkbox(row, "Seed");
		lightBox = checkbox(row, "Light");
		invertBox = checkbox(row, "Invert");
		newButton = button(row, "New");
		resetButton = button(row, "Reset");
		clearButton = button(row, "Clear");
		controls.add(row);
		row = new Panel();
		// Each field starts with the texture's current value, so the controls match the texture
		// before any edit.
		speedField = field(row, "Speed", texture.getSpeed());
		intervalField = field(row, "Interval", texture.getInterval());
		thresholdField = field(row, "Threshold", texture.getThreshold());
		controls.add(row);
		row = new Panel();
		spreadField = field(row, "Spread", texture.getSpread());
		radiusField = field(row, "Radius", texture.getRadius());
		decayField = field(row, "Decay", texture.getDecay());
		controls.add(row);
		add("South", controls);
		validate();
	}

	public void start() {
		// A new thread is created on each call, and it runs the loop in run.
		new Thread(this).start();
	}

	/**
	 * One frame at a time: generate under the texture's lock, repaint, then a short sleep.
	 */
	public void run() {
		while (true) {
			// GardenTest holds this same monitor to keep frames from running while it drives the
			// texture itself.
			synchronized (TextureArray.texture) {
				TextureArray.texture.generate();
			}
			// The repaint is requested outside the lock, so painting does not hold up a caller
			// waiting for the texture.
			canvas.repaint();
			try {
				// The sleep keeps the loop at no more than about 50 frames a second.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public void itemStateChanged(ItemEvent e) {
		Texture texture = TextureArray.texture;
		Object source = e.getSource();
		// The event source is the AWT Choice wrapped by the TTChoice, so it is compared by
		// identity with that inner component.
		if (source == presets.choice) {
			// numberFor turns the selected text back into its number, so selecting "101" sets
			// presetIndex to 101.
			presetIndex = presets.numberFor(presets.choice.getSelectedItem());
			// presetIndex is assigned first so that applyPreset sees the new choice.
			texture.applyPreset();
		} else if (source == pauseBox) {
			paused = pauseBox.getState();
		} else if (source == seedBox) {
			// Seeding is a flag on the texture itself, not one of the static settings.
			texture.seeded = seedBox.getState();
		} else if (source == lightBox) {
			blendEnabled = lightBox.getState();
		} else if (source == invertBox) {
			inverted = invertBox.getState();
		} else {
			// Any colour control: read them all, then recolour at once.
			paletteIndex = palettes.numberFor(palettes.choice.getSelectedItem());
			// Both gradient ends take the one stripe number, so the primary and secondary maps
			// always share a stripe scale.
			primaryGradientEnd = secondaryGradientEnd = stripes.numberFor(stripes.choice.getSelectedItem());
			usePalette = paletteBox.getState();
			monochrome = monoBox.getState();
			invertPalette = swapBox.getState();
			// Both gradient starts likewise follow the single Reverse box.
			primaryGradientStart = secondaryGradientStart = reverseBox.getState();
			// Called only after every colour setting has been read, so the map is rebuilt once
			// from a consistent set.
			texture.applyColourMap();
		}
	}

	public void actionPerformed(ActionEvent e) {
		Texture texture = TextureArray.texture;
		Object source = e.getSource();
		if (source == newButton) {
			// Nothing is rebuilt here; clearing the flag leaves the new program to the next
			// generate call.
			texture.initialised = false;
		} else if (source == resetButton) {
			texture.resetState();
		} else if (source == clearButton) {
			texture.clearGrids();
		} else if (source == speedField) {
			// A field fires its action on Enter; entered falls back to the current value, so a bad
			// entry leaves the texture's setting as it was.
			texture.setSpeed(entered(speedField, texture.getSpeed()));
		} else if (source == intervalField) {
			texture.setInterval(entered(intervalField, texture.getInterval()));
		} else if (source == thresholdField) {
			texture.setThreshold(entered(thresholdField, texture.getThreshold()));
		} else if (source == spreadField) {
			texture.setSpread(entered(spreadField, texture.getSpread()));
		} else if (source == radiusField) {
			texture.setRadius(entered(radiusField, texture.getRadius()));
		} else if (source == decayField) {
			texture.setDecay(entered(decayField, texture.getDecay()));
		}
	}

	/**
	 * The number in the field, or, when its text is not a number, the current value, put back.
	 */
	public static int entered(TextField field, int current) {
		try {
			// Surrounding spaces are trimmed, so " 12 " reads as 12, while empty text or "fast"
			// throws and takes the fallback path.
			return Integer.parseInt(field.getText().trim());
		} catch (NumberFormatException e) {
			// The text is put back to the value still in force, so the field never shows a number
			// the texture did not take.
			field.setText("" + current);
			return current;
		}
	}

	public static void syncSpeedControl() {
		// Each sync method writes the texture's current value back into its field, for changes
		// made outside the field such as a preset.
		applet.speedField.setText("" + TextureArray.texture.getSpeed());
	}

	public static void syncIntervalControl() {
		applet.intervalField.setText("" + TextureArray.texture.getInterval());
	}

	public static void syncThresholdControl() {
		applet.thresholdField.setText("" + TextureArray.texture.getThreshold());
	}

	public static void syncSpreadControl() {
		applet.spreadField.setText("" + TextureArray.texture.getSpread());
	}

	public static void syncRadiusControl() {
		applet.radiusField.setText("" + TextureArray.texture.getRadius());
	}

	public static void syncDecayControl() {
		applet.decayField.setText("" + TextureArray.texture.getDecay());
	}

	public final TTChoice choice(Panel row, String label) {
		TTChoice choice = new TTChoice(this);
		// Panel's default flow layout places components in the order added, so the label sits just
		// before its choice.
		row.add(new Label(label));
		row.add(choice.choice);
		return choice;
	}

	public static void addOptions(TTChoice choice, int from, int to) {
		// Both ends are inclusive: from 0 to 4 gives five options.
		for (int i = from; i <= to; i++) {
			choice.addOption("" + i, i);
		}
	}

	public final Checkbox checkbox(Panel row, String label) {
		Checkbox box = new Checkbox(label);
		box.addItemListener(this);
		row.add(box);
		return box;
	}

	public final Button button(Panel row, String label) {
		Button button = new Button(label);
		button.addActionListener(this);
		row.add(button);
		return button;
	}

	public final TextField field(Panel row, String label, int value) {
		// The field is six columns wide, and its action events come to this applet.
		TextField field = new TextField("" + value, 6);
		field.addActionListener(this);
		row.add(new Label(label));
		row.add(field);
		return field;
	}
}

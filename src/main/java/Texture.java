/*
 * Builds, evolves and draws one procedurally generated texture held in a complex-valued grid.
 * While it is not yet initialised, generate draws a series of random choices, assembles a varied
 * instruction sequence through an Interpreter, runs it, sets colours and then marks itself
 * initialised; after that, each call only advances the grid through GridRules unless the garden is
 * paused. Every call then renders the grid into a pixel buffer shared by all textures, optionally
 * blends it with two noise buffers, and refreshes the image that paint tiles across the screen.
 * Tuning values can be set one at a time or together from a numbered preset, which also pushes
 * them back to the garden's controls.
 */
import java.awt.Graphics;
import java.util.Random;

public class Texture {

    /**
     * Per-channel colour limits shared by every texture because they are static; the instance
     * getters and setters further down read and write these same fields.
     */
    public static int redMax = 255;
    public static int greenMax = 255;
    public static int blueMax = 255;

    /**
     * Defaults copied into each new texture's tuning fields when it is constructed; changing them
     * later does not alter textures that already exist.
     */
    public static int defaultThreshold = 240;
    public static int defaultSpread = 128;
    public static int defaultSpeed = 1500;
    public static int defaultInterval = 4970;
    public static int defaultRadius = 16;
    public static int defaultDecay = 16;
    /**
     * One random source shared by every texture; it drives the random choices in generate and the
     * seed positions in evolve.
     */
    public static Random bitSource = new Random();
    /**
     * Starts at 512, but the constructor body sets it to 150; field initialisers run before that
     * body.
     */
    public int width = 512;
    public int height = 512;
    public int frameCounter = 0;
    public TTImage image;
    /**
     * Built at 512 x 512 during field initialisation, before the constructor changes the size;
     * generate replaces it with a grid sized from the current width and height.
     */
    public ComplexArray2D grid = new ComplexArray2D(width, height);
    // Line buffers for rows and columns
    public ComplexArray1D fftRowBuffer;
    public ComplexArray1D fftColumnBuffer;
    // Currently selected line buffer
    public ComplexArray1D activeLine;
    /**
     * Set in generate to the same object as grid, so both names refer to one array.
     */
    public ComplexArray2D workGrid;
    /**
     * startTime and elapsedTime time one program run in milliseconds; totalTime adds up the runs
     * across generations.
     */
    public long startTime;
    public long elapsedTime;
    public long totalTime;
    public int generation;
    public Interpreter encoder;
    public ColourMap colourMapA;
    public ColourMap colourMapB;
    public NoiseBuffer bufferA;
    public NoiseBuffer bufferB;
    /**
     * Set only by finishGeneration; while false, generate builds and runs a new program, and once
     * true it only evolves and renders.
     */
    public boolean initialised = false;
    public int tick = 0;
    public int scratchA;
    public int scratchB;
    public int scratchC;
    public int scratchD;
    public int scratchE;
    public int scratchF;
    public int scratchG;
    public int scratchH;
    /**
     * When true, each evolve call stamps seedCount random points after advancing the grid.
     */
    public boolean seeded = false;
    /**
     * When set, the next uninitialised generate call only clears the grid and drops this flag,
     * leaving initialised false, so the call after that builds a new program.
     */
    public boolean reuseGrids = false;
    public int seedCount = 16;
    /**
     * Reset per generation to 65535 and 0; their difference is the range handed to the tile
     * blender.
     */
    public int minValue;
    public int baseValue;
    /**
     * Per-texture tuning values, taken from the static defaults at construction and overwritten by
     * applyPreset or the setters.
     */
    public int speed = Texture.defaultSpeed;
    public int interval = Texture.defaultInterval;
    public int threshold = Texture.defaultThreshold;
    public int spread = Texture.defaultSpread;
    public int radius = Texture.defaultRadius;
    public int decay = Texture.defaultDecay;

    public final void resetState() {
        GridRules.randomiseTriangular(this);
    }

    /**
     * Clears the real and imaginary parts of the current grid in place, without touching
     * initialised.
     */
    public final void clearGrids() {
        grid.real.clear();
        grid.imag.clear();
    }

    /**
     * Meant to be called once per frame: it generates when uninitialised, evolves when initialised
     * and not paused, then renders and refreshes the image on every call.
     */
    public final void generate() {
        if (!initialised) {
            if (reuseGrids) {
                grid.real.clear();
                grid.imag.clear();
                reuseGrids = false;
            } else {
                // A new interpreter for each generation, bound to this texture before any
                // instruction is emitted.
                encoder = new Interpreter();
                encoder.init(this);
                tick = 0;
                minValue = 65535;
                baseValue = 0;
                startTime = System.currentTimeMillis();
                // nextInt(12) gives 0 to 11 seeds per evolve step when seeding is on.
                seedCount = bitSource.nextInt(12);
                // The flags below choose which instruction groups go into the program; each
                // nextBoolean is an even coin. The order of the draws fixes which value every
                // later draw sees, so reordering them changes the textures produced from the same
                // seed.
                boolean flag1 = true;
                boolean flag2 = bitSource.nextBoolean();
                boolean flag3 = bitSource.nextBoolean();
                boolean flag4 = bitSource.nextBoolean();
                boolean flag5 = bitSource.nextBoolean();
                boolean flag6 = true;
                // Takes the top byte of a random int as a signed byte, -128 to 127, so the flag is
                // true only for 97 to 127: 31 of 256 values, about 12 percent.
                boolean flag7 = (byte) (bitSource.nextInt() >>> 24) > 96;
                // The result is not kept, but the draw still advances the sequence so the later
                // values stay in step.
                bitSource.nextBoolean();
                boolean flag8 = bitSource.nextBoolean();
                boolean flag9 = bitSource.nextBoolean();
                boolean flag10 = bitSource.nextBoolean();
                // loopCount ranges 0 to 5 and shiftAmount 1 to 3.
                int loopCount = bitSource.nextInt(6);
                int shiftAmount = bitSource.nextInt(3) + 1;
                // Can be true only when both flag2 and flag3 are false; the signed top byte must
                // then be 33 to 127, 95 of 256 values. Because && short-circuits, that extra int
                // is drawn only when both flags are false, so every later draw depends on them.
                boolean flag12 = !flag2 && !flag3 && (byte) (bitSource.nextInt() >>> 24) > 32;
                boolean flag13 = false;
                if (flag13) {
                    flag12 = false;
                    flag7 = false;
                    flag10 = false;
                    loopCount = 1;
                }
                if (flag12) {
                    flag2 = false;
                    flag3 = false;
                }
                // A fresh grid at the current size (150 x 150 after construction); workGrid points
                // to the same object.
                grid = new ComplexArray2D(width, height);
                workGrid = grid;
                if (flag6) {
                    if (flag13) {
                        encoder.emitOp(1);
                        encoder.emit(511);
                        encoder.emit(4);
                    } else {
                        if (flag1) {
                            encoder.emitOp(2);
                            encoder.emit(255);
                            // The low four bits give 0 to 15, so span is 3 to 18; for bits of 5,
                            // span is 8 and the operands emitted are 5, then 8.
                            int span = (bitSource.nextInt() & 0xF) + 3;
                            encoder.emit(span - 3);
                            encoder.emit(span);
                        }
                        if (flag3) {
                            encoder.emitOp(4);
                            encoder.emit(65535);
                            // Two values 0 to 31 from the low five bits, then two values 2 to 17;
                            // for example bits 40, 7, 3, 15 emit 8, 7, 5, 17.
                            encoder.emit(bitSource.nextInt() & 31);
                            encoder.emit(bitSource.nextInt() & 31);
                            encoder.emit((bitSource.nextInt() & 15) + 2);
                            encoder.emit((bitSource.nextInt() & 15) + 2);
                        }
                        if (flag2) {
                            encoder.emitOp(4);
                            encoder.emit(65535);
                            // Same layout as the flag3 group, except that the first two values
                            // range 0 to 127.
                            encoder.emit(bitSource.nextInt() & 127);
                            encoder.emit(bitSource.nextInt() & 127);
                            encoder.emit((bitSource.nextInt() & 15) + 2);
                            encoder.emit((bitSource.nextInt() & 15) + 2);
                        }
                    }
                    encoder.emitOp(5);
                    if (flag4) {
                        encoder.emitOp(6);
                    }
                }
                if (flag8) {
                    // The flag8 and flag9 groups emit the same sequence except for the second
                    // opcode (8 versus 7) and the opcode after the 511 operand (36 versus 37).
                    encoder.emitOp(43);
                    encoder.emitOp(8);
                    encoder.emitOp(50);
                    encoder.emitOp(51);
                    encoder.emitOp(9);
                    encoder.emit(8191);
                    encoder.emit(12);
                    encoder.emitOp(42);
                    encoder.emitOp(45);
                    encoder.emit(511);
                    encoder.emitOp(36);
                    encoder.emitOp(19);
                    encoder.emitOp(10);
                    encoder.emitOp(47);
                }
                if (flag9) {
                    encoder.emitOp(43);
                    encoder.emitOp(7);
                    encoder.emitOp(50);
                    encoder.emitOp(51);
                    encoder.emitOp(9);
                    encoder.emit(8191);
                    encoder.emit(12);
                    encoder.emitOp(42);
                    encoder.emitOp(45);
                    encoder.emit(511);
                    encoder.emitOp(37);
                    encoder.emitOp(19);
                    encoder.emitOp(10);
                    encoder.emitOp(47);
                }
                if (flag10) {
                    // Emits loopCount copies of a pair of groups that differ in their second and
                    // last opcodes; with loopCount 0, nothing is emitted even when flag10 is set.
                    for (int i = 0; i < loopCount; i++) {
                        encoder.emitOp(43);
                        encoder.emitOp(7);
                        encoder.emitOp(9);
                        encoder.emit(16777215);
                        encoder.emit(12);
                        encoder.emitOp(42);
                        encoder.emitOp(45);
                        encoder.emit(4096);
                        encoder.emitOp(39);
                        encoder.emitOp(43);
                        encoder.emitOp(8);
                        encoder.emitOp(9);
                        encoder.emit(16777215);
                        encoder.emit(12);
                        encoder.emitOp(42);
                        encoder.emitOp(45);
                        encoder.emit(4096);
                        encoder.emitOp(38);
                    }
                }
                if (flag12) {
                    encoder.emitOp(61);
                    encoder.emitOp(62);
                }
                if (flag7) {
                    encoder.emitOp(29);
                    encoder.emitOp(19);
                    encoder.emitOp(10);
                    encoder.emitOp(54);
                    encoder.emit(1024);
                }
                encoder.emitOp(63);
                if (flag5) {
                    encoder.emitOp(64);
                    // shiftAmount shifted left by 8 gives 256, 512 or 768.
                    encoder.emit(shiftAmount << 8);
                }
                // Opcode 0 is emitted last, after every optional group.
                encoder.emitOp(0);
                if (encoder.markStart != -1) {
                    encoder.pc = encoder.markStart;
                } else {
                    encoder.pc = 0;
                }
                encoder.pc = 0;
                // Runs the assembled program from pc 0, as set just above.
                encoder.run();
                // generation counts finished program runs; this run's duration is then added into
                // totalTime.
                generation++;
                elapsedTime = System.currentTimeMillis() - startTime;
                totalTime += elapsedTime;
                // The colour map is applied only when markEnd is -1. Otherwise the encoder's
                // program counter is moved there and the maps are left as they are.
                if (encoder.markEnd != -1) {
                    encoder.pc = encoder.markEnd;
                } else {
                    applyColourMap();
                }
                // Called after the colour step so initialised is set only once the whole
                // generation has finished; the next call skips program building.
                finishGeneration();
            }
        }
        // Checked after the generation block, so a texture that has just finished generating
        // already takes one evolve step in the same call; pausing skips it.
        if (initialised && !TextureGarden.paused) {
            evolve();
        }
        // The pixel buffer is static and allocated once, sized by the first texture to reach this
        // point; for example 150 x 150 gives 22500 ints. Each texture's image wraps that same array.
        if (HeightMap.buffer == null) {
            HeightMap.buffer = new int[width * height];
        }
        // Created once per texture around the shared buffer; later calls only redraw into it.
        if (image == null) {
            image = new TTImage(HeightMap.buffer, width, height);
        }
        // Renders on every call, including the reuseGrids call that only cleared the grid.
        GridRules.renderPixels(this);
        if (TextureGarden.blendEnabled) {
            createBuffers();
            // The range passed is minValue minus baseValue, which is 65535 when both still hold
            // their reset values, against a full scale of 65536. createBuffers runs on every
            // blended call, so each frame gets new noise buffers.
            TileBlender.blendTile(image, grid.real, minValue - baseValue, 65536, bufferA, bufferB);
        }
        // Refreshed last so the image shows the finished, possibly blended, pixels.
        image.refresh();
    }

    /**
     * Randomises the grid state through GridRules, logs a marker, then sets initialised so later
     * generate calls only evolve.
     */
    public final void finishGeneration() {
        GridRules.randomise(this);
        Log.log("RANDOMI");
        initialised = true;
    }

    /**
     * Draws the same image tilesAcross by tilesDown times, each copy scaled to width*scaleX by
     * height*scaleY; for a 150-wide texture at scaleX 2, copy x starts at x * 300. Nothing is
     * drawn until generate has created the image.
     */
    public final void paint(Graphics graphics) {
        if (image != null) {
            for (int x = 0; x < TextureGarden.tilesAcross; x++) {
                for (int y = 0; y < TextureGarden.tilesDown; y++) {
                    graphics.drawImage(image.image, x * width * TextureGarden.scaleX, y * height * TextureGarden.scaleY, width * TextureGarden.scaleX, height * TextureGarden.scaleY, null);
                }
            }
        }
    }

    /**
     * Palette mode and monochrome mode both go through applyPalette, which checks monochrome
     * first; otherwise colour map A is randomised and B is left as it is.
     */
    public final void applyColourMap() {
        if (TextureGarden.usePalette) {
            applyPalette();
        } else if (TextureGarden.monochrome) {
            applyPalette();
        } else {
            colourMapA.randomise();
        }
    }

    /**
     * Allocates two new buffers on each call and regenerates both before they are handed to the
     * blender.
     */
    public final void createBuffers() {
        bufferA = new NoiseBuffer();
        bufferB = new NoiseBuffer();
        bufferA.regenerate();
        bufferB.regenerate();
    }

    /**
     * tick counts evolve calls, not steps. Because the loop uses <=, it runs stepsPerFrame + 1
     * times, so with stepsPerFrame 0 the grid still advances once.
     */
    public final void evolve() {
        if (TextureGarden.paused) {
            return;
        } else {
            tick++;
            for (int i = 0; i <= TextureGarden.stepsPerFrame; i++) {
                GridRules.advance(this);
            }
            if (seeded) {
                // Positions are drawn over the full width and height, and stamp then divides them
                // by the scale factors; with scaleX 2 and width 150, x of 0 to 149 lands in cells
                // 0 to 74.
                for (int i = 0; i < seedCount; i++) {
                    stamp(bitSource.nextInt(width), bitSource.nextInt(height), 1);
                }
            }
        }
    }

    /**
     * Writes a plus shape, the cell and its four direct neighbours, with setCell wrapping each
     * one. Each cell becomes -1 when bit 16 of noiseMask is set and 0 otherwise; evolve passes 1,
     * so its seeds write 0.
     */
    public final void stamp(int x, int y, int noiseMask) {
        // Integer division maps screen position to grid cell; x 301 at scaleX 2 gives cell 150,
        // which setCell wraps to 0 on a 150-wide grid.
        int cellX = x / TextureGarden.scaleX;
        int cellY = y / TextureGarden.scaleY;
        int clearMask = (noiseMask & 16) == 16 ? 0 : 0;
        int setMask = (noiseMask & 16) == 16 ? -1 : 0;
        setCell(cellX, cellY, clearMask, setMask);
        setCell(cellX, cellY - 1, clearMask, setMask);
        setCell(cellX, cellY + 1, clearMask, setMask);
        setCell(cellX - 1, cellY, clearMask, setMask);
        setCell(cellX + 1, cellY, clearMask, setMask);
    }

    /**
     * Wraps coordinates on a torus by adding or subtracting whole widths and heights, so x -1
     * becomes width - 1 and x equal to width becomes 0. Only the real part is written: old value
     * AND clearMask, then OR setMask.
     */
    public final void setCell(int x, int y, int clearMask, int setMask) {
        while (y < 0) {
            y += height;
        }
        while (x < 0) {
            x += width;
        }
        while (y >= height) {
            y -= height;
        }
        while (x >= width) {
            x -= width;
        }
        grid.real.setOffset(x, y, grid.real.sampleOffset(x, y) & clearMask | setMask);
    }

    public final int getSpeed() {
        return speed;
    }

    public final int getInterval() {
        return interval;
    }

    /**
     * Setters store the value directly and, unlike applyPreset, do not call the garden's sync
     * methods.
     */
    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void setInterval(int interval) {
        this.interval = interval;
    }

    public final int getThreshold() {
        return threshold;
    }

    public final int getSpread() {
        return spread;
    }

    public final int getRadius() {
        return radius;
    }

    public final int getDecay() {
        return decay;
    }

    /**
     * These instance methods act on the static colour limits, so a change made through any texture
     * affects every texture.
     */
    public final int getRedMax() {
        return redMax;
    }

    public final int getGreenMax() {
        return greenMax;
    }

    public final int getBlueMax() {
        return blueMax;
    }

    public final void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public final void setSpread(int spread) {
        this.spread = spread;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    public final void setDecay(int decay) {
        this.decay = decay;
    }

    public final void setRedMax(int redMax) {
        Texture.redMax = redMax;
    }

    public final void setGreenMax(int greenMax) {
        Texture.greenMax = greenMax;
    }

    public final void setBlueMax(int blueMax) {
        Texture.blueMax = blueMax;
    }

    /**
     * Monochrome takes priority: map A gets a black-to-white gradient over the primary range.
     * Otherwise paletteIndex 1 to 4 gives each map one colour of a complementary pair, and
     * invertPalette swaps which map gets which; index 0 and any other value leave both maps
     * unchanged.
     */
    public final void applyPalette() {
        if (TextureGarden.monochrome) {
            colourMapA.fillGradientSwapped(0, 0, 0, 255, 255, 255, TextureGarden.primaryGradientStart, TextureGarden.primaryGradientEnd);
        } else {
            switch (TextureGarden.paletteIndex) {
                case 0:
                default:
                    break;
                case 1:
                    // For index 1 with inversion, map A gets blue (0,0,255) over the primary range
                    // and map B yellow (255,255,0) over the secondary range; without inversion the
                    // two swap.
                    if (TextureGarden.invertPalette) {
                        colourMapA.fillGradient(0, 0, 255, TextureGarden.primaryGradientStart, TextureGarden.primaryGradientEnd);
                        colourMapB.fillGradient(255, 255, 0, TextureGarden.secondaryGradientStart, TextureGarden.secondaryGradientEnd);
                    } else {
                        colourMapA.fillGradient(255, 255, 0, TextureGarden.primaryGradientStart, TextureGarden.primaryGradientEnd);
                        colourMapB.fillGradient(0, 0, 255, TextureGarden.secondaryGradientStart, TextureGarden.secondaryGradientEnd);
                    }
                    break;
                case 2:
                    if (TextureGarden.invertPalette) {
                        colourMapA.fillGradient(255, 0, 0, TextureGarden.primaryGradientStart, TextureGarden.primaryGradientEnd);
                        colourMapB.fillGradient(0, 255, 255, TextureGarden.secondaryGradientStart, TextureGarden.secondaryGradientEnd);
                    } else {
                        colourMapA.fillGradient(0, 255, 255, TextureGarden.primaryGradientStart, TextureGarden.primaryGradientEnd);
                        colourMapB.fillGradient(255, 0, 0, TextureGarden.secondaryGradientStart, TextureGarden.secondaryGradientEnd);
                    }
                    break;
                case 3:
                    if (TextureGarden.invertPalette) {
                        colourMapA.fillGradient(0, 255, 0, TextureGarden.primaryGradientStart, TextureGarden.primaryGradientEnd);
                        colourMapB.fillGradient(255, 0, 255, TextureGarden.secondaryGradientStart, TextureGarden.secondaryGradientEnd);
                    } else {
                        colourMapA.fillGradient(255, 0, 255, TextureGarden.primaryGradientStart, TextureGarden.primaryGradientEnd);
                        colourMapB.fillGradient(0, 255, 0, TextureGarden.secondaryGradientStart, TextureGarden.secondaryGradientEnd);
                    }
                    break;
                case 4:
                    if (TextureGarden.invertPalette) {
                        colourMapA.fillGradient(0, 0, 0, TextureGarden.primaryGradientStart, TextureGarden.primaryGradientEnd);
                        colourMapB.fillGradient(255, 255, 255, TextureGarden.secondaryGradientStart, TextureGarden.secondaryGradientEnd);
                    } else {
                        colourMapA.fillGradient(255, 255, 255, TextureGarden.primaryGradientStart, TextureGarden.primaryGradientEnd);
                        colourMapB.fillGradient(0, 0, 0, TextureGarden.secondaryGradientStart, TextureGarden.secondaryGradientEnd);
                    }
                    break;
            }
        }
    }

    /**
     * Presets 1 to 20 and 201 to 203 overwrite this texture's six tuning fields; 101 to 106
     * instead change static RenderConstants fields and leave the tuning fields alone. Any other
     * index changes nothing.
     */
    public final void applyPreset() {
        switch (TextureGarden.presetIndex) {
            case 1:
                speed = 500;
                interval = 20000;
                threshold = 237;
                spread = 70;
                radius = 16;
                decay = 14;
                break;
            case 2:
                speed = 1500;
                interval = 19406;
                threshold = 209;
                spread = 82;
                radius = 13;
                decay = 13;
                break;
            case 3:
                speed = 1500;
                interval = 8282;
                threshold = 230;
                spread = 75;
                radius = 15;
                decay = 15;
                break;
            case 4:
                speed = 1500;
                interval = 3340;
                threshold = 222;
                spread = 70;
                radius = 17;
                decay = 17;
                break;
            case 5:
                speed = 1500;
                interval = 8289;
                threshold = 202;
                spread = 47;
                radius = 14;
                decay = 14;
                break;
            case 6:
                speed = 1500;
                interval = 8357;
                threshold = 187;
                spread = 60;
                radius = 14;
                decay = 14;
                break;
            case 7:
                speed = 925;
                interval = 20000;
                threshold = 220;
                spread = 56;
                radius = 16;
                decay = 13;
                break;
            case 8:
                speed = 1500;
                interval = 12700;
                threshold = 0;
                spread = 256;
                radius = 12;
                decay = 12;
                break;
            case 9:
                speed = 1140;
                interval = 18310;
                threshold = 217;
                spread = 83;
                radius = 14;
                decay = 12;
                break;
            case 10:
                speed = 1331;
                interval = 11840;
                threshold = 213;
                spread = 209;
                radius = 12;
                decay = 12;
                break;
            case 11:
                speed = 635;
                interval = 17180;
                threshold = 217;
                spread = 75;
                radius = 15;
                decay = 12;
                break;
            case 12:
                speed = 1500;
                interval = 10191;
                threshold = 85;
                spread = 25;
                radius = 13;
                decay = 13;
                break;
            case 13:
                speed = 1500;
                interval = 3559;
                threshold = 48;
                spread = 24;
                radius = 17;
                decay = 17;
                break;
            case 14:
                speed = 1116;
                interval = 13027;
                threshold = 220;
                spread = 90;
                radius = 13;
                decay = 13;
                break;
            case 15:
                speed = 1500;
                interval = 7800;
                threshold = 202;
                spread = 47;
                radius = 14;
                decay = 14;
                break;
            case 16:
                speed = 1387;
                interval = 26666;
                threshold = 181;
                spread = 56;
                radius = 17;
                decay = 13;
                break;
            case 17:
                speed = 1449;
                interval = 25636;
                threshold = 253;
                spread = 256;
                radius = 18;
                decay = 12;
                break;
            case 18:
                speed = 1500;
                interval = 8169;
                threshold = 230;
                spread = 86;
                radius = 15;
                decay = 15;
                break;
            case 19:
                speed = 1500;
                interval = 1794;
                threshold = 232;
                spread = 42;
                radius = 17;
                decay = 18;
                break;
            case 20:
                speed = 1500;
                interval = 3748;
                threshold = 232;
                spread = 80;
                radius = 17;
                decay = 17;
                break;
            // These cases write static fields shared by the whole program, so they reach beyond
            // this texture.
            case 101:
                RenderConstants.defaultThreshold = 130;
                RenderConstants.offset = 0;
                RenderConstants.step = 7;
                RenderConstants.blockShift = 7;
                RenderConstants.blockSize = 64;
                RenderConstants.mask = 61440;
                RenderConstants.tableSize = 4096;
                break;
            case 102:
                RenderConstants.defaultThreshold = 50;
                RenderConstants.offset = 0;
                RenderConstants.step = 9;
                RenderConstants.blockShift = 6;
                RenderConstants.blockSize = 46;
                RenderConstants.mask = 61440;
                RenderConstants.tableSize = 4096;
                break;
            case 103:
                RenderConstants.defaultThreshold = 110;
                RenderConstants.offset = 0;
                RenderConstants.step = 7;
                RenderConstants.blockShift = 7;
                RenderConstants.blockSize = 64;
                RenderConstants.mask = 61440;
                RenderConstants.tableSize = 4096;
                break;
            case 104:
                RenderConstants.defaultThreshold = 210;
                RenderConstants.offset = 0;
                RenderConstants.step = 1;
                RenderConstants.blockShift = 8;
                RenderConstants.blockSize = 64;
                RenderConstants.mask = 49152;
                RenderConstants.tableSize = 4096;
                break;
            case 105:
                RenderConstants.defaultThreshold = 110;
                RenderConstants.offset = 0;
                RenderConstants.step = 1;
                RenderConstants.blockShift = 8;
                RenderConstants.blockSize = 32;
                RenderConstants.mask = 61440;
                RenderConstants.tableSize = 4096;
                break;
            case 106:
                RenderConstants.defaultThreshold = 490;
                RenderConstants.offset = 0;
                RenderConstants.step = 1;
                RenderConstants.blockShift = 8;
                RenderConstants.blockSize = 100;
                RenderConstants.mask = 61440;
                RenderConstants.tableSize = 4096;
                break;
            case 201:
                speed = 1500;
                interval = 769;
                threshold = 26;
                spread = 32;
                radius = 13;
                decay = 13;
                break;
            case 202:
                speed = 250;
                interval = 276;
                threshold = 16;
                spread = 181;
                radius = 13;
                decay = 13;
                break;
            case 203:
                speed = 1500;
                interval = 2307;
                threshold = 56;
                spread = 72;
                radius = 16;
                decay = 16;
                break;
            default:
                break;
        }
        // The six sync calls run for every index, including ones that matched no case.
        TextureGarden.syncSpeedControl();
        TextureGarden.syncIntervalControl();
        TextureGarden.syncThresholdControl();
        TextureGarden.syncSpreadControl();
        TextureGarden.syncRadiusControl();
        TextureGarden.syncDecayControl();
    }

    /**
     * Axis 0 selects a row buffer of length width; any other value selects a column buffer of
     * length height. Each is allocated on first use and then reused, so its length is fixed by the
     * size at that moment.
     */
    public final void selectLine(int axis) {
        switch (axis) {
            case 0:
                if (fftRowBuffer == null) {
                    fftRowBuffer = new ComplexArray1D(width);
                }
                activeLine = fftRowBuffer;
                break;
            default:
                if (fftColumnBuffer == null) {
                    fftColumnBuffer = new ComplexArray1D(height);
                }
                activeLine = fftColumnBuffer;
                break;
        }
    }

    /**
     * Runs after the field initialisers, so the size becomes 150 x 150 only after grid was built
     * at 512 x 512. Both colour maps exist before any generate call, and reseeding with 1 restarts
     * the shared random sequence from the same point for each new texture.
     */
    public Texture() {
        width = 150;
        height = 150;
        generation = 0;

        colourMapA = new ColourMap();
        colourMapB = new ColourMap();

        bitSource.setSeed(1L);
    }
}

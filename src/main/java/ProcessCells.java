/**
 * Re-evaluates the expression that follows once per work-grid cell, x outer, by resetting pc to
 * its start, and stores each result as that cell's real height. Before each evaluation, scratchD
 * holds the old height and scratchA and scratchB hold the cell position scaled to 0..65535, e.g.
 * x*(1048576/width)>>4. One last fetchValue runs the expression again, leaving pc past it.
 */
public class ProcessCells extends Operation {
	public final void execute() {
		// The following expression is evaluated once per cell by rewinding the program counter.
		int start = OperationTable.defaultTexture.encoder.pc;
		int stepX = 1048576 / OperationTable.defaultTexture.width;
		int stepY = 1048576 / OperationTable.defaultTexture.height;

		for (int x = 0; x < OperationTable.defaultTexture.width; ++x) {
			for (int y = 0; y < OperationTable.defaultTexture.height; ++y) {
				OperationTable.defaultTexture.scratchD = OperationTable.defaultTexture.workGrid.real.heights[x][y];
				OperationTable.defaultTexture.scratchA = x * stepX >> 4;
				OperationTable.defaultTexture.scratchB = y * stepY >> 4;
				OperationTable.defaultTexture.workGrid.real.heights[x][y] = OperationTable.defaultTexture.encoder
						.fetchValue();
				OperationTable.defaultTexture.encoder.pc = start;
			}
		}

		OperationTable.defaultTexture.encoder.fetchValue();
	}

	public ProcessCells(String name, int id, int arity) {
		super(name, id, arity);
	}
}

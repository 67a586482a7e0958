import java.io.FileOutputStream;
import java.io.IOException;

public class Interpreter
{

/*
	Each program word is either an operation or a literal value.
	An operation word has 0xBABE in its high 16 bits and the index of
	the operation in its low 16 bits.
*/

	public int[]		program;

	public int			pc						= -1;
	public int			steps					= -1;
	public int			writeIndex				= -1;
	public int			markStart;
	public int			markEnd;
	public boolean		halted;

	public final void init(Texture texture)
	{
		pc								= 0;
		writeIndex						= 0;
		steps							= 0;
		halted							= false;
		// Program space is fixed at 256 words; emitting past it throws
		// ArrayIndexOutOfBoundsException.
		program							= new int[256];

		// Static, so this applies to every Interpreter sharing OperationTable.
		OperationTable.defaultTexture	= texture;

		reset();
	}

	public final void reset()
	{
		pc				= 0;
		writeIndex		= 0;
		steps			= 0;
		halted			= false;
		markStart		= -1;
		markEnd			= -1;
	}

	
	public final void run()
	{
		do
		{
			step();
		} while (!halted);
	}

	//	step: Run the next instruction.
	public final void step()
	{
		int op		= program[pc++];
		steps++;

		// A literal whose high 16 bits equal 0xBABE is read as an operation.
		if ((op >>> 16) == 0xBABE)
		{
			OperationTable.operations[(op & 0xFFFF)].execute();
		}
		else
		{
			Log.log("Instruction error");
		}
	}

	public final int fetchValue()
	{
		int op			= program[pc++];

		if ((op >>> 16) == 0xBABE)
		{
			Operation out	= OperationTable.operations[(op & 0xFFFF)];

			// Only kind 2 operations may stand where a value is expected; any other yields -1.
			if (out.kind == 2)
			{
				return out.evaluate();
			}
			else
			{
				Log.log("Expected Function call");
				return -1;
			}
		}
		return op;
	}

	//		For each operation add the opcode to the program space
	//		These opcodes are recognised by the state machine as instructions.
	public final void emitOp(int operator)
	{
		// operator must fit in 16 bits, or its high bits alter the 0xBABE tag.
		program[writeIndex++]			= operator | (0xBABE0000);
	}


	public final void emit(int unClocked)
	{
		program[writeIndex++]			= unClocked;
	}

	public final void dump(FileOutputStream f) throws IOException
	{
		int op;
		Operation operation;
		// Moves pc, so call reset before running again. At least one word is always written, even
		// when writeIndex is 0.
		pc					= 0;
		do
		{
			op				= program[pc++];

			if ((op >>> 16) == 0xBABE)
			{
				operation		= OperationTable.operations[(op & 0xFFFF)];

				// Kind 1 operations start a new line, except at the first word.
				if (operation.kind == 1)
				{
					if (pc > 1)
					{
						f.write("\n".getBytes());
					}
				}

				f.write((operation.name + " ").getBytes());
			}
			else
			{
				f.write(("" + op + " ").getBytes());
			}
		} while (pc < writeIndex);

		f.write("\n".getBytes());

	}

}

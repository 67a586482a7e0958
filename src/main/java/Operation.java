/* This is a class that represents a single operation
 */
public class Operation
{
	public int kind = 0;
	public String name;
	
	/**
	 * The base returns -1 whatever the operation; subclasses override it to report a slot.
	 */
	public int getOutputSlot()
	{
		return -1;
	}
	
	public void reset()
	{
	}
	
	// The third argument is accepted but not stored
	public Operation(String name, int kind, int constant)
	{
		this.name = name;
		this.kind = kind;
	}
	

}

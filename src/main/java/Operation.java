/* This is a class that represents a single operation
 */
public class Operation
{
	public int kind = 0;
	public String name;
	
	/**
	 * The base returns -1 whatever the operation; subclasses override it to yield a value.
	 */
	public int evaluate()
	{
		return -1;
	}
	
	public void execute()
	{
	}
	
	// The third argument is accepted but not stored
	public Operation(String name, int kind, int arity)
	{
		this.name = name;
		this.kind = kind;
	}
	

}

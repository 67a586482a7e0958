/**
 * Pairs a menu number with its label for TTChoice lookups.
 */
public class TTNumStr {
	public int number;
	public String text;
	
	public TTNumStr(int num, String str) {
		number = num;
		text = str;
	}
}

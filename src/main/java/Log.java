import java.io.PrintStream;

public class Log {
	/**
	 * A compile-time constant, so with false the logging calls compile away.
	 */
	public static final boolean enabled = true & 	// Change this flag to enable/disable logging
								true &
								true;	// Only enable logging for things you want to actively Log

	/**
	 * Reassign to redirect everything passed to log.
	 */
	public static PrintStream out = System.out;	/* stdout or stderr */
	
	public static void log(String s) {
		if (enabled) logTo(out, s);
	}
	
	public static void logTo(PrintStream o, String s) {
		o.println(s);
	}
}

// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.object;

/**
 * Messages for the developer, written to the error stream.
 */
public class PsDebug {
	public static void warning(String message) {
		System.err.println("Warning: " + message);
	}
}

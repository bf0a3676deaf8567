// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.object;

/**
 * Facts about the viewer library.
 */
public class PsConfig {
	/** The version of this library, a stand-in of the viewer. */
	public static String getVersion() {
		// Returns this fixed text, where the library's getVersion gives its own version string.
		return "stand-in";
	}
}

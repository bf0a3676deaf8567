// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.object;

/**
 * An object that is told when something it shows or holds has changed.
 */
public interface PsUpdateIf {
	/** Handles the change; event is the object that changed. */
	boolean update(Object event);
}

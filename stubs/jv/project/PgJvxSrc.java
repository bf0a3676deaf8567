// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.project;

import jv.geom.PgElementSet;

/**
 * A geometry as a loader reads it, before it is copied into a set that is shown.
 */
public class PgJvxSrc extends PgElementSet {
	public PgJvxSrc() {
		super(3);
	}
}

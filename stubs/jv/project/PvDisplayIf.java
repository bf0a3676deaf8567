// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.project;

import java.awt.Color;

/**
 * A display that draws the geometries of a project.
 */
public interface PvDisplayIf {
	void setEnabledZBuffer(boolean flag);

	void setBackgroundColor(Color color);

	/** Scales the view so that every geometry shown fits in it. */
	void fit();
}

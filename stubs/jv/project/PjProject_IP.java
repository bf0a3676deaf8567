// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.project;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * The base of a project's inspector panel, which the viewer hands its project.
 */
public class PjProject_IP extends PsPanel implements PsUpdateIf {
	protected PsUpdateIf m_parent;

	/** The stand-in's base panel has nothing of its own to set up. */
	public void init() {
	}

	public void setParent(PsUpdateIf parent) {
		m_parent = parent;
	}

	/** Lays the panel out again after a change. */
	public boolean update(Object event) {
		validate();
		return true;
	}
}

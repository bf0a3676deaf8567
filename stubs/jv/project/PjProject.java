// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.project;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jv.geom.PgPointSet;
import jv.object.PsUpdateIf;

/**
 * A project: the geometries that it adds are drawn by the viewer's display, which is told of
 * every change.
 */
public class PjProject implements PsUpdateIf {
	private final String m_name;
	private final List<PgPointSet> m_geometries = new CopyOnWriteArrayList<PgPointSet>();
	private PvDisplayIf m_display;

	public PjProject(String name) {
		m_name = name;
	}

	/** Called by the viewer when the project is selected. */
	public void start() {
	}

	/** The display that the viewer shows this project in. */
	public void setDisplay(PvDisplayIf display) {
		m_display = display;
	}

	public List<PgPointSet> getGeometries() {
		return m_geometries;
	}

	public void addGeometry(PgPointSet geom) {
		geom.setParent(this);
		m_geometries.add(geom);
		update(geom);
	}

	public void removeGeometry(PgPointSet geom) {
		m_geometries.remove(geom);
		geom.setParent(null);
		update(geom);
	}

	/** Redraws the display after a change of the project or one of its geometries. */
	public boolean update(Object event) {
		if (m_display != null)
			((Component) m_display).repaint();
		return true;
	}
}

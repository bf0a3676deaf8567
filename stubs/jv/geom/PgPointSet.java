// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.geom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Arrays;

import jv.object.PsUpdateIf;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;

/**
 * A set of named vertices, the base of the element and polygon sets. It tells the project that
 * holds it when it is updated.
 */
public class PgPointSet {
	protected PdVector[] m_vertex = new PdVector[0];
	protected Color m_globalVertexColor = Color.BLACK;
	protected boolean m_showVertices = false;
	protected boolean m_showVertexLabels = false;
	private String m_name;
	private PsUpdateIf m_parent;

	/**
	 * The dimension is ignored and new vertices always get three entries, whereas the library's
	 * point set takes it as the length of each vertex.
	 */
	public PgPointSet(int dim) {
	}

	public void setName(String name) {
		m_name = name;
	}

	/** The project that holds this geometry, told of each update. */
	public void setParent(PsUpdateIf parent) {
		m_parent = parent;
	}

	public boolean update(Object event) {
		return m_parent == null || m_parent.update(this);
	}

	public int getNumVertices() {
		return m_vertex.length;
	}

	/** Keeps the first vertices; new ones are at the origin. */
	public void setNumVertices(int num) {
		int old = m_vertex.length;
		m_vertex = Arrays.copyOf(m_vertex, num);
		for (int i = old; i < num; i++)
			m_vertex[i] = new PdVector(0, 0, 0);
	}

	public PdVector getVertex(int ind) {
		return m_vertex[ind];
	}

	public void setVertex(int ind, PdVector vertex) {
		m_vertex[ind] = vertex;
	}

	public void setVertex(int ind, double... coords) {
		m_vertex[ind].m_data = coords;
	}

	public void setGlobalVertexColor(Color color) {
		m_globalVertexColor = color;
	}

	public void showVertices(boolean flag) {
		m_showVertices = flag;
	}

	public void showVertexLabels(boolean flag) {
		m_showVertexLabels = flag;
	}

	/** The stand-in draws every vertex in the global vertex colour. */
	public void showVertexColors(boolean flag) {
	}

	/** The stand-in draws vertices without an outline. */
	public void showVertexOutline(boolean flag) {
	}

	/** Draws the vertices and their labels, where shown, in the display's view. */
	public void paint(Graphics2D g, PvDisplay display) {
		g.setColor(m_globalVertexColor);
		for (PdVector v : m_vertex) {
			double[] p = display.project(v);
			if (m_showVertices)
				g.fillOval((int) p[0] - 2, (int) p[1] - 2, 5, 5);
			if (m_showVertexLabels && v.getName() != null)
				g.drawString(v.getName(), (int) p[0] + 4, (int) p[1] - 4);
		}
	}
}

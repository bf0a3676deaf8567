// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.geom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Arrays;

import jv.viewer.PvDisplay;

/**
 * A set of polygons (open lines), each a list of vertex indices.
 */
public class PgPolygonSet extends PgPointSet {
	protected int[][] m_polygon = new int[0][];
	protected Color m_globalPolygonColor = Color.BLACK;
	protected boolean m_showPolygonEndArrow = false;

	public PgPolygonSet(int dim) {
		super(dim);
	}

	public void setNumPolygons(int num) {
		m_polygon = Arrays.copyOf(m_polygon, num);
	}

	public void setPolygon(int ind, int... vertexInd) {
		m_polygon[ind] = vertexInd;
	}

	public void setGlobalPolygonColor(Color color) {
		m_globalPolygonColor = color;
	}

	/** The stand-in draws every polygon one pixel wide. */
	public void setPolygonSize(int ind, double size) {
	}

	/** The stand-in draws every polygon one pixel wide. */
	public void showPolygonSizes(boolean flag) {
	}

	/** Shows an arrow head at the last vertex of each polygon. */
	public void showPolygonEndArrow(boolean flag) {
		m_showPolygonEndArrow = flag;
	}

	/** Draws the polygons, with their end arrows where shown, then the vertices. */
	public void paint(Graphics2D g, PvDisplay display) {
		g.setColor(m_globalPolygonColor);
		for (int[] polygon : m_polygon) {
			double[] from = null, to = null;
			for (int v : polygon) {
				from = to;
				to = display.project(m_vertex[v]);
				if (from != null)
					g.drawLine((int) from[0], (int) from[1], (int) to[0], (int) to[1]);
			}
			double length = from == null ? 0 : Math.hypot(to[0] - from[0], to[1] - from[1]);
			if (m_showPolygonEndArrow && length > 0) {
				double ux = (to[0] - from[0]) / length, uy = (to[1] - from[1]) / length;
				for (int side = -1; side <= 1; side += 2)
					g.drawLine((int) to[0], (int) to[1],
						(int) (to[0] - 10 * ux - 5 * side * uy), (int) (to[1] - 10 * uy + 5 * side * ux));
			}
		}
		super.paint(g, display);
	}
}

// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.geom;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jv.project.PgJvxSrc;
import jv.viewer.PvDisplay;

/**
 * A surface of elements (faces), each a list of vertex indices going round it.
 */
public class PgElementSet extends PgPointSet {
	protected int[][] m_element = new int[0][];
	protected int[][] m_neighbour = new int[0][];
	protected Color m_globalElementColor = new Color(170, 190, 230);
	protected Color m_globalEdgeColor = Color.BLACK;
	protected boolean m_showElements = true;
	protected boolean m_showEdges = false;
	protected double m_transparency = 0.0;
	protected boolean m_showTransparency = false;

	public PgElementSet(int dim) {
		super(dim);
	}

	/** Copies the vertices and elements of the source into this set. */
	public void setJvx(PgJvxSrc src) {
		setNumVertices(0);
		setNumVertices(src.getNumVertices());
		for (int i = 0; i < src.getNumVertices(); i++)
			setVertex(i, src.getVertex(i).m_data.clone());
		setNumElements(src.getNumElements());
		for (int i = 0; i < src.getNumElements(); i++)
			setElement(i, src.getElement(i).clone());
	}

	public int getNumElements() {
		return m_element.length;
	}

	public void setNumElements(int num) {
		m_element = Arrays.copyOf(m_element, num);
	}

	public int[] getElement(int ind) {
		return m_element[ind];
	}

	public void setElement(int ind, int... vertexInd) {
		m_element[ind] = vertexInd;
	}

	/**
	 * Finds for each edge of each element, the edge from its vertex j to vertex j+1, the other
	 * element that shares it, or -1 where none does.
	 */
	public void makeNeighbour() {
		m_neighbour = new int[m_element.length][];
		Map<Long, int[]> edges = new HashMap<Long, int[]>();
		long num = getNumVertices();
		for (int e = 0; e < m_element.length; e++) {
			int[] el = m_element[e];
			m_neighbour[e] = new int[el.length];
			Arrays.fill(m_neighbour[e], -1);
			for (int j = 0; j < el.length; j++) {
				int a = el[j], b = el[(j + 1) % el.length];
				int[] other = edges.putIfAbsent(Math.min(a, b) * num + Math.max(a, b), new int[] {e, j});
				if (other != null) {
					m_neighbour[e][j] = other[0];
					m_neighbour[other[0]][other[1]] = e;
				}
			}
		}
	}

	/** Ends the building of the set; the stand-in's arrays have their sizes already. */
	public void close() {
	}

	public void setGlobalElementColor(Color color) {
		m_globalElementColor = color;
	}

	public void setGlobalEdgeColor(Color color) {
		m_globalEdgeColor = color;
	}

	public void showElements(boolean flag) {
		m_showElements = flag;
	}

	public void showEdges(boolean flag) {
		m_showEdges = flag;
	}

	/** The stand-in fills every element in the global element colour. */
	public void showElementColors(boolean flag) {
	}

	/** 0 is opaque, 1 invisible. */
	public void setTransparency(double transparency) {
		m_transparency = transparency;
	}

	public void showTransparency(boolean flag) {
		m_showTransparency = flag;
	}

	/** Draws the elements from the farthest to the nearest, then the vertices. */
	public void paint(Graphics2D g, PvDisplay display) {
		final double[][] p = new double[m_vertex.length][];
		for (int i = 0; i < p.length; i++)
			p[i] = display.project(m_vertex[i]);
		final double[] depth = new double[m_element.length];
		Integer[] order = new Integer[m_element.length];
		for (int e = 0; e < order.length; e++) {
			order[e] = e;
			for (int v : m_element[e])
				depth[e] += p[v][2] / m_element[e].length;
		}
		Arrays.sort(order, (a, b) -> Double.compare(depth[a], depth[b]));
		Color fill = m_globalElementColor;
		if (m_showTransparency)
			fill = new Color(fill.getRed(), fill.getGreen(), fill.getBlue(),
				(int) Math.round(255 * (1 - m_transparency)));
		for (int e : order) {
			Polygon face = new Polygon();
			for (int v : m_element[e])
				face.addPoint((int) Math.round(p[v][0]), (int) Math.round(p[v][1]));
			if (m_showElements) {
				g.setColor(fill);
				g.fillPolygon(face);
			}
			if (m_showEdges) {
				g.setColor(m_globalEdgeColor);
				g.drawPolygon(face);
			}
		}
		super.paint(g, display);
	}
}

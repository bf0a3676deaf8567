// Stand-in for the 3D geometry viewer library, which no registry serves: a plain drawing of the
// geometries in one fixed orthographic view, without rotation, lighting or depth buffer.
package jv.viewer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import jv.geom.PgPointSet;
import jv.project.PjProject;
import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;

/**
 * Draws the geometries of the selected project, seen from a fixed direction with y upwards.
 */
public class PvDisplay extends Canvas implements PvDisplayIf {
	private static final double AZIMUTH = Math.toRadians(-30), ELEVATION = Math.toRadians(20);
	private PjProject m_project;
	private boolean m_zBuffer;
	/** Bounds of the view that fit found: minimum and maximum of x, then of y. */
	private double[] m_bounds;
	private double m_scale, m_centreX, m_centreY;

	public PvDisplay() {
		setBackground(Color.WHITE);
	}

	public void setProject(PjProject project) {
		m_project = project;
		repaint();
	}

	/** Kept only: the stand-in draws elements from the farthest to the nearest. */
	public void setEnabledZBuffer(boolean flag) {
		m_zBuffer = flag;
	}

	public void setBackgroundColor(Color color) {
		setBackground(color);
		repaint();
	}

	public void fit() {
		double[] b = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
		m_bounds = new double[] {-1, 1, -1, 1};
		if (m_project != null)
			for (PgPointSet geom : m_project.getGeometries())
				for (int i = 0; i < geom.getNumVertices(); i++) {
					double[] p = view(geom.getVertex(i));
					b[0] = Math.min(b[0], p[0]);
					b[1] = Math.max(b[1], p[0]);
					b[2] = Math.min(b[2], p[1]);
					b[3] = Math.max(b[3], p[1]);
				}
		if (b[0] <= b[1])
			m_bounds = b;
		repaint();
	}

	/** The vertex turned to the view: x to the right, y upwards, and the depth towards the eye. */
	private static double[] view(PdVector v) {
		double x = v.getEntry(0), y = v.getEntry(1), z = v.getEntry(2);
		double x1 = x * Math.cos(AZIMUTH) + z * Math.sin(AZIMUTH);
		double z1 = -x * Math.sin(AZIMUTH) + z * Math.cos(AZIMUTH);
		return new double[] {x1, y * Math.cos(ELEVATION) - z1 * Math.sin(ELEVATION),
			y * Math.sin(ELEVATION) + z1 * Math.cos(ELEVATION)};
	}

	/** The vertex on the screen: pixel column, pixel row and depth towards the eye. */
	public double[] project(PdVector v) {
		double[] p = view(v);
		return new double[] {getWidth() / 2.0 + m_scale * (p[0] - m_centreX),
			getHeight() / 2.0 - m_scale * (p[1] - m_centreY), p[2]};
	}

	public void paint(Graphics g) {
		if (m_project == null)
			return;
		if (m_bounds == null)
			fit();
		double w = Math.max(m_bounds[1] - m_bounds[0], 1e-9), h = Math.max(m_bounds[3] - m_bounds[2], 1e-9);
		m_scale = 0.9 * Math.min(getWidth() / w, getHeight() / h);
		m_centreX = (m_bounds[0] + m_bounds[1]) / 2;
		m_centreY = (m_bounds[2] + m_bounds[3]) / 2;
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (PgPointSet geom : m_project.getGeometries())
			geom.paint(g2, this);
	}
}

// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.vecmath;

/**
 * A vector of doubles with an optional name, used for the vertices of a geometry.
 */
public class PdVector {
	/** The entries of the vector. */
	public double[] m_data;
	private String m_name;

	public PdVector(double... entries) {
		m_data = entries;
	}

	public double getEntry(int i) {
		return m_data[i];
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}
}

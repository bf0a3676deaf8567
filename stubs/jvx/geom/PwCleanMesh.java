// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jvx.geom;

import java.util.ArrayList;
import java.util.List;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;

/**
 * Cleaning of meshes.
 */
public class PwCleanMesh {
	/**
	 * Merges each vertex into the first one before it that lies closer than eps, and renumbers the
	 * elements to the vertices that are kept.
	 */
	public static void identifyVertices(PgElementSet geom, double eps) {
		int[] map = new int[geom.getNumVertices()];
		List<PdVector> kept = new ArrayList<PdVector>();
		for (int i = 0; i < map.length; i++) {
			PdVector v = geom.getVertex(i);
			map[i] = -1;
			for (int k = 0; k < kept.size() && map[i] < 0; k++) {
				double sum = 0;
				for (int c = 0; c < v.m_data.length; c++)
					sum += Math.pow(v.getEntry(c) - kept.get(k).getEntry(c), 2);
				if (Math.sqrt(sum) < eps)
					map[i] = k;
			}
			if (map[i] < 0) {
				map[i] = kept.size();
				kept.add(v);
			}
		}
		geom.setNumVertices(kept.size());
		for (int k = 0; k < kept.size(); k++)
			geom.setVertex(k, kept.get(k));
		for (int e = 0; e < geom.getNumElements(); e++) {
			int[] el = geom.getElement(e);
			for (int j = 0; j < el.length; j++)
				el[j] = map[el[j]];
		}
	}
}

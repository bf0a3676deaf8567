// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jvx.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jv.project.PgJvxSrc;

/**
 * Reads a mesh in the OFF format: an optional header line OFF, the numbers of vertices, faces and
 * edges, one line a vertex (x y z), then one line a face (the number of its vertices and their
 * indices; anything after them, such as a colour, is passed over). Text after # is a comment.
 */
public class PgOffLoader {
	private PgJvxSrc[] m_geometries;

	/** Reads the file into one geometry; a file that breaks the format throws an IOException. */
	public void load(BufferedReader in) throws IOException {
		List<String[]> lines = new ArrayList<String[]>();
		for (String line; (line = in.readLine()) != null; ) {
			int hash = line.indexOf('#');
			line = (hash < 0 ? line : line.substring(0, hash)).trim();
			if (lines.isEmpty() && line.startsWith("OFF"))
				line = line.substring(3).trim();
			if (!line.isEmpty())
				lines.add(line.split("\\s+"));
		}
		try {
			int numVertices = Integer.parseInt(lines.get(0)[0]);
			int numFaces = Integer.parseInt(lines.get(0)[1]);
			PgJvxSrc geom = new PgJvxSrc();
			geom.setNumVertices(numVertices);
			for (int i = 0; i < numVertices; i++) {
				String[] t = lines.get(1 + i);
				geom.setVertex(i, Double.parseDouble(t[0]), Double.parseDouble(t[1]), Double.parseDouble(t[2]));
			}
			geom.setNumElements(numFaces);
			for (int i = 0; i < numFaces; i++) {
				String[] t = lines.get(1 + numVertices + i);
				int[] face = new int[Integer.parseInt(t[0])];
				for (int j = 0; j < face.length; j++) {
					face[j] = Integer.parseInt(t[1 + j]);
					if (face[j] < 0 || face[j] >= numVertices)
						throw new IOException("OFF: face " + i + " names no vertex " + face[j]);
				}
				geom.setElement(i, face);
			}
			m_geometries = new PgJvxSrc[] {geom};
		} catch (RuntimeException e) {
			throw new IOException("OFF: not a valid file: " + e, e);
		}
	}

	/** The geometries that the last load read. */
	public PgJvxSrc[] getGeometries() {
		return m_geometries;
	}
}

/*
 * Loads an OFF file from the test resources into a fresh puzzle geometry and checks the vertex
 * count, faces and coordinates that result, then that a later load of a file that cannot be opened
 * keeps the first result.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Loading a puzzle file into the puzzle geometry. */
public class LoadOffFileTest {
	/**
	 * JUnit builds a new instance for each test method, so each test loads into its own PjTriplet,
	 * given the class-path root URL where the test resources lie.
	 */
	private final PjTriplet pj = new PjTriplet(getClass().getResource("/"), null, null, 2, 1, 5);

	private double[] vertex(int i) {
		return new double[] {pj.poly.getVertex(i).getEntry(0), pj.poly.getVertex(i).getEntry(1),
			pj.poly.getVertex(i).getEntry(2)};
	}

	@Test
	public void repeatedVerticesAreMergedIntoNeighboursThenYAndZShiftByAHalf() {
		pj.loadOffFile("repeated.off");
		assertEquals(4, pj.poly.getNumVertices());
		assertArrayEquals(new int[] {0, 1, 2}, pj.poly.getElement(0));
		assertArrayEquals(new int[] {0, 1, 3}, pj.poly.getElement(1));
		assertArrayEquals(new double[] {1, 2.5, 3.5}, vertex(0), 0);
		// Vertex 0 must match exactly, while vertex 3 is allowed 1e-12 for the floating-point
		// rounding its shifted coordinate carries.
		assertArrayEquals(new double[] {4, 5.5, 6.500001}, vertex(3), 1e-12);
	}

	@Test
	public void aFileThatCannotBeOpenedLeavesTheGeometryAsItWas() {
		pj.loadOffFile("repeated.off");
		pj.loadOffFile("missing.off");
		assertEquals(4, pj.poly.getNumVertices());
		assertArrayEquals(new double[] {1, 2.5, 3.5}, vertex(0), 0);
	}
}

/*
 * Checks the first screen of a started game: the window's bounds, the white display in the
 * applet's centre, the inspector's labels in the chosen idiom and the first puzzle's geometry. It
 * also checks that main throws NumberFormatException after opening its window when length is
 * missing. Last, it checks that a bare applet describes itself and draws its loading text without
 * any window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** Starting the game, and the applet's own surface. */
public class StartTest {

	@Test
	public void startOpensTheWindowWithTheInspectorInTheChosenLanguageAndTheFirstPuzzle() {
		Game game = new Game("level=2", "idiom=1", "length=5");
		// The finally block disposes the window even when an assertion fails.
		try {
			assertEquals(new Rectangle(220, 5, 800, 550), game.frame.getBounds());
			assertTrue(game.frame.isShowing());
			Component display = ((BorderLayout) game.applet.getLayout()).getLayoutComponent(BorderLayout.CENTER);
			// The centre slot holds the viewer's display, while Game finds the inspector in the
			// east slot.
			assertEquals(game.applet.m_viewer.getDisplay(), display);
			assertEquals(Color.WHITE, display.getBackground());

			PjTriplet_IP ip = game.ip;
			boolean titled = false;
			for (Component c : ip.getComponents())
				titled |= c instanceof Label && ip.title_trans[1].equals(((Label) c).getText());
			assertTrue(titled);
			assertEquals("Check My Answer!", ip.verifyButton.getLabel());
			assertEquals("Score: 0", ip.scoreLabel.getText());
			assertEquals("Visualization Options", ip.visualizationLabel.getText());
			assertEquals("Coordinate axes", ip.viewAxes.getLabel());
			assertEquals("Coordinate planes", ip.viewPlanes.getLabel());
			assertEquals("?", ip.letter1.getSelectedItem());

			PjTriplet pj = ip.m_pjTriplet;
			assertTrue(pj.fullpath.toString().endsWith("/" + game.puzzle().getFileName()));
			assertEquals(4, pj.poly.getNumVertices());
			assertTrue(pj.getGeometries().contains(pj.poly));
		} finally {
			game.close();
		}
	}

	@Test
	public void aMissingParameterStopsInitWithNumberFormatException() {
		try {
			// With no length argument, the window's parameter map has no value for it, and the
			// test expects the NumberFormatException from reading it to leave main.
			PaTriplet.main(new String[] {"level=2", "idiom=1"});
			fail("init ran without length");
		} catch (NumberFormatException expected) {
			// The window was opened before the exception, so it is found as the newest frame and
			// disposed here.
			Game.newestFrame().dispose();
		}
	}

	@Test
	public void appletSurfaceDescribesItselfAndPaintsTheLoadingText() {
		// The applet is built without a window or stub, since getAppletInfo, getParameterInfo and
		// paint are expected to need neither.
		PaTriplet applet = new PaTriplet();
		assertTrue(applet.getAppletInfo().startsWith("Nome: PaTriplet\r\n"));
		assertEquals(4, applet.getParameterInfo().length);
		assertEquals("Console", applet.getParameterInfo()[0][0]);

		BufferedImage image = new BufferedImage(300, 80, BufferedImage.TYPE_INT_RGB);
		applet.paint(image.getGraphics());
		int blue = 0;
		for (int x = 0; x < 300; x++)
			for (int y = 0; y < 80; y++)
				blue += image.getRGB(x, y) == Color.BLUE.getRGB() ? 1 : 0;
		// A new TYPE_INT_RGB image starts black, so more than 100 pure blue pixels are taken as
		// the loading text having been painted.
		assertTrue(blue > 100);
	}
}

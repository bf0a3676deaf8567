// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.object;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A window that runs an applet as a program. It gives the applet its stub and context: the
 * parameters are the program's arguments of the form name=value, and the code base is the folder
 * that the applet's class was loaded from. Closing the window ends the program.
 */
public class PsMainFrame extends Frame implements AppletStub, AppletContext {
	private final Applet m_applet;
	private final Map<String, String> m_parameters = new HashMap<String, String>();
	private final Map<String, InputStream> m_streams = new HashMap<String, InputStream>();

	public PsMainFrame(Applet applet, String[] args) {
		super(applet.getClass().getName());
		m_applet = applet;
		for (String arg : args) {
			int eq = arg.indexOf('=');
			if (eq > 0)
				m_parameters.put(arg.substring(0, eq), arg.substring(eq + 1));
		}
		applet.setStub(this);
		setLayout(new BorderLayout());
		add(applet, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				m_applet.stop();
				m_applet.destroy();
				dispose();
				System.exit(0);
			}
		});
	}

	// AppletStub

	public boolean isActive() {
		return isShowing();
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public URL getCodeBase() {
		return m_applet.getClass().getProtectionDomain().getCodeSource().getLocation();
	}

	public String getParameter(String name) {
		return m_parameters.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		m_applet.setSize(width, height);
	}

	// AppletContext

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return name.equals(m_applet.getName()) ? m_applet : null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList(m_applet));
	}

	/** No browser runs beside the window, so a document is not shown. */
	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream) {
		m_streams.put(key, stream);
	}

	public InputStream getStream(String key) {
		return m_streams.get(key);
	}

	public Iterator<String> getStreamKeys() {
		return m_streams.keySet().iterator();
	}
}

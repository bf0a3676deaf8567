// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.viewer;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Panel;
import java.util.ArrayList;
import java.util.List;

import jv.project.PjProject;
import jv.project.PjProject_IP;
import jv.project.PvDisplayIf;

/**
 * The viewer of an applet: it holds the projects, one display, and the inspector panel of the
 * selected project.
 */
public class PvViewer {
	private final Applet m_applet;
	private final Frame m_frame;
	private final PvDisplay m_display = new PvDisplay();
	private final List<PjProject> m_projects = new ArrayList<PjProject>();
	private PjProject m_project;
	private PjProject_IP m_panel;

	public PvViewer(Applet applet, Frame frame) {
		m_applet = applet;
		m_frame = frame;
	}

	public String getParameter(String name) {
		return m_applet.getParameter(name);
	}

	public void addProject(PjProject project) {
		m_projects.add(project);
	}

	/**
	 * Shows the project in the display, starts it, and makes its inspector: the class named as the
	 * project's class with _IP added, which is handed the project.
	 */
	public void selectProject(PjProject project) {
		m_project = project;
		project.setDisplay(m_display);
		m_display.setProject(project);
		project.start();
		try {
			m_panel = (PjProject_IP) Class.forName(project.getClass().getName() + "_IP")
				.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no inspector for " + project.getClass().getName(), e);
		}
		m_panel.setParent(project);
	}

	public PvDisplayIf getDisplay() {
		return m_display;
	}

	/** The stand-in has one panel, the selected project's inspector, whatever the number asked. */
	public Panel getPanel(int type) {
		return m_panel;
	}

	public void showPanel(int type) {
		m_panel.setVisible(true);
		m_panel.validate();
	}

	public void start() {
		if (m_project != null)
			m_project.update(m_project);
	}

	/** Nothing of the stand-in runs in the background, so there is nothing to stop. */
	public void stop() {
	}

	public void destroy() {
		m_projects.clear();
		if (m_frame != null)
			m_frame.dispose();
	}
}

// Stand-in for the 3D geometry viewer library, which no registry serves: only what the game calls.
package jv.object;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * A panel that lays its children out in one column, each as wide as the panel, unless another
 * layout is set.
 */
public class PsPanel extends Panel {
	private final GridBagConstraints m_row = new GridBagConstraints();
	private Label m_title;

	public PsPanel() {
		setLayout(new GridBagLayout());
		m_row.gridx = 0;
		m_row.weightx = 1.0;
		m_row.fill = GridBagConstraints.HORIZONTAL;
	}

	/** Puts a child added without constraints on a row of its own below the others. */
	protected void addImpl(Component comp, Object constraints, int index) {
		if (constraints == null && getLayout() instanceof GridBagLayout)
			constraints = m_row;
		super.addImpl(comp, constraints, index);
	}

	/** Adds the panel's title, a bold centred label. */
	public void addTitle(String title) {
		m_title = new Label(title, Label.CENTER);
		m_title.setFont(new Font("Dialog", Font.BOLD, 14));
		add(m_title);
	}

	public void setTitle(String title) {
		m_title.setText(title);
	}

	/** Adds a horizontal line of the given thickness in pixels. */
	public void addLine(final int thickness) {
		Canvas line = new Canvas() {
			public Dimension getPreferredSize() {
				return new Dimension(1, thickness);
			}
		};
		line.setBackground(Color.GRAY);
		add(line);
	}
}

/*
 * Starts the Trip-Lets viewer, either as an applet or as a standalone window through main. init
 * builds the JavaView viewer and loads the two answer sounds from the codebase. It then reads the
 * level, idiom and length parameters and passes all of them to a new PjTriplet project, which it
 * adds and selects. Finally it places the viewer's display in the center and a control panel on
 * the east. start, stop and destroy forward the applet lifecycle to the viewer, so init has to run
 * before any of them.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;

import jv.object.PsConfig;
import jv.object.PsMainFrame;
import jv.project.PvDisplayIf;
import jv.viewer.PvViewer;

public class PaTriplet extends Applet {

  // Instance variables

    public   Frame                   m_frame = null;
    /**
     * Created in init and used by every lifecycle method. It also supplies the parameters that
     * init reads.
     */
    protected PvViewer               m_viewer;

	
	/*Objetos de áudio*/
	protected URL rightAnswerSound;
	protected URL wrongAnswerSound;

	protected AudioClip rightAnswerSoundData = null;
	protected AudioClip wrongAnswerSoundData = null;


  // Parameter information

    protected String m_parm[][] = {
		{"Console", "String",  "Hide",    "Show/Hide VGP-console for debugging"},
		{"Control", "String",  "Hide",    "Show/Hide control panel"            },
		{"Frame",   "String",  "Hide",    "Show/Hide frame around applet"      },
		{"Panel",   "String",  "Project", "Name of initial panel if control panel is showing" },
    };

    /**
     * Each row follows the Applet convention of name, type, default value and description.
     */
    public String[][] getParameterInfo() {
		return m_parm;
    }


  // Applet information
    public String getAppletInfo() {
		return "Nome: " + getClass().getName() + "\r\n" +
	    "Autores: " + "Ana Souza e Pedro Lima" + "\r\n" +
	    "Versão: " + "1.00" + "\r\n" +
	    "Trip-Lets" + "\r\n";
    }

  	// Initialize app
    public void init() {
		// Create viewer
		m_viewer = new PvViewer(this, m_frame);
		
		// Load Sound
		
		try
		{
			rightAnswerSound = new URL(getCodeBase(), "sound_tns_echobel.wav");
		}
		catch(MalformedURLException mue)
		{
			rightAnswerSound = null;
		}
		// The null checks skip loading when the URL could not be built and keep a clip that is
		// already loaded. When the URL is missing, PjTriplet receives a null clip.
		if ( (rightAnswerSound!=null) && (rightAnswerSoundData==null) ) 
			rightAnswerSoundData = getAudioClip(rightAnswerSound);
			
			
		try
		{
			wrongAnswerSound = new URL(getCodeBase(), "sound_tns_ding.wav");
		}
		catch(MalformedURLException mue)
		{
			wrongAnswerSound = null;
		}
		
		if ( (wrongAnswerSound!=null) && (wrongAnswerSoundData==null) ) 
			wrongAnswerSoundData = getAudioClip(wrongAnswerSound);
		
		
		// Each of these parameters must be an integer string. Otherwise Integer.valueOf throws
		// NumberFormatException and init stops before the project is added.
		int level = Integer.valueOf( m_viewer.getParameter("level") ).intValue();
		int idiom = Integer.valueOf( m_viewer.getParameter("idiom") ).intValue();
		int length = Integer.valueOf( m_viewer.getParameter("length") ).intValue();

		// The sounds are loaded first because the project takes the finished clips in its
		// constructor.
		PjTriplet pj = new PjTriplet(this.getCodeBase(), rightAnswerSoundData, wrongAnswerSoundData, level, idiom, length); 
		m_viewer.addProject(pj);
		m_viewer.selectProject(pj);
		
		// Create layout
		setLayout(new BorderLayout());

		PvDisplayIf display = m_viewer.getDisplay();
		// The z-buffer draws nearer surfaces over farther ones, and fit sizes the view to the
		// project's geometry.
		display.setEnabledZBuffer(true);
		display.setBackgroundColor(Color.WHITE);
		display.fit();
		add((Component) display, BorderLayout.CENTER );
		add(m_viewer.getPanel(10), BorderLayout.EAST );
		validate();
		m_viewer.showPanel(13);
    }

  // Create main frame
    public static void main(String args[]) {
        PaTriplet applet = new PaTriplet();
        Frame main = new PsMainFrame(applet, args);
        main.pack();
        // m_frame has to be set before init, because init passes it to the PvViewer constructor.
        applet.m_frame = main;
        applet.init();
        applet.start();
        main.setBounds(new Rectangle(220, 5, 800, 550));
        main.setVisible(true);
    }

    /**
     * Draws a loading notice with the library version. Once init has added the display component,
     * that component fills the center of the layout.
     */
    public void paint(Graphics g) {
		g.setColor(Color.blue);
		g.drawString("Geometry Browser, Version "+PsConfig.getVersion(), 20, 40);
		g.drawString("Loading Projects ...", 20, 60);
    }

  // Destroy application
    public void destroy() {
		m_viewer.destroy();
    }

  // Starts execution of applet
    public void start() {
		m_viewer.start();
    }

  // Stops execution of applet
    public void stop() {
		m_viewer.stop();
    }
}

/*
 * Holds the 3D scene for the Trip-Lets project: a mesh filled from an OFF file, blue labelled
 * coordinate axes and three translucent orange planes through the origin. The axes and planes are
 * sized by a cube from -9 to 9 on each axis. The constructor stores the codebase, sound clips and
 * preference values, and init then builds the axes, the planes and an empty mesh. start registers
 * that mesh with the project, and loadOffFile later reads a file relative to the codebase into the
 * same mesh object in place. A malformed URL or an IOException is printed to standard output
 * instead of being thrown.
 */
import java.applet.AudioClip;
import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import jv.geom.PgElementSet;
import jv.geom.PgPolygonSet;
import jv.object.PsDebug;
import jv.project.PgJvxSrc;
import jv.project.PjProject;
import jv.vecmath.PdVector;

import jvx.geom.PwCleanMesh;
import jvx.loader.PgOffLoader;

//	Project for the Trip-Lets App
public class PjTriplet extends PjProject {

	// Instance Variables
	// axes1 = xyz axes
	protected PgElementSet poly;
	/**
	 * Base URL that loadOffFile puts in front of every file name.
	 */
	protected URL codebase;
	/**
	 * Last URL built by loadOffFile, set before its stream is opened.
	 */
	protected URL fullpath;
	/**
	 * Display flags applied to the mesh each time an OFF file is loaded.
	 */
	protected boolean showVertices = false;
	protected boolean showEdges = false;
	protected boolean showElements = true;
	
	/*Definição das dimensões do cubo onde a trilha será desenvolvida*/
	protected double x_min = -9;
	protected double x_max = 9;
	protected double y_min = -9;
	protected double y_max = 9;
	protected double z_min = -9;
	protected double z_max = 9;
	
	/*Eixos coordenados xyz*/
	protected PgPolygonSet axes1;
	
	/**
	 * Each plane is one quadrilateral through the origin, perpendicular to its axis and spanning
	 * the cube's other two ranges.
	 */
	protected PgElementSet m_xplane;
	protected PgElementSet m_yplane;
	protected PgElementSet m_zplane;
	
	/*Objetos de áudio*/	
	protected AudioClip rightAnswerSoundData;
	protected AudioClip wrongAnswerSoundData;
	
	/*Objetos do preferences*/
	protected int level; /*A definir*/
	/**
	 * Preference values from the applet parameters, stored unchanged.
	 */
	protected int idiom;
	protected int length;
	
	/**
	* The geometry project constructor.
	*/
	public PjTriplet(URL codebase, AudioClip rightAnswerSoundData, AudioClip wrongAnswerSoundData, int level, int idiom, int length) {
		super("Triplet Applet");
		this.codebase = codebase;
	
		this.rightAnswerSoundData = rightAnswerSoundData;
		this.wrongAnswerSoundData = wrongAnswerSoundData;
		this.level = level;
		this.idiom = idiom;
		this.length = length;

		// init runs here only for an exact PjTriplet, so a subclass must call init itself once its
		// own fields are ready.
		if (getClass() == PjTriplet.class)
			init();
	}
	
	
	public void init() {
		// Empty three-dimensional mesh that loadOffFile fills later.
		poly = new PgElementSet(3);
		
		//Eixos de 18 de lado
		axes1 = new PgPolygonSet(3);
		// Vertices 0 to 2 are the negative ends and 3 to 5 the positive ends. Polygon k therefore
		// joins vertex k to vertex k+3; for example, polygon 0 runs from (-9,0,0) to (9,0,0).
		axes1.setNumVertices(6);
		axes1.setNumPolygons(3); 
		axes1.setVertex(0, new PdVector(x_min, 0, 0));
		axes1.setVertex(1, new PdVector(0, y_min, 0));
		axes1.setVertex(2, new PdVector(0, 0, z_min));
		axes1.setVertex(3, new PdVector(x_max, 0, 0));
		axes1.setVertex(4, new PdVector(0, y_max, 0));
		axes1.setVertex(5, new PdVector(0, 0, z_max));
		// Only the positive ends get the x, y and z labels, matching where the end arrows point.
		axes1.getVertex(0).setName("");
		axes1.getVertex(1).setName("");
		axes1.getVertex(2).setName("");
		axes1.getVertex(3).setName("x");
		axes1.getVertex(4).setName("y");
		axes1.getVertex(5).setName("z");
		axes1.showVertexLabels(true);
		axes1.setPolygon(0, 0, 3);
		axes1.setPolygon(1, 1, 4);
		axes1.setPolygon(2, 2, 5);
		axes1.setGlobalPolygonColor(Color.BLUE);
		axes1.setGlobalVertexColor(Color.BLUE);
		axes1.setPolygonSize(0, 0.5);
		axes1.setPolygonSize(1, 0.5);
		axes1.setPolygonSize(2, 0.5);
		axes1.showPolygonSizes(true);
		axes1.showPolygonEndArrow(true);
		
		//TODO: Fazer um for getRows getColumns
		//		setElements
		m_xplane = new PgElementSet(3);
		m_xplane.setName("Cutting plane x = k");
		m_xplane.setNumElements(1);
		m_xplane.setNumVertices(4);
		m_xplane.setVertex(0, new PdVector(  0, y_min, z_min));
		m_xplane.setVertex(1, new PdVector(  0, y_max, z_min));
		m_xplane.setVertex(2, new PdVector(  0, y_max, z_max));
		m_xplane.setVertex(3, new PdVector(  0, y_min, z_max));
		// The vertices go around the square in order, (0,-9,-9), (0,9,-9), (0,9,9), (0,-9,9), so
		// the single element is a closed quad.
		m_xplane.setElement(0, 0, 1, 2, 3);
		
		m_yplane = new PgElementSet(3);
		m_yplane.setName("Cutting plane y = k");
		m_yplane.setNumElements(1);
		m_yplane.setNumVertices(4);
		m_yplane.setVertex(0, new PdVector( x_min,   0, z_min));
		m_yplane.setVertex(1, new PdVector( x_max,   0, z_min));
		m_yplane.setVertex(2, new PdVector( x_max,   0, z_max));
		m_yplane.setVertex(3, new PdVector( x_min,   0, z_max));
		m_yplane.setElement(0, 0, 1, 2, 3);
		
		m_zplane = new PgElementSet(3);
		m_zplane.setName("Cutting plane z = k");
		m_zplane.setNumElements(1);
		m_zplane.setNumVertices(4);
		m_zplane.setVertex(0, new PdVector( x_min, y_min, 0));
		m_zplane.setVertex(1, new PdVector( x_max, y_min, 0));
		m_zplane.setVertex(2, new PdVector( x_max, y_max, 0));
		m_zplane.setVertex(3, new PdVector( x_min, y_max, 0));
		m_zplane.setElement(0, 0, 1, 2, 3);
		
		// A transparency of 0.7 takes effect only because showTransparency is switched on as well.
		m_xplane.setTransparency( 0.7);
		m_xplane.showTransparency( true);
		m_xplane.setGlobalElementColor( Color.ORANGE);	
		
		m_yplane.setTransparency( 0.7);
		m_yplane.showTransparency( true);
		m_yplane.setGlobalElementColor( Color.ORANGE);
		
		m_zplane.setTransparency( 0.7);
		m_zplane.showTransparency( true);
		m_zplane.setGlobalElementColor( Color.ORANGE);
	
	}
	
	/**
	 * The mesh is added while still empty. loadOffFile later refills this same object, so no
	 * second add is needed.
	 */
	public void start() { 
		addGeometry(poly);
		update(this);
	}
	
	/**
	* The update listener of the geometry browser.
	* Updates the geometry browser views if the data has changed, e.g. new geometries,
	* apperance, camera.
	*/
	public boolean update(Object event) {
		// get events
		if (event == null)
			return true;
		
		return super.update(event);
	}
	
	public void loadOffFile(String filename) {
		// The name is appended as plain text, so a codebase of .../app/ with cube.off gives
		// .../app/cube.off.
		String fullpath = codebase.toExternalForm() + filename;
		PgOffLoader offloader = new PgOffLoader();
		
		try {
			// Obtaining InputStream from OFF file.
    		this.fullpath = new URL(fullpath);
        	InputStream input = this.fullpath.openStream();
	
        	// Wrapping our InputStream with an InputStreamReader
	        BufferedReader ibuff = new BufferedReader(new InputStreamReader(input));
    	
   			if (ibuff == null) {
	        	PsDebug.warning("could not open file  "+fullpath+"...");
    	    	System.out.println("could not open file  "+fullpath+"...");
        	} else {
        		try {
        			// The finally block closes the reader whether or not the load throws.
        			offloader.load(ibuff);
        		} finally {
        			ibuff.close();
        		}
        
		       	PgJvxSrc[] geoms = offloader.getGeometries();
			
				// Only the first geometry in the file is used.
				poly.setJvx( geoms[0]);
				poly.showVertices( showVertices);
				poly.showElementColors(true);
				poly.showElements( showElements);
			 	poly.showEdges( showEdges);
				poly.showVertexOutline(true);
				poly.setGlobalEdgeColor(Color.BLACK);
				poly.setGlobalVertexColor(Color.WHITE);
			    poly.showVertexColors(true);
   				// Merges vertices closer than 1e-10 before neighbours are computed, so shared
   				// corners count as one vertex.
   				PwCleanMesh.identifyVertices(poly, 1.e-10);
				poly.makeNeighbour();

			    poly.close();
			    
			  
			    // Shifts every vertex by half a unit in y and z after the mesh is built, keeping
			    // x; for example, (1, 2, 3) becomes (1, 2.5, 3.5).
			    for (int i = 0; i < poly.getNumVertices(); i++)	{
			    	double x_vertex = poly.getVertex(i).getEntry(0); 	/*axis-x*/
			    	double y_vertex = poly.getVertex(i).getEntry(1);	/*axis-y*/
			    	double z_vertex = poly.getVertex(i).getEntry(2);	/*axis-z*/
								
					poly.setVertex( i, x_vertex, y_vertex + 0.5, z_vertex + 0.5);		
		    	}
        	}
		} catch (MalformedURLException murle) {
    		System.out.println(murle.toString());
    	} catch (IOException ioe) {
       		System.out.println(ioe.toString());
       	}
       	
       	
   	}
 }

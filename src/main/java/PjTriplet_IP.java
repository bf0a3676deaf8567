/*
 * Runs a three-letter word puzzle. The player sees a geometry loaded from a .off file, picks three
 * letters from choice lists and presses a button to check whether they spell one of the words
 * accepted for that shape. The constructor lays out the widgets with Portuguese texts. setParent
 * must run before any event is handled: it reads level, idiom and puzzle count from the PjTriplet
 * application, fills the word table for the level, shuffles the play order and loads the first
 * shape. actionPerformed then scores each answer, steps through the shuffled order and, after the
 * last puzzle, replaces the panel with a log of attempts, sharing idx, score, number_of_trials and
 * the log arrays. itemStateChanged adds or removes axes and planes in the application's scene, and
 * those checkbox states lower the points a correct answer earns.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.project.PjProject_IP;

/**
 * Inspector panel tied to one PjTriplet. It is its own ActionListener for verifyButton and its own
 * ItemListener for the two checkboxes, so both handlers arrive on the AWT event thread and read
 * and write the same game counters one after the other, with no locking.
 */
public class PjTriplet_IP extends PjProject_IP
                          implements ActionListener, ItemListener
{
	/**
	 * The application is a triplet.
	 */
    	protected PjTriplet m_pjTriplet;

	/**
	 * Panel with letter choice lists from which the user selects the answer.
	 */
    	protected PsPanel lettersPanel;

	/**
	 * Choice list with the possible values for the letters (from A to Z).
	 */
    	protected Choice letter1;
    	/**
    	 * Second letter of the answer. actionPerformed joins letter1, letter2 and letter3 in that
    	 * order, so picking E, L, A gives "ELA", which is accepted only where the current
    	 * triplet's word list holds exactly that spelling.
    	 */
    	protected Choice letter2;
    	/**
    	 * Third letter. Its key listener hands focus to verifyButton, so after three letter keys
    	 * typed in a row the button has the focus.
    	 */
    	protected Choice letter3;

	/**
	 * Button to verify the answer selected by the user.
	 */
    	protected Button verifyButton;

	/**
	 * Total number of triplets in each level of the game.
	 */
    	protected int[] number_of_triplets = {75, 100, 102, 110};

	/**
	 * Collection of triplets of one level of the game.
	 */
    	protected Triplet[] triplet;

	/**
	 * Index to navigate among the triplets of one level (puzzle).
	 */
    	protected int idx = 0;

	/**
	 * Current score of the player.
	 */
    	protected int score = 0;
	
	/**
	 * Label with the current score of the player.
	 */
    	protected Label scoreLabel;

	/**
	 * Label to display the result in each step of the game.
	 */
    	protected Label messageLabel;

	/**
	 * Label that describes the group of options to visualize the letters.
	 */
    	protected Label visualizationLabel;

	/**
	 * Array that contain shuffled numbers corresponding to the set of triplets.
	 */
    	protected int[] shuffle;

	/**
	 * Option bar selection to view coordinate axes in the triplet puzzle.
	 */
	protected Checkbox viewAxes;

	/**
	 * Option bar selection to view coordinate planes in the triplet puzzle.
	 */
	protected Checkbox viewPlanes;

	/**
	 * Label used for debugging purpose.
	 */
	protected Label debugLabel;

	/**
	 * Variable to count the number of failures.
	 *
	 * When the maximum number of trials is reached the right answer is showed.
	 * The number of trials counts for the final score.
	 */
    	protected int number_of_trials = 0;

	/** 
	 * Maximum number of trials allowed for each level (or puzzle).
	 *
	 * When the maximum number of trials is reached the right answer is showed.
	 * The number of trials counts for the final score.
	 */
    	protected int max_number_of_trials = 5;

	/**
	 * Flag to determine if the answer is correct or not.
	 *
	 * It is set in actionPerformed to true if the answer is right.
	 * It is set to false if it is not the correct answer.
	 */
    	protected boolean correct_answer = false;

	/**
	 * Four levels of difficult.
	 *
	 * Level 0: 75 Brazilian words,
	 * Level 1: the 75 Brazilian words plus 25 abbreviations used in Brazil,
	 * Level 2: 102 English words,
	 * Level 3: 110 Spanish words
	 */
    	protected int level = 0;

	/**
	 * Language of the interface: 0 Portuguese, 1 English, 2 Spanish.
	 */
    	protected int idiom = 0;

	/**
	 * The number of triplets and the length used to register log information.
	 */
    	protected int length;

	/**
	 * Text area listing the trip-lets tried, shown at the end of the game.
	 */
    	protected TextArea log;
	/**
	 * Number of wrong attempts for each solved puzzle, indexed by play position 0..length-1 rather
	 * than by triplet index. It is written only when a puzzle is solved, at position idx-1 after
	 * idx has been advanced, and the end-of-game listing reads it.
	 */
	protected int[] log_trials;
    	/**
    	 * Last answer submitted at each play position. Every press of the button overwrites it, so
    	 * once a puzzle is solved it holds the accepted spelling that ended it.
    	 */
    	protected String[] log_triplets;

	/**
	 * These KeyListeners are to change the focus when the user press any key;
	 */
	protected KeyListener internalKeyListener1;
	/**
	 * Listeners 1 and 2 pass focus to the next choice list, and listener 3 passes it to
	 * verifyButton. All three are created in setParent, after the choice lists they refer to
	 * exist.
	 */
	protected KeyListener internalKeyListener2;
	/**
	 * Kept in fields, so each listener object stays reachable from the panel after it is attached
	 * to its choice list.
	 */
	protected KeyListener internalKeyListener3;

	/**
	 * These are arrays with phrases used in interface in three languages:
	 * Portuguese, English and Spanish.
	 */
    	protected String[] title_trans = {	"Trip-Lets usando Palavras do Dicionário",
						"Trip-Lets using Dictionary's Words",
						"Trip-Lets usando Palabras del Diccionário"};
    	/**
    	 * Every *_trans array holds Portuguese, English and Spanish at indices 0, 1 and 2 and is
    	 * read with idiom. An idiom outside 0..2 therefore raises ArrayIndexOutOfBoundsException
    	 * at the first lookup in setParent.
    	 */
    	protected String[] verify_trans = {	"Acertei?",
						"Check My Answer!",
						"¿Acerté?"};
    	/**
    	 * Prefix for the score label; the number is appended directly, so "Score: " + 7 gives
    	 * "Score: 7".
    	 */
    	protected String[] score_trans = {	"Pontuação: ",
						"Score: ",
						"Puntuación: "};
    	protected String[] visualization_trans = {"Opções de Visualização",
						  "Visualization Options",
						  "Opciones de Visualización"};
    	/**
    	 * The constructor labels the checkboxes with index 0, and setParent swaps in the entry for
    	 * the chosen idiom.
    	 */
    	protected String[] axes_trans = {	"Eixos coordenados",
						"Coordinate axes",
						"Ejes coordenados"};
    	protected String[] planes_trans = {	"Planos coordenados",
						"Coordinate planes",
						"Planos coordenados"};
    	/**
    	 * Shown once idx reaches length, just before the panel content is replaced by the final
    	 * log.
    	 */
    	protected String[] end_of_the_game_trans = {"Fim de jogo! Parabéns!",
						    "End of the game! Congratulations!",
						    "¡Fin del juego! ¡Felicidades!"};
    	/**
    	 * Followed by the next puzzle number, the word for "of" and length. In English with length
    	 * 10, after the first puzzle is solved, the label reads "Congratulations! Now, try the
    	 * puzzle 2 of 10!".
    	 */
    	protected String[] success_trans = {	"Parabéns! Tente agora o desafio de número ",
						"Congratulations! Now, try the puzzle ",
						"¡Felicidades! Ahora, intente con el desafío "};
    	/**
    	 * Used instead of success_trans when the puzzle was solved only after the reveal, that is
    	 * when number_of_trials had already reached max_number_of_trials.
    	 */
    	protected String[] next_trans = {	"Tente agora o desafio de número ",
						"Now, try the puzzle ",
						"Ahora intente con el desafío "};
    	/**
    	 * Shown from the third wrong attempt on a puzzle. The first two wrong attempts show
    	 * failure_trans, because the count is tested before it is incremented.
    	 */
    	protected String[] advice_trans = {	"Lembre-se de colocar as letras na ordem correta!",
						"Remember to put the letters in the correct order!",
						"¡Recuerde colocar las letras en el orden correcto!"};
    	protected String[] failure_trans = {	"Ainda não! Tente outra vez!",
						"Not yet! Try again!",
						"¡Incorrecto! Intente de nuevo"};
    	/**
    	 * Prefix used when the revealed triplet has more than one accepted word; answer_trans is
    	 * used when it has exactly one.
    	 */
    	protected String[] answers_trans = {	"Respostas possíveis: ",
						"Possible answers: ",
						"Posibles respuestas: "};
    	protected String[] answer_trans = {	"Resposta: ",
						"Answer: ",
						"Respuesta: "};
    	/**
    	 * Joins the puzzle number and length in the progress messages.
    	 */
    	protected String[] of_trans = {		"de",
						"of",
						"de"};
	/**
	 * Heading placed above the end-of-game TextArea.
	 */
	protected String[] log_trans = {	"Aqui estão as trip-lets que você tentou:",
						"Here are the trip-lets you've tried:",
						"Estas son las palabras que se han tratado:"};
	/**
	 * Singular form, chosen in the log when the count of wrong attempts is exactly 1.
	 */
	protected String[] trial_trans = {	"tentativa",
						"tryout",
						"intento"};
	/**
	 * Plural form, chosen when the count is above 1.
	 */
	protected String[] trials_trans = {	"tentativas",
						"tryouts",
						"intentos"};
	/**
	 * Replaces both count forms when a puzzle was solved with no wrong attempt, that is when the
	 * count is 0.
	 */
	protected String[] hit_trans = {	"acertou de primeira",
						"direct hit",
						"acertó de primera"};

	/**
	 * Builds the inspector with index 0 texts, because level and idiom are unknown until setParent
	 * runs. The letter choice lists are created only in setParent, so lettersPanel stays empty
	 * here. The blank labels add spacing rows between widgets.
	 */
	public PjTriplet_IP()
	{
		addTitle(title_trans[0]);
		add(new Label(" "));

		// First show user the panel with choices to select a triplet-let.
		lettersPanel = new PsPanel();
		// Added now so it holds its place near the top of the layout; setParent fills it with the
		// three choice lists later.
		add(lettersPanel);

		add(new Label(" "));

		// Add a button to verify the user's answer.
		verifyButton = new Button(verify_trans[0]);
		// The panel itself handles the click, but actionPerformed ignores it until setParent has
		// set m_pjTriplet.
		verifyButton.addActionListener(this);
		add(verifyButton);

		add(new Label(" "));

		// Add a label to show the current score.
		scoreLabel = new Label(score_trans[0] + score, Label.CENTER);
		// Its text is rebuilt from score_trans[idiom] + score after every checked answer.
		add(scoreLabel);

		add(new Label(" "));

		// Add a label to show a message.
		messageLabel = new Label(" ", Label.CENTER);
		// One label carries every feedback message. Its foreground switches between red for wrong
		// answers and blue for progress, reveals and the end of the game.
		add(messageLabel);

		add(new Label(" "));

		// Add a label to describe the visualization options.
		addLine(1);
		// Heading for the checkbox row; setParent replaces its text with the entry for the chosen
		// idiom.
		visualizationLabel = new Label(visualization_trans[0], Label.CENTER);
		visualizationLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
		add(visualizationLabel);

		add(new Label(" "));

		// Choices to change visualization of the letter.
		Panel visualizationOptions = new Panel();
		// One row, two columns: axes on the left, planes on the right.
		visualizationOptions.setLayout(new GridLayout(1, 2));
		viewAxes = new Checkbox(axes_trans[0]);
		viewAxes.addItemListener(this);
		// Both boxes start unchecked, so until the player ticks one, a correct answer can earn the
		// full 3 points.
		viewAxes.setState(false);
		visualizationOptions.add(viewAxes);
		// Same wiring as viewAxes. itemStateChanged tells the two boxes apart by the event source.
		viewPlanes = new Checkbox(planes_trans[0]);
		viewPlanes.addItemListener(this);
		viewPlanes.setState(false);
		visualizationOptions.add(viewPlanes);
		// The blank label in the WEST slot indents the checkbox row from the panel's left edge.
		Panel indentPanel = new Panel();
		indentPanel.setLayout(new BorderLayout());
		indentPanel.add(new Label(" "), BorderLayout.WEST);
		indentPanel.add(visualizationOptions, BorderLayout.CENTER);
		// The indent panel goes in as one component, after the heading and its spacer.
		add(indentPanel);

		add(new Label(" "));

		// Label to show debug information.
		debugLabel = new Label(" ", Label.CENTER);

		// Call init if this is the class, otherwise derived class will call it
		if (getClass() == PjTriplet_IP.class)
			init();
	}

	/**
	 * The constructor calls this only when the runtime class is exactly PjTriplet_IP, so a
	 * subclass has to call it itself. It only delegates to PjProject_IP.init.
	 */
	public void init()
	{
		super.init();
	}

	/**
	 * Sets up the game, and must run before either listener acts, since both return at once while
	 * m_pjTriplet is null. The parent must be a PjTriplet; any other PsUpdateIf fails the cast
	 * with ClassCastException. Order matters here: level and length are read before the arrays
	 * they size are built, the word table is filled before the first triplet file is loaded, and
	 * the final super.setParent comes after the model is loaded.
	 */
	public void setParent(PsUpdateIf parent)
	{
		// The first super call registers the parent before any field is read from it.
		super.setParent(parent);
		// Set application.
		m_pjTriplet = (PjTriplet)parent;
		// Set level
		level = m_pjTriplet.level;
		// Set idiom
		idiom = m_pjTriplet.idiom;
		// Set length of puzzle
		length = m_pjTriplet.length;
		// Set up log arrays
		log_trials = new int[length];
		// Both log arrays get one slot per puzzle played, so length sets how far idx may go. The
		// end-of-game listing reads them by position.
		log_triplets = new String[length];

		// Initialize triplet set.
		triplet = new Triplet[number_of_triplets[level]];
		// Generate shuffled numbers between 0 and number_of_triplets[level]-1.
		shuffle = new int[number_of_triplets[level]];
		// Start from the identity order 0, 1, ..., n-1 before permuting, so each triplet index
		// appears exactly once.
		for (int i=0; i<number_of_triplets[level]; i++)
			shuffle[i] = i;
		// Fisher-Yates shuffle: position i swaps with a random j in [i, n-1], which keeps every
		// index exactly once and gives each ordering the same chance. Only the first length
		// entries of shuffle are used, so length must not exceed number_of_triplets[level].
		for (int i=0; i<number_of_triplets[level]; i++) {
			// Math.random() is below 1, so j never reaches n. With n = 75 at i = 0, a draw of 0.5
			// gives j = 0 + (int)(0.5 * 75) = 37.
			int j = i + (int)(Math.random()*(number_of_triplets[level]-i));
			int k = shuffle[i];
			shuffle[i] = shuffle[j];
			shuffle[j] = k;
		}

		// Add title, buttons, and labels in each supported language
		setTitle(title_trans[idiom]);
		verifyButton.setLabel(verify_trans[idiom]);
		// Also prints the starting score, which is 0 unless a subclass changed it before this
		// call.
		scoreLabel.setText(score_trans[idiom] + score);
		visualizationLabel.setText(visualization_trans[idiom]);	
		viewAxes.setLabel(axes_trans[idiom]);
		viewPlanes.setLabel(planes_trans[idiom]);

		// Levels 0, 1 and 3 pass this test, level 3 because it is greater than 2. The 75
		// Portuguese entries fill indices 0 to 74, which is all of level 0's table and the first
		// part of level 1's. The level 3 block further down starts again at 0 and writes over
		// them.
		if (level <= 1 || level > 2) {
			String[] words_br; int l=0;
		// Each Triplet pairs a shape file with its accepted spellings, and the number passed with
		// the array is the count of spellings. actionPerformed loops up to getNumberOfWords() and
		// reads getWords(i), and the first word listed is the first one shown in a reveal.
		words_br = new String[] {"ABA"};
		// The file name goes to loadOffFile when this entry's turn comes in the shuffled order.
		// The words are upper case to match the A-Z choice items, since the comparison is exact.
		triplet[l++] = new Triplet("triplet-br-aba.off", 1, words_br);
		words_br = new String[] {"AME", "EMA"};
		triplet[l++] = new Triplet("triplet-br-ame.off", 2, words_br);
		words_br = new String[] {"ARO", "ROA", "ORA"};
		triplet[l++] = new Triplet("triplet-br-aro.off", 3, words_br);
		words_br = new String[] {"ASA", "AAS"};
		triplet[l++] = new Triplet("triplet-br-asa.off", 2, words_br);
		words_br = new String[] {"ATA"};
		triplet[l++] = new Triplet("triplet-br-ata.off", 1, words_br);
		// Any of the four spellings solves this shape, so a player who sees the letters A, T and O
		// in some order has four ways to be right.
		words_br = new String[] {"ATO", "TAO", "TOA", "OTA"};
		triplet[l++] = new Triplet("triplet-br-ato.off", 4, words_br);
		words_br = new String[] {"AVO", "VOA", "OVA"};
		triplet[l++] = new Triplet("triplet-br-avo.off", 3, words_br);
		words_br = new String[] {"BAR"};
		triplet[l++] = new Triplet("triplet-br-bar.off", 1, words_br);
		words_br = new String[] {"BEM", "WEB"};
		triplet[l++] = new Triplet("triplet-br-bem.off", 2, words_br);
		words_br = new String[] {"BOA", "OBA", "OAB"};
		triplet[l++] = new Triplet("triplet-br-boa.off", 3, words_br);
		words_br = new String[] {"BOM"};
		triplet[l++] = new Triplet("triplet-br-bom.off", 1, words_br);
		words_br = new String[] {"CAL"};
		triplet[l++] = new Triplet("triplet-br-cal.off", 1, words_br);
		words_br = new String[] {"CEM", "MCE", "MEC"};
		triplet[l++] = new Triplet("triplet-br-cem.off", 3, words_br);
		words_br = new String[] {"COR"};
		triplet[l++] = new Triplet("triplet-br-cor.off", 1, words_br);
		words_br = new String[] {"CRU"};
		triplet[l++] = new Triplet("triplet-br-cru.off", 1, words_br);
		words_br = new String[] {"DEZ"};
		triplet[l++] = new Triplet("triplet-br-dez.off", 1, words_br);
		words_br = new String[] {"DIA", "DAI", "IDA", "ADI"};
		triplet[l++] = new Triplet("triplet-br-dia.off", 4, words_br);
		words_br = new String[] {"DOR"};
		triplet[l++] = new Triplet("triplet-br-dor.off", 1, words_br);
		words_br = new String[] {"ECO", "COE"};
		triplet[l++] = new Triplet("triplet-br-eco.off", 2, words_br);
		words_br = new String[] {"EGO", "GEO"};
		triplet[l++] = new Triplet("triplet-br-ego.off", 2, words_br);
		words_br = new String[] {"ELA"};
		triplet[l++] = new Triplet("triplet-br-ela.off", 1, words_br);
		words_br = new String[] {"ELE"};
		triplet[l++] = new Triplet("triplet-br-ele.off", 1, words_br);
		words_br = new String[] {"ELO"};
		triplet[l++] = new Triplet("triplet-br-elo.off", 1, words_br);
		words_br = new String[] {"EMA", "AME"};
		triplet[l++] = new Triplet("triplet-br-ema.off", 2, words_br);
		words_br = new String[] {"ERA", "ARE"};
		triplet[l++] = new Triplet("triplet-br-era.off", 2, words_br);
		words_br = new String[] {"FAZ"};
		triplet[l++] = new Triplet("triplet-br-faz.off", 1, words_br);
		words_br = new String[] {"FEZ"};
		triplet[l++] = new Triplet("triplet-br-fez.off", 1, words_br);
		words_br = new String[] {"FIM", "FMI"};
		triplet[l++] = new Triplet("triplet-br-fim.off", 2, words_br);
		words_br = new String[] {"GOL", "LOG"};
		triplet[l++] = new Triplet("triplet-br-gol.off", 2, words_br);
		words_br = new String[] {"IDA", "DIA", "DAI", "ADI"};
		triplet[l++] = new Triplet("triplet-br-ida.off", 4, words_br);
		words_br = new String[] {"IRA", "RIA"};
		triplet[l++] = new Triplet("triplet-br-ira.off", 2, words_br);
		words_br = new String[] {"LAR"};
		triplet[l++] = new Triplet("triplet-br-lar.off", 1, words_br);
		words_br = new String[] {"LEI"};
		triplet[l++] = new Triplet("triplet-br-lei.off", 1, words_br);
		words_br = new String[] {"LER"};
		triplet[l++] = new Triplet("triplet-br-ler.off", 1, words_br);
		words_br = new String[] {"LOG", "GOL"};
		triplet[l++] = new Triplet("triplet-br-log.off", 2, words_br);
		words_br = new String[] {"LUA", "ULA"};
		triplet[l++] = new Triplet("triplet-br-lua.off", 2, words_br);
		words_br = new String[] {"LUZ"};
		triplet[l++] = new Triplet("triplet-br-luz.off", 1, words_br);
		words_br = new String[] {"MAL"};
		triplet[l++] = new Triplet("triplet-br-mal.off", 1, words_br);
		words_br = new String[] {"MAR", "RAM"};
		triplet[l++] = new Triplet("triplet-br-mar.off", 2, words_br);
		words_br = new String[] {"MEL"};
		triplet[l++] = new Triplet("triplet-br-mel.off", 1, words_br);
		words_br = new String[] {"MIL", "IML"};
		triplet[l++] = new Triplet("triplet-br-mil.off", 2, words_br);
		// This shape and the next one share the same four words in a different order. Both accept
		// the same answers but list them differently in the reveal.
		words_br = new String[] {"NAU", "NUA", "ANU", "UNA"};
		triplet[l++] = new Triplet("triplet-br-nau.off", 4, words_br);
		words_br = new String[] {"NUA", "NAU", "UNA", "ANU"};
		triplet[l++] = new Triplet("triplet-br-nua.off", 4, words_br);
		words_br = new String[] {"OAB", "OBA", "BOA"};
		triplet[l++] = new Triplet("triplet-br-oab.off", 3, words_br);
		words_br = new String[] {"OBA", "OAB", "BOA"};
		triplet[l++] = new Triplet("triplet-br-oba.off", 3, words_br);
		words_br = new String[] {"OCA", "COA"};
		triplet[l++] = new Triplet("triplet-br-oca.off", 2, words_br);
		words_br = new String[] {"OCO", "COO"};
		triplet[l++] = new Triplet("triplet-br-oco.off", 2, words_br);
		words_br = new String[] {"OLA", "LOA", "LAO"};
		triplet[l++] = new Triplet("triplet-br-ola.off", 3, words_br);
		words_br = new String[] {"ORA", "ROA", "ARO"};
		triplet[l++] = new Triplet("triplet-br-ora.off", 3, words_br);
		words_br = new String[] {"PAI", "PIA", "API", "IPA"};
		triplet[l++] = new Triplet("triplet-br-pai.off", 4, words_br);
		words_br = new String[] {"PAR", "PRA", "RAP"};
		triplet[l++] = new Triplet("triplet-br-par.off", 3, words_br);
		words_br = new String[] {"PAU", "PUA", "UPA"};
		triplet[l++] = new Triplet("triplet-br-pau.off", 3, words_br);
		words_br = new String[] {"PAZ", "PAN"};
		triplet[l++] = new Triplet("triplet-br-paz.off", 2, words_br);
		words_br = new String[] {"PIA", "PAI", "IPA", "API"};
		triplet[l++] = new Triplet("triplet-br-pia.off", 4, words_br);
		words_br = new String[] {"POR", "PRO"};
		triplet[l++] = new Triplet("triplet-br-por.off", 2, words_br);
		words_br = new String[] {"PUS"};
		triplet[l++] = new Triplet("triplet-br-pus.off", 1, words_br);
		words_br = new String[] {"REI"};
		triplet[l++] = new Triplet("triplet-br-rei.off", 1, words_br);
		words_br = new String[] {"RIM", "MIR"};
		triplet[l++] = new Triplet("triplet-br-rim.off", 2, words_br);
		words_br = new String[] {"RIO", "ORI"};
		triplet[l++] = new Triplet("triplet-br-rio.off", 2, words_br);
		words_br = new String[] {"RIR"};
		triplet[l++] = new Triplet("triplet-br-rir.off", 1, words_br);
		words_br = new String[] {"RUA", "URA", "ARU"};
		triplet[l++] = new Triplet("triplet-br-rua.off", 3, words_br);
		words_br = new String[] {"SAL", "LAS"};
		triplet[l++] = new Triplet("triplet-br-sal.off", 2, words_br);
		words_br = new String[] {"SEU", "SUE", "USE"};
		triplet[l++] = new Triplet("triplet-br-seu.off", 3, words_br);
		words_br = new String[] {"SOB"};
		triplet[l++] = new Triplet("triplet-br-sob.off", 1, words_br);
		words_br = new String[] {"SOL", "LOS"};
		triplet[l++] = new Triplet("triplet-br-sol.off", 2, words_br);
		words_br = new String[] {"SOM", "OMS", "MOS"};
		triplet[l++] = new Triplet("triplet-br-som.off", 3, words_br);
		words_br = new String[] {"SUA", "USA"};
		triplet[l++] = new Triplet("triplet-br-sua.off", 2, words_br);
		words_br = new String[] {"SUB", "BUS"};
		triplet[l++] = new Triplet("triplet-br-sub.off", 2, words_br);
		words_br = new String[] {"SUL"};
		triplet[l++] = new Triplet("triplet-br-sul.off", 1, words_br);
		words_br = new String[] {"TER", "TRE"};
		triplet[l++] = new Triplet("triplet-br-ter.off", 2, words_br);
		words_br = new String[] {"TIA", "TAI", "ITA", "ATI"};
		triplet[l++] = new Triplet("triplet-br-tia.off", 4, words_br);
		words_br = new String[] {"TIO", "OTI", "OIT"};
		triplet[l++] = new Triplet("triplet-br-tio.off", 3, words_br);
		words_br = new String[] {"USO", "SUO", "SOU"};
		triplet[l++] = new Triplet("triplet-br-uso.off", 3, words_br);
		words_br = new String[] {"UVA", "VAU"};
		triplet[l++] = new Triplet("triplet-br-uva.off", 2, words_br);
		words_br = new String[] {"VOA", "OVA", "AVO"};
		triplet[l++] = new Triplet("triplet-br-voa.off", 3, words_br);
		}

		// Level 1 keeps the 75 entries written above and appends 25 more after them.
		if (level == 1) {
			// Counting on from number_of_triplets[0] = 75, the 25 entries below land at indices 75
			// to 99, exactly filling the 100 slots of number_of_triplets[1].
			String[] words_br; int l=number_of_triplets[0];
			words_br = new String[] {"MIA", "IAM", "AMI"};
			triplet[l++] = new Triplet("triplet-br-mia.off", 3, words_br);	// 1
			words_br = new String[] {"ABC", "CBA"};
			triplet[l++] = new Triplet("triplet-br-abc.off", 2, words_br);	// 2
			words_br = new String[] {"BCG"};
			triplet[l++] = new Triplet("triplet-br-bcg.off", 1, words_br);	// 3
			words_br = new String[] {"BIT"};
			triplet[l++] = new Triplet("triplet-br-bit.off", 1, words_br);	// 4
			words_br = new String[] {"CEP"};
			triplet[l++] = new Triplet("triplet-br-cep.off", 1, words_br);	// 5
			words_br = new String[] {"CPF"};
			triplet[l++] = new Triplet("triplet-br-cpf.off", 1, words_br);	// 6
			words_br = new String[] {"CPI"};
			triplet[l++] = new Triplet("triplet-br-cpi.off", 1, words_br);  // 7
			words_br = new String[] {"DNA", "ADN"};
			triplet[l++] = new Triplet("triplet-br-dna.off", 2, words_br);	// 8
			words_br = new String[] {"EUA"};
			triplet[l++] = new Triplet("triplet-br-eua.off", 1, words_br);	// 9
			words_br = new String[] {"FAX"};
			triplet[l++] = new Triplet("triplet-br-fax.off", 1, words_br);	// 10
			words_br = new String[] {"IBM"};
			triplet[l++] = new Triplet("triplet-br-ibm.off", 1, words_br);	// 11
			words_br = new String[] {"JAZ"};
			triplet[l++] = new Triplet("triplet-br-jaz.off", 1, words_br);	// 12
			words_br = new String[] {"LSD"};
			triplet[l++] = new Triplet("triplet-br-lsd.off", 1, words_br);  // 13
			words_br = new String[] {"MCT", "TCM"};
			triplet[l++] = new Triplet("triplet-br-mct.off", 2, words_br);  // 14
			words_br = new String[] {"MDC"};
			triplet[l++] = new Triplet("triplet-br-mdc.off", 1, words_br);	// 15
			words_br = new String[] {"MMC"};
			triplet[l++] = new Triplet("triplet-br-mmc.off", 1, words_br);	// 16
			words_br = new String[] {"PIB"};
			triplet[l++] = new Triplet("triplet-br-pib.off", 1, words_br);	// 17
			// Three spellings are accepted here, so the second word of the list also solves this
			// shape.
			words_br = new String[] {"PUC", "UCP", "CPU"};
			triplet[l++] = new Triplet("triplet-br-puc.off", 3, words_br);  // 18
			words_br = new String[] {"SAC"};
			triplet[l++] = new Triplet("triplet-br-sac.off", 1, words_br);  // 19
			words_br = new String[] {"SOS"};
			triplet[l++] = new Triplet("triplet-br-sos.off", 1, words_br);  // 20
			words_br = new String[] {"TAM", "ATM"};
			triplet[l++] = new Triplet("triplet-br-tam.off", 2, words_br);  // 21
			words_br = new String[] {"TNT"};
			triplet[l++] = new Triplet("triplet-br-tnt.off", 1, words_br);  // 22
			words_br = new String[] {"USA", "SUA"};
			triplet[l++] = new Triplet("triplet-br-usa.off", 2, words_br);	// 23
			words_br = new String[] {"WEB", "BEM"};
			triplet[l++] = new Triplet("triplet-br-web.off", 2, words_br);	// 24
			words_br = new String[] {"ZOO"};
			triplet[l++] = new Triplet("triplet-br-zoo.off", 1, words_br);	// 25
		}

		// Level 2 skips the Portuguese block above. Its own 102 entries fill indices 0 to 101,
		// matching number_of_triplets[2].
		if (level == 2) {
			String[] words_en; int l=0;
			words_en = new String[] {"FAR", "RAF"};
			triplet[l++] = new Triplet("triplet-en-far.off", 2, words_en);
			words_en = new String[] {"ABC", "CAB"};
			triplet[l++] = new Triplet("triplet-en-abc.off", 2, words_en);
			words_en = new String[] {"ACE"};
			triplet[l++] = new Triplet("triplet-en-ace.off", 1, words_en);
			words_en = new String[] {"AGE"};
			triplet[l++] = new Triplet("triplet-en-age.off", 1, words_en);
			words_en = new String[] {"AGO"};
			triplet[l++] = new Triplet("triplet-en-ago.off", 1, words_en);
			words_en = new String[] {"AID"};
			triplet[l++] = new Triplet("triplet-en-aid.off", 1, words_en);
			words_en = new String[] {"AIM", "MIA"};
			triplet[l++] = new Triplet("triplet-en-aim.off", 2, words_en);
			words_en = new String[] {"AIR"};
			triplet[l++] = new Triplet("triplet-en-air.off", 1, words_en);
			words_en = new String[] {"APE", "PEA"};
			triplet[l++] = new Triplet("triplet-en-ape.off", 2, words_en);
			// The arm, raw and war shapes all use this same five-word list, so any of the five
			// spellings solves each of them.
			words_en = new String[] {"ARM", "RAM", "MAR", "WAR", "RAW"};
			triplet[l++] = new Triplet("triplet-en-arm.off", 5, words_en);
			words_en = new String[] {"ART", "RAT", "TAR"};
			triplet[l++] = new Triplet("triplet-en-art.off", 3, words_en);
			words_en = new String[] {"BAD", "DAB"};
			triplet[l++] = new Triplet("triplet-en-bad.off", 2, words_en);
			words_en = new String[] {"BAG", "GAB"};
			triplet[l++] = new Triplet("triplet-en-bag.off", 2, words_en);
			words_en = new String[] {"BAR", "BRA"};
			triplet[l++] = new Triplet("triplet-en-bar.off", 2, words_en);
			words_en = new String[] {"BAT", "TAB"};
			triplet[l++] = new Triplet("triplet-en-bat.off", 2, words_en);
			words_en = new String[] {"BED", "DEB"};
			triplet[l++] = new Triplet("triplet-en-bed.off", 2, words_en);
			words_en = new String[] {"BEE"};
			triplet[l++] = new Triplet("triplet-en-bee.off", 1, words_en);
			words_en = new String[] {"BEG"};
			triplet[l++] = new Triplet("triplet-en-beg.off", 1, words_en);
			words_en = new String[] {"BET"};
			triplet[l++] = new Triplet("triplet-en-bet.off", 1, words_en);
			words_en = new String[] {"BOW"};
			triplet[l++] = new Triplet("triplet-en-bow.off", 1, words_en);
			words_en = new String[] {"BUG"};
			triplet[l++] = new Triplet("triplet-en-bug.off", 1, words_en);
			words_en = new String[] {"BUS", "SUB"};
			triplet[l++] = new Triplet("triplet-en-bus.off", 2, words_en);
			words_en = new String[] {"BYE"};
			triplet[l++] = new Triplet("triplet-en-bye.off", 1, words_en);
			words_en = new String[] {"CAR", "ARC"};
			triplet[l++] = new Triplet("triplet-en-car.off", 2, words_en);
			words_en = new String[] {"CAT", "ACT"};
			triplet[l++] = new Triplet("triplet-en-cat.off", 2, words_en);
			words_en = new String[] {"CPU", "CUP"};
			triplet[l++] = new Triplet("triplet-en-cpu.off", 2, words_en);
			// Same two words as the shape just above, in reverse order, so the reveal lists a
			// different word first.
			words_en = new String[] {"CUP", "CPU"};
			triplet[l++] = new Triplet("triplet-en-cup.off", 2, words_en);
			words_en = new String[] {"DAY"};
			triplet[l++] = new Triplet("triplet-en-day.off", 1, words_en);
			words_en = new String[] {"DIG"};
			triplet[l++] = new Triplet("triplet-en-dig.off", 1, words_en);
			words_en = new String[] {"DNA", "AND"};
			triplet[l++] = new Triplet("triplet-en-dna.off", 2, words_en);
			words_en = new String[] {"DOG", "GOD"};
			triplet[l++] = new Triplet("triplet-en-dog.off", 2, words_en);
			words_en = new String[] {"EAR", "ERA", "ARE"};
			triplet[l++] = new Triplet("triplet-en-ear.off", 3, words_en);
			words_en = new String[] {"EAT", "ATE", "TEA"};
			triplet[l++] = new Triplet("triplet-en-eat.off", 3, words_en);
			words_en = new String[] {"EGG"};
			triplet[l++] = new Triplet("triplet-en-egg.off", 1, words_en);
			words_en = new String[] {"FAT", "AFT"};
			triplet[l++] = new Triplet("triplet-en-fat.off", 2, words_en);
			words_en = new String[] {"FAX"};
			triplet[l++] = new Triplet("triplet-en-fax.off", 1, words_en);
			words_en = new String[] {"FEW"};
			triplet[l++] = new Triplet("triplet-en-few.off", 1, words_en);
			words_en = new String[] {"FOG"};
			triplet[l++] = new Triplet("triplet-en-fog.off", 1, words_en);
			words_en = new String[] {"FOR"};
			triplet[l++] = new Triplet("triplet-en-for.off", 1, words_en);
			words_en = new String[] {"FUR"};
			triplet[l++] = new Triplet("triplet-en-fur.off", 1, words_en);
			words_en = new String[] {"GAG"};
			triplet[l++] = new Triplet("triplet-en-gag.off", 1, words_en);
			words_en = new String[] {"GAP"};
			triplet[l++] = new Triplet("triplet-en-gap.off", 1, words_en);
			words_en = new String[] {"GAS", "SAG"};
			triplet[l++] = new Triplet("triplet-en-gas.off", 2, words_en);
			words_en = new String[] {"GUN", "GNU"};
			triplet[l++] = new Triplet("triplet-en-gun.off", 2, words_en);
			words_en = new String[] {"HAM"};
			triplet[l++] = new Triplet("triplet-en-ham.off", 1, words_en);
			words_en = new String[] {"HAT"};
			triplet[l++] = new Triplet("triplet-en-hat.off", 1, words_en);
			words_en = new String[] {"HER"};
			triplet[l++] = new Triplet("triplet-en-her.off", 1, words_en);
			words_en = new String[] {"HIM"};
			triplet[l++] = new Triplet("triplet-en-him.off", 1, words_en);
			words_en = new String[] {"HIS"};
			triplet[l++] = new Triplet("triplet-en-his.off", 1, words_en);
			words_en = new String[] {"HIT"};
			triplet[l++] = new Triplet("triplet-en-hit.off", 1, words_en);
			words_en = new String[] {"ILL"};
			triplet[l++] = new Triplet("triplet-en-ill.off", 1, words_en);
			words_en = new String[] {"ITS", "SIT"};
			triplet[l++] = new Triplet("triplet-en-its.off", 2, words_en);
			words_en = new String[] {"JAR"};
			triplet[l++] = new Triplet("triplet-en-jar.off", 1, words_en);
			words_en = new String[] {"KIT"};
			triplet[l++] = new Triplet("triplet-en-kit.off", 1, words_en);
			words_en = new String[] {"LAB"};
			triplet[l++] = new Triplet("triplet-en-lab.off", 1, words_en);
			words_en = new String[] {"LAD"};
			triplet[l++] = new Triplet("triplet-en-lad.off", 1, words_en);
			words_en = new String[] {"LAP", "PAL"};
			triplet[l++] = new Triplet("triplet-en-lap.off", 2, words_en);
			words_en = new String[] {"LEG", "GEL"};
			triplet[l++] = new Triplet("triplet-en-leg.off", 2, words_en);
			words_en = new String[] {"LOG"};
			triplet[l++] = new Triplet("triplet-en-log.off", 1, words_en);
			words_en = new String[] {"LOT"};
			triplet[l++] = new Triplet("triplet-en-lot.off", 1, words_en);
			words_en = new String[] {"MAD", "DAM", "WAD"};
			triplet[l++] = new Triplet("triplet-en-mad.off", 3, words_en);
			words_en = new String[] {"MOM", "WOW", "MOW"};
			triplet[l++] = new Triplet("triplet-en-mom.off", 3, words_en);
			words_en = new String[] {"NEW", "MEN"};
			triplet[l++] = new Triplet("triplet-en-new.off", 2, words_en);
			words_en = new String[] {"OAK"};
			triplet[l++] = new Triplet("triplet-en-oak.off", 1, words_en);
			words_en = new String[] {"OFF"};
			triplet[l++] = new Triplet("triplet-en-off.off", 1, words_en);
			words_en = new String[] {"OIL"};
			triplet[l++] = new Triplet("triplet-en-oil.off", 1, words_en);
			words_en = new String[] {"OLD"};
			triplet[l++] = new Triplet("triplet-en-old.off", 1, words_en);
			words_en = new String[] {"ORB", "ROB"};
			triplet[l++] = new Triplet("triplet-en-orb.off", 2, words_en);
			words_en = new String[] {"OUR"};
			triplet[l++] = new Triplet("triplet-en-our.off", 1, words_en);
			words_en = new String[] {"PAD"};
			triplet[l++] = new Triplet("triplet-en-pad.off", 1, words_en);
			words_en = new String[] {"PEA", "APE"};
			triplet[l++] = new Triplet("triplet-en-pea.off", 2, words_en);
			words_en = new String[] {"PEN"};
			triplet[l++] = new Triplet("triplet-en-pen.off", 1, words_en);
			words_en = new String[] {"PET"};
			triplet[l++] = new Triplet("triplet-en-pet.off", 1, words_en);
			words_en = new String[] {"PIE"};
			triplet[l++] = new Triplet("triplet-en-pie.off", 1, words_en);
			words_en = new String[] {"PIG"};
			triplet[l++] = new Triplet("triplet-en-pig.off", 1, words_en);
			words_en = new String[] {"POP"};
			triplet[l++] = new Triplet("triplet-en-pop.off", 1, words_en);
			words_en = new String[] {"POT", "OPT", "TOP"};
			triplet[l++] = new Triplet("triplet-en-pot.off", 3, words_en);
			words_en = new String[] {"RAG"};
			triplet[l++] = new Triplet("triplet-en-rag.off", 1, words_en);
			words_en = new String[] {"RAT", "ART", "TAR"};
			triplet[l++] = new Triplet("triplet-en-rat.off", 3, words_en);
			words_en = new String[] {"ARM", "RAM", "MAR", "WAR", "RAW"};
			triplet[l++] = new Triplet("triplet-en-raw.off", 5, words_en);
			words_en = new String[] {"RED"};
			triplet[l++] = new Triplet("triplet-en-red.off", 1, words_en);
			words_en = new String[] {"RIB"};
			triplet[l++] = new Triplet("triplet-en-rib.off", 1, words_en);
			words_en = new String[] {"SAD"};
			triplet[l++] = new Triplet("triplet-en-sad.off", 1, words_en);
			words_en = new String[] {"SEA"};
			triplet[l++] = new Triplet("triplet-en-sea.off", 1, words_en);
			words_en = new String[] {"SEE"};
			triplet[l++] = new Triplet("triplet-en-see.off", 1, words_en);
			words_en = new String[] {"SET"};
			triplet[l++] = new Triplet("triplet-en-set.off", 1, words_en);
			words_en = new String[] {"SHE"};
			triplet[l++] = new Triplet("triplet-en-she.off", 1, words_en);
			words_en = new String[] {"SIR", "IRS"};
			triplet[l++] = new Triplet("triplet-en-sir.off", 2, words_en);
			words_en = new String[] {"SOS"};
			triplet[l++] = new Triplet("triplet-en-sos.off", 1, words_en);
			words_en = new String[] {"SUN"};
			triplet[l++] = new Triplet("triplet-en-sun.off", 1, words_en);
			words_en = new String[] {"TAG"};
			triplet[l++] = new Triplet("triplet-en-tag.off", 1, words_en);
			words_en = new String[] {"TEA", "EAT", "ATE"};
			triplet[l++] = new Triplet("triplet-en-tea.off", 3, words_en);
			words_en = new String[] {"THY"};
			triplet[l++] = new Triplet("triplet-en-thy.off", 1, words_en);
			words_en = new String[] {"USA"};
			triplet[l++] = new Triplet("triplet-en-usa.off", 1, words_en);
			words_en = new String[] {"USE", "SUE"};
			triplet[l++] = new Triplet("triplet-en-use.off", 2, words_en);
			words_en = new String[] {"ARM", "RAM", "MAR", "WAR", "RAW"};
			triplet[l++] = new Triplet("triplet-en-war.off", 5, words_en);
			words_en = new String[] {"WEB"};
			triplet[l++] = new Triplet("triplet-en-web.off", 1, words_en);
			words_en = new String[] {"WET", "MET"};
			triplet[l++] = new Triplet("triplet-en-wet.off", 2, words_en);
			words_en = new String[] {"WHY"};
			triplet[l++] = new Triplet("triplet-en-why.off", 1, words_en);
			words_en = new String[] {"WOE", "OWE"};
			triplet[l++] = new Triplet("triplet-en-woe.off", 2, words_en);
			words_en = new String[] {"ZIP", "NIP", "PIN"};
			triplet[l++] = new Triplet("triplet-en-zip.off", 3, words_en);
			words_en = new String[] {"ZOO"};
			triplet[l++] = new Triplet("triplet-en-zoo.off", 1, words_en);
		}

		// Level 3 also ran the Portuguese block, because of the test near the top.
		if (level == 3) {
			// Counting from 0, the 110 entries below fill indices 0 to 109, matching
			// number_of_triplets[3] and writing over the Portuguese entries at 0 to 74.
			String[] words_es; int l=0;
			words_es = new String[] {"ADA"};
			triplet[l++] = new Triplet("triplet-es-ada.off", 1, words_es);
			words_es = new String[] {"ALA"};
			triplet[l++] = new Triplet("triplet-es-ala.off", 1, words_es);
			words_es = new String[] {"AMA"};
			triplet[l++] = new Triplet("triplet-es-ama.off", 1, words_es);
			words_es = new String[] {"AME", "MEA"};
			triplet[l++] = new Triplet("triplet-es-ame.off", 2, words_es);
			words_es = new String[] {"AMO"};
			triplet[l++] = new Triplet("triplet-es-amo.off", 1, words_es);
			words_es = new String[] {"ARA"};
			triplet[l++] = new Triplet("triplet-es-ara.off", 1, words_es);
			words_es = new String[] {"ARE", "REA", "ERA"};
			triplet[l++] = new Triplet("triplet-es-are.off", 3, words_es);
			words_es = new String[] {"ARO", "ROA", "ORA"};
			triplet[l++] = new Triplet("triplet-es-aro.off", 3, words_es);
			words_es = new String[] {"ASA"};
			triplet[l++] = new Triplet("triplet-es-asa.off", 1, words_es);
			words_es = new String[] {"ASO", "OSA"};
			triplet[l++] = new Triplet("triplet-es-aso.off", 2, words_es);
			words_es = new String[] {"ATA"};
			triplet[l++] = new Triplet("triplet-es-ata.off", 1, words_es);
			words_es = new String[] {"ATO", "TOA"};
			triplet[l++] = new Triplet("triplet-es-ato.off", 2, words_es);
			words_es = new String[] {"AUN", "UNA"};
			triplet[l++] = new Triplet("triplet-es-aun.off", 2, words_es);
			words_es = new String[] {"BAR"};
			triplet[l++] = new Triplet("triplet-es-bar.off", 1, words_es);
			words_es = new String[] {"BES"};
			triplet[l++] = new Triplet("triplet-es-bes.off", 1, words_es);
			words_es = new String[] {"BIT"};
			triplet[l++] = new Triplet("triplet-es-bit.off", 1, words_es);
			words_es = new String[] {"BOA", "BAO"};
			triplet[l++] = new Triplet("triplet-es-boa.off", 2, words_es);
			words_es = new String[] {"BUS"};
			triplet[l++] = new Triplet("triplet-es-bus.off", 1, words_es);
			words_es = new String[] {"CAE"};
			triplet[l++] = new Triplet("triplet-es-cae.off", 1, words_es);
			words_es = new String[] {"CAL"};
			triplet[l++] = new Triplet("triplet-es-cal.off", 1, words_es);
			words_es = new String[] {"CLO", "COL"};
			triplet[l++] = new Triplet("triplet-es-clo.off", 2, words_es);
			words_es = new String[] {"COZ"};
			triplet[l++] = new Triplet("triplet-es-coz.off", 1, words_es);
			words_es = new String[] {"DAN"};
			triplet[l++] = new Triplet("triplet-es-dan.off", 1, words_es);
			words_es = new String[] {"DAR"};
			triplet[l++] = new Triplet("triplet-es-dar.off", 1, words_es);
			words_es = new String[] {"DAS"};
			triplet[l++] = new Triplet("triplet-es-das.off", 1, words_es);
			words_es = new String[] {"DEL"};
			triplet[l++] = new Triplet("triplet-es-del.off", 1, words_es);
			words_es = new String[] {"DEN"};
			triplet[l++] = new Triplet("triplet-es-den.off", 1, words_es);
			words_es = new String[] {"DON"};
			triplet[l++] = new Triplet("triplet-es-don.off", 1, words_es);
			words_es = new String[] {"DOS"};
			triplet[l++] = new Triplet("triplet-es-dos.off", 1, words_es);
			words_es = new String[] {"ECO"};
			triplet[l++] = new Triplet("triplet-es-eco.off", 1, words_es);
			words_es = new String[] {"EFE"};
			triplet[l++] = new Triplet("triplet-es-efe.off", 1, words_es);
			words_es = new String[] {"ELE", "LEE"};
			triplet[l++] = new Triplet("triplet-es-ele.off", 2, words_es);
			words_es = new String[] {"ENE"};
			triplet[l++] = new Triplet("triplet-es-ene.off", 1, words_es);
			words_es = new String[] {"ESA", "SEA", "AES", "ASE"};
			triplet[l++] = new Triplet("triplet-es-esa.off", 4, words_es);
			words_es = new String[] {"ESE", "ESE"};
			triplet[l++] = new Triplet("triplet-es-ese.off", 2, words_es);
			words_es = new String[] {"ESO", "OES", "OSE"};
			triplet[l++] = new Triplet("triplet-es-eso.off", 3, words_es);
			words_es = new String[] {"ETA", "TEA", "ATE"};
			triplet[l++] = new Triplet("triplet-es-eta.off", 3, words_es);
			words_es = new String[] {"FAX"};
			triplet[l++] = new Triplet("triplet-es-fax.off", 1, words_es);
			words_es = new String[] {"FAZ"};
			triplet[l++] = new Triplet("triplet-es-faz.off", 1, words_es);
			words_es = new String[] {"FEA"};
			triplet[l++] = new Triplet("triplet-es-fea.off", 1, words_es);
			words_es = new String[] {"FEO"};
			triplet[l++] = new Triplet("triplet-es-feo.off", 1, words_es);
			words_es = new String[] {"FEZ"};
			triplet[l++] = new Triplet("triplet-es-fez.off", 1, words_es);
			words_es = new String[] {"FIN"};
			triplet[l++] = new Triplet("triplet-es-fin.off", 1, words_es);
			words_es = new String[] {"GAS"};
			triplet[l++] = new Triplet("triplet-es-gas.off", 1, words_es);
			words_es = new String[] {"GOL"};
			triplet[l++] = new Triplet("triplet-es-gol.off", 1, words_es);
			words_es = new String[] {"HAN"};
			triplet[l++] = new Triplet("triplet-es-han.off", 1, words_es);
			words_es = new String[] {"HAS"};
			triplet[l++] = new Triplet("triplet-es-has.off", 1, words_es);
			words_es = new String[] {"HAY"};
			triplet[l++] = new Triplet("triplet-es-hay.off", 1, words_es);
			words_es = new String[] {"HAZ"};
			triplet[l++] = new Triplet("triplet-es-haz.off", 1, words_es);
			words_es = new String[] {"IBA"};
			triplet[l++] = new Triplet("triplet-es-iba.off", 1, words_es);
			words_es = new String[] {"IDA"};
			triplet[l++] = new Triplet("triplet-es-ida.off", 1, words_es);
			words_es = new String[] {"IZA"};
			triplet[l++] = new Triplet("triplet-es-iza.off", 1, words_es);
			words_es = new String[] {"JAN"};
			triplet[l++] = new Triplet("triplet-es-jan.off", 1, words_es);
			words_es = new String[] {"LAR"};
			triplet[l++] = new Triplet("triplet-es-lar.off", 1, words_es);
			words_es = new String[] {"LEA"};
			triplet[l++] = new Triplet("triplet-es-lea.off", 1, words_es);
			words_es = new String[] {"LEN"};
			triplet[l++] = new Triplet("triplet-es-len.off", 1, words_es);
			words_es = new String[] {"LID"};
			triplet[l++] = new Triplet("triplet-es-lid.off", 1, words_es);
			words_es = new String[] {"LIS"};
			triplet[l++] = new Triplet("triplet-es-lis.off", 1, words_es);
			words_es = new String[] {"LOA", "OLA"};
			triplet[l++] = new Triplet("triplet-es-loa.off", 2, words_es);
			words_es = new String[] {"LOS", "SOL"};
			triplet[l++] = new Triplet("triplet-es-los.off", 2, words_es);
			words_es = new String[] {"LUZ"};
			triplet[l++] = new Triplet("triplet-es-luz.off", 1, words_es);
			words_es = new String[] {"MAL"};
			triplet[l++] = new Triplet("triplet-es-mal.off", 1, words_es);
			words_es = new String[] {"MAR"};
			triplet[l++] = new Triplet("triplet-es-mar.off", 1, words_es);
			words_es = new String[] {"MEA", "AME"};
			triplet[l++] = new Triplet("triplet-es-mea.off", 2, words_es);
			words_es = new String[] {"MIL"};
			triplet[l++] = new Triplet("triplet-es-mil.off", 1, words_es);
			words_es = new String[] {"MUS"};
			triplet[l++] = new Triplet("triplet-es-mus.off", 1, words_es);
			words_es = new String[] {"NOS", "SON"};
			triplet[l++] = new Triplet("triplet-es-nos.off", 2, words_es);
			words_es = new String[] {"OCA"};
			triplet[l++] = new Triplet("triplet-es-oca.off", 1, words_es);
			words_es = new String[] {"ODA"};
			triplet[l++] = new Triplet("triplet-es-oda.off", 1, words_es);
			words_es = new String[] {"OES", "OSE", "ESO"};
			triplet[l++] = new Triplet("triplet-es-oes.off", 3, words_es);
			words_es = new String[] {"OJO"};
			triplet[l++] = new Triplet("triplet-es-ojo.off", 1, words_es);
			words_es = new String[] {"OLA", "LOA"};
			triplet[l++] = new Triplet("triplet-es-ola.off", 2, words_es);
			words_es = new String[] {"OLE", "LEO"};
			triplet[l++] = new Triplet("triplet-es-ole.off", 2, words_es);
			words_es = new String[] {"ORA", "ROA", "ARO"};
			triplet[l++] = new Triplet("triplet-es-ora.off", 3, words_es);
			words_es = new String[] {"ORO", "ROO"};
			triplet[l++] = new Triplet("triplet-es-oro.off", 2, words_es);
			words_es = new String[] {"OSA", "ASO"};
			triplet[l++] = new Triplet("triplet-es-osa.off", 2, words_es);
			words_es = new String[] {"OSE", "OES", "ESO"};
			triplet[l++] = new Triplet("triplet-es-ose.off", 3, words_es);
			words_es = new String[] {"PAN"};
			triplet[l++] = new Triplet("triplet-es-pan.off", 1, words_es);
			words_es = new String[] {"PAR"};
			triplet[l++] = new Triplet("triplet-es-par.off", 1, words_es);
			words_es = new String[] {"PAZ"};
			triplet[l++] = new Triplet("triplet-es-paz.off", 1, words_es);
			words_es = new String[] {"PES", "EPS"};
			triplet[l++] = new Triplet("triplet-es-pes.off", 2, words_es);
			words_es = new String[] {"PEZ"};
			triplet[l++] = new Triplet("triplet-es-pez.off", 1, words_es);
			words_es = new String[] {"PIE"};
			triplet[l++] = new Triplet("triplet-es-pie.off", 1, words_es);
			words_es = new String[] {"POR", "PRO"};
			triplet[l++] = new Triplet("triplet-es-por.off", 2, words_es);
			words_es = new String[] {"PSI"};
			triplet[l++] = new Triplet("triplet-es-psi.off", 1, words_es);
			words_es = new String[] {"REA", "ERA", "ARE"};
			triplet[l++] = new Triplet("triplet-es-rea.off", 3, words_es);
			words_es = new String[] {"RED"};
			triplet[l++] = new Triplet("triplet-es-red.off", 1, words_es);
			words_es = new String[] {"REO", "ROE", "ORE"};
			triplet[l++] = new Triplet("triplet-es-reo.off", 3, words_es);
			words_es = new String[] {"RIN"};
			triplet[l++] = new Triplet("triplet-es-rin.off", 1, words_es);
			words_es = new String[] {"ROL"};
			triplet[l++] = new Triplet("triplet-es-rol.off", 1, words_es);
			words_es = new String[] {"SAL", "LAS"};
			triplet[l++] = new Triplet("triplet-es-sal.off", 2, words_es);
			words_es = new String[] {"SED", "DES"};
			triplet[l++] = new Triplet("triplet-es-sed.off", 2, words_es);
			words_es = new String[] {"SER", "RES"};
			triplet[l++] = new Triplet("triplet-es-ser.off", 2, words_es);
			words_es = new String[] {"SOR"};
			triplet[l++] = new Triplet("triplet-es-sor.off", 1, words_es);
			words_es = new String[] {"SUR"};
			triplet[l++] = new Triplet("triplet-es-sur.off", 1, words_es);
			words_es = new String[] {"SUS"};
			triplet[l++] = new Triplet("triplet-es-sus.off", 1, words_es);
			words_es = new String[] {"TAC"};
			triplet[l++] = new Triplet("triplet-es-tac.off", 1, words_es);
			words_es = new String[] {"TAL"};
			triplet[l++] = new Triplet("triplet-es-tal.off", 1, words_es);
			words_es = new String[] {"TAN"};
			triplet[l++] = new Triplet("triplet-es-tan.off", 1, words_es);
			words_es = new String[] {"TEN"};
			triplet[l++] = new Triplet("triplet-es-ten.off", 1, words_es);
			words_es = new String[] {"TEZ"};
			triplet[l++] = new Triplet("triplet-es-tez.off", 1, words_es);
			words_es = new String[] {"TIC"};
			triplet[l++] = new Triplet("triplet-es-tic.off", 1, words_es);
			words_es = new String[] {"UNO"};
			triplet[l++] = new Triplet("triplet-es-uno.off", 1, words_es);
			words_es = new String[] {"USA"};
			triplet[l++] = new Triplet("triplet-es-usa.off", 1, words_es);
			words_es = new String[] {"USE"};
			triplet[l++] = new Triplet("triplet-es-use.off", 1, words_es);
			words_es = new String[] {"USO"};
			triplet[l++] = new Triplet("triplet-es-uso.off", 1, words_es);
			words_es = new String[] {"UVA"};
			triplet[l++] = new Triplet("triplet-es-uva.off", 1, words_es);
			words_es = new String[] {"VOS"};
			triplet[l++] = new Triplet("triplet-es-vos.off", 1, words_es);
			words_es = new String[] {"ZAR"};
			triplet[l++] = new Triplet("triplet-es-zar.off", 1, words_es);
			words_es = new String[] {"ZOO"};
			triplet[l++] = new Triplet("triplet-es-zoo.off", 1, words_es);
		}

		// Set layout for letters panel, containing 3 boxes.
		lettersPanel.setLayout(new GridLayout(1, 3));
		// Add 3 letter choice lists.
		letter1 = new Choice();
		// Item 0 is the placeholder "?", and items 1 to 26 are A to Z. A list left untouched adds
		// "?" to the answer, which matches no word in the tables above.
		letter1.add("?");
		letter1.add("A");
		letter1.add("B");
		letter1.add("C");
		letter1.add("D");
		letter1.add("E");
		letter1.add("F");
		letter1.add("G");
		letter1.add("H");
		letter1.add("I");
		letter1.add("J");
		letter1.add("K");
		letter1.add("L");
		letter1.add("M");
		letter1.add("N");
		letter1.add("O");
		letter1.add("P");
		letter1.add("Q");
		letter1.add("R");
		letter1.add("S");
		letter1.add("T");
		letter1.add("U");
		letter1.add("V");
		letter1.add("W");
		letter1.add("X");
		letter1.add("Y");
		letter1.add("Z");
		// Added first, so it takes the leftmost of the three grid cells.
		lettersPanel.add(letter1);
		// Add KeyListener to move to second choice list when user press letter.
		internalKeyListener1 = new KeyAdapter() {
			// Moves focus to letter2 on every key press, including keys outside A-Z, which leave
			// letter1's selection as it was. Key codes are compared, not characters, so lower-case
			// and upper-case typing select the same capital letter.
			public void keyPressed (KeyEvent e) {
				letter2.requestFocus();
				// At most one of these tests matches, since each compares the same key code with a
				// different letter constant.
				if (e.getKeyCode() == KeyEvent.VK_A) letter1.select("A");
				if (e.getKeyCode() == KeyEvent.VK_B) letter1.select("B");
				if (e.getKeyCode() == KeyEvent.VK_C) letter1.select("C");
				if (e.getKeyCode() == KeyEvent.VK_D) letter1.select("D");
				if (e.getKeyCode() == KeyEvent.VK_E) letter1.select("E");
				if (e.getKeyCode() == KeyEvent.VK_F) letter1.select("F");
				if (e.getKeyCode() == KeyEvent.VK_G) letter1.select("G");
				if (e.getKeyCode() == KeyEvent.VK_H) letter1.select("H");
				if (e.getKeyCode() == KeyEvent.VK_I) letter1.select("I");
				if (e.getKeyCode() == KeyEvent.VK_J) letter1.select("J");
				if (e.getKeyCode() == KeyEvent.VK_K) letter1.select("K");
				if (e.getKeyCode() == KeyEvent.VK_L) letter1.select("L");
				if (e.getKeyCode() == KeyEvent.VK_M) letter1.select("M");
				if (e.getKeyCode() == KeyEvent.VK_N) letter1.select("N");
				if (e.getKeyCode() == KeyEvent.VK_O) letter1.select("O");
				if (e.getKeyCode() == KeyEvent.VK_P) letter1.select("P");
				if (e.getKeyCode() == KeyEvent.VK_Q) letter1.select("Q");
				if (e.getKeyCode() == KeyEvent.VK_R) letter1.select("R");
				if (e.getKeyCode() == KeyEvent.VK_S) letter1.select("S");
				if (e.getKeyCode() == KeyEvent.VK_T) letter1.select("T");
				if (e.getKeyCode() == KeyEvent.VK_U) letter1.select("U");
				if (e.getKeyCode() == KeyEvent.VK_V) letter1.select("V");
				if (e.getKeyCode() == KeyEvent.VK_W) letter1.select("W");
				if (e.getKeyCode() == KeyEvent.VK_X) letter1.select("X");
				if (e.getKeyCode() == KeyEvent.VK_Y) letter1.select("Y");
				if (e.getKeyCode() == KeyEvent.VK_Z) letter1.select("Z");
			}
		};
		// Attached only to letter1, so keys reach it only while that list has focus.
		letter1.addKeyListener(internalKeyListener1);

		// Built the same way as letter1. The three lists are separate Choice objects, so each
		// keeps its own selection.
		letter2 = new Choice();
		letter2.add("?");
		letter2.add("A");
		letter2.add("B");
		letter2.add("C");
		letter2.add("D");
		letter2.add("E");
		letter2.add("F");
		letter2.add("G");
		letter2.add("H");
		letter2.add("I");
		letter2.add("J");
		letter2.add("K");
		letter2.add("L");
		letter2.add("M");
		letter2.add("N");
		letter2.add("O");
		letter2.add("P");
		letter2.add("Q");
		letter2.add("R");
		letter2.add("S");
		letter2.add("T");
		letter2.add("U");
		letter2.add("V");
		letter2.add("W");
		letter2.add("X");
		letter2.add("Y");
		letter2.add("Z");
		lettersPanel.add(letter2);
		// Add KeyListener to move to third choice list when user press letter.
		internalKeyListener2 = new KeyAdapter() {
			public void keyPressed (KeyEvent e) {
				// Passes focus on to the third list, so letter keys typed in a row fill the answer
				// from left to right.
				letter3.requestFocus();
				if (e.getKeyCode() == KeyEvent.VK_A) letter2.select("A");
				if (e.getKeyCode() == KeyEvent.VK_B) letter2.select("B");
				if (e.getKeyCode() == KeyEvent.VK_C) letter2.select("C");
				if (e.getKeyCode() == KeyEvent.VK_D) letter2.select("D");
				if (e.getKeyCode() == KeyEvent.VK_E) letter2.select("E");
				if (e.getKeyCode() == KeyEvent.VK_F) letter2.select("F");
				if (e.getKeyCode() == KeyEvent.VK_G) letter2.select("G");
				if (e.getKeyCode() == KeyEvent.VK_H) letter2.select("H");
				if (e.getKeyCode() == KeyEvent.VK_I) letter2.select("I");
				if (e.getKeyCode() == KeyEvent.VK_J) letter2.select("J");
				if (e.getKeyCode() == KeyEvent.VK_K) letter2.select("K");
				if (e.getKeyCode() == KeyEvent.VK_L) letter2.select("L");
				if (e.getKeyCode() == KeyEvent.VK_M) letter2.select("M");
				if (e.getKeyCode() == KeyEvent.VK_N) letter2.select("N");
				if (e.getKeyCode() == KeyEvent.VK_O) letter2.select("O");
				if (e.getKeyCode() == KeyEvent.VK_P) letter2.select("P");
				if (e.getKeyCode() == KeyEvent.VK_Q) letter2.select("Q");
				if (e.getKeyCode() == KeyEvent.VK_R) letter2.select("R");
				if (e.getKeyCode() == KeyEvent.VK_S) letter2.select("S");
				if (e.getKeyCode() == KeyEvent.VK_T) letter2.select("T");
				if (e.getKeyCode() == KeyEvent.VK_U) letter2.select("U");
				if (e.getKeyCode() == KeyEvent.VK_V) letter2.select("V");
				if (e.getKeyCode() == KeyEvent.VK_W) letter2.select("W");
				if (e.getKeyCode() == KeyEvent.VK_X) letter2.select("X");
				if (e.getKeyCode() == KeyEvent.VK_Y) letter2.select("Y");
				if (e.getKeyCode() == KeyEvent.VK_Z) letter2.select("Z");
			}
		};
		// Attached after letter2 is filled and added, so the listener always works on a complete
		// list.
		letter2.addKeyListener(internalKeyListener2);

		letter3 = new Choice();
		letter3.add("?");
		letter3.add("A");
		letter3.add("B");
		letter3.add("C");
		letter3.add("D");
		letter3.add("E");
		letter3.add("F");
		letter3.add("G");
		letter3.add("H");
		letter3.add("I");
		letter3.add("J");
		letter3.add("K");
		letter3.add("L");
		letter3.add("M");
		letter3.add("N");
		letter3.add("O");
		letter3.add("P");
		letter3.add("Q");
		letter3.add("R");
		letter3.add("S");
		letter3.add("T");
		letter3.add("U");
		letter3.add("V");
		letter3.add("W");
		letter3.add("X");
		letter3.add("Y");
		letter3.add("Z");
		// Added last, so it takes the rightmost grid cell, matching its place as the third letter
		// of the answer.
		lettersPanel.add(letter3);
		// Add KeyListener to move to verify button when user press last letter.
		internalKeyListener3 = new KeyAdapter() {
			public void keyPressed (KeyEvent e) {
				// The last list sends focus to verifyButton, which ends the typing chain on the
				// button.
				verifyButton.requestFocus();
				if (e.getKeyCode() == KeyEvent.VK_A) letter3.select("A");
				if (e.getKeyCode() == KeyEvent.VK_B) letter3.select("B");
				if (e.getKeyCode() == KeyEvent.VK_C) letter3.select("C");
				if (e.getKeyCode() == KeyEvent.VK_D) letter3.select("D");
				if (e.getKeyCode() == KeyEvent.VK_E) letter3.select("E");
				if (e.getKeyCode() == KeyEvent.VK_F) letter3.select("F");
				if (e.getKeyCode() == KeyEvent.VK_G) letter3.select("G");
				if (e.getKeyCode() == KeyEvent.VK_H) letter3.select("H");
				if (e.getKeyCode() == KeyEvent.VK_I) letter3.select("I");
				if (e.getKeyCode() == KeyEvent.VK_J) letter3.select("J");
				if (e.getKeyCode() == KeyEvent.VK_K) letter3.select("K");
				if (e.getKeyCode() == KeyEvent.VK_L) letter3.select("L");
				if (e.getKeyCode() == KeyEvent.VK_M) letter3.select("M");
				if (e.getKeyCode() == KeyEvent.VK_N) letter3.select("N");
				if (e.getKeyCode() == KeyEvent.VK_O) letter3.select("O");
				if (e.getKeyCode() == KeyEvent.VK_P) letter3.select("P");
				if (e.getKeyCode() == KeyEvent.VK_Q) letter3.select("Q");
				if (e.getKeyCode() == KeyEvent.VK_R) letter3.select("R");
				if (e.getKeyCode() == KeyEvent.VK_S) letter3.select("S");
				if (e.getKeyCode() == KeyEvent.VK_T) letter3.select("T");
				if (e.getKeyCode() == KeyEvent.VK_U) letter3.select("U");
				if (e.getKeyCode() == KeyEvent.VK_V) letter3.select("V");
				if (e.getKeyCode() == KeyEvent.VK_W) letter3.select("W");
				if (e.getKeyCode() == KeyEvent.VK_X) letter3.select("X");
				if (e.getKeyCode() == KeyEvent.VK_Y) letter3.select("Y");
				if (e.getKeyCode() == KeyEvent.VK_Z) letter3.select("Z");
			}
		};
		// With all three listeners attached, the keyboard can fill the answer without the mouse.
		letter3.addKeyListener(internalKeyListener3);

		// Load the first triplet file. Mandatory!
		m_pjTriplet.loadOffFile(triplet[shuffle[idx]].getFileName());

		// Show the triplet's edges.
		m_pjTriplet.poly.showEdges(true);

		// Update the inspector with the model.
		super.setParent(parent);
	}

	/**
	 * Returns true for events whose source is the bound PjTriplet, so they stop here. Any other
	 * event goes to PjProject_IP.update, and its result is returned.
	 */
	public boolean update(Object event)
	{
		if (m_pjTriplet == event)
			return true;
		return super.update(event);
	}

	/**
	 * Handles only verifyButton. It builds the three-letter answer and compares it with the
	 * current triplet's accepted words. On a match it scores the answer and moves to the next
	 * shuffled triplet, or finishes the game; on a miss it counts a failed attempt and reveals the
	 * words once max_number_of_trials is reached. The score label is refreshed after either
	 * branch.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Wait until Application is constructed.
		if (m_pjTriplet == null)
			return;

		// When "Check My Answer" button was pushed (was used) the screen is updated.
		if (e.getSource() == verifyButton) {
			// Reads each list's selected text, so an untouched list gives "?" and the answer
			// cannot match; picking ?, A and R gives "?AR".
			String answer = letter1.getSelectedItem() + letter2.getSelectedItem() + letter3.getSelectedItem();
			// Reset before every check, so an earlier success cannot carry over to this answer.
			correct_answer = false;
			// Recorded even when the answer is wrong; the next try overwrites it.
			log_triplets[idx] = answer;
			// Look inside the collection of words that can be assembled from the letters.
			for (int i=0; i < triplet[shuffle[idx]].getNumberOfWords(); i++) {
				// String.equals makes the match exact and case-sensitive. The loop stops at the
				// first accepted spelling, so the order of the word list does not change the
				// result.
				if (answer.equals(triplet[shuffle[idx]].getWords(i))) {
					correct_answer = true;
					break;
				}
			}
			if (correct_answer) {
				// The sound is played before any score or state change.
				m_pjTriplet.rightAnswerSoundData.play();

				// Increase score if the number of trials is smaller than the maximum_number_of_trials
				if (number_of_trials < max_number_of_trials) {
					// Scoring while under the trial limit: +3 with no help, +2 with axes only, +1
					// with planes. Planes are tested first, so both boxes ticked also gives +1.
					// Two wrong answers (-1 each) followed by a right one with axes ticked give -1
					// - 1 + 2 = 0.
					score += 3;
					if (viewPlanes.getState())
						score -= 2;
					else if (viewAxes.getState())
						score -= 1;
				}
				// The play position is advanced before logging, so the solved puzzle's record is
				// written at idx-1.
				idx++;
				// Only length puzzles are played, not the whole table. With length 10, the game
				// ends when the tenth answer is accepted and idx becomes 10.
				if (idx == length) {
					// Same log write as in the else branch below, done here because that branch is
					// skipped on the last puzzle.
					log_trials[idx-1] = number_of_trials;
					messageLabel.setText(end_of_the_game_trans[idiom]);
					messageLabel.setForeground(Color.BLUE);

					// Disable choices lists and verify button.
					letter1.setEnabled(false);
					// Disabled along with the button, so no further answer can be built or
					// checked. With no more action events from the button, idx never goes past
					// length and triplet[shuffle[idx]] is not read again.
					letter2.setEnabled(false);
					letter3.setEnabled(false);
					verifyButton.setEnabled(false);
					// Clears every component of this panel, then adds back the message and score
					// labels, a blank row, a heading and the log. The disabled widgets are dropped
					// from the layout.
					removeAll();
					add(messageLabel);
					add(scoreLabel);
					add(new Label(" "));
					add(new Label(log_trans[idiom], Label.CENTER));
				 	// 18 rows by 1 column. Read-only Courier text keeps the listing in fixed
				 	// width.
				 	log = new TextArea("", 18, 1);
			    		log.setEditable(false);
			    		log.setFont(new Font("Courier", Font.PLAIN, 12));
					// Builds one line per play position. In English, a log_trials value of 0 gives
					// "ABA (direct hit)", 1 gives "ABA (1 tryout)" and 3 gives "ABA (3 tryouts)".
					String trip_lets = "";
					int i;
					// Stops at length-2; the last position is handled after the loop.
					for (i=0; i<length-1; i++) {
						// The first else below belongs to the inner test (count 1 versus more),
						// and the second to this outer one, so a count of 0 gives the direct-hit
						// text.
						if (log_trials[i] > 0)
							if (log_trials[i] == 1)
								trip_lets = trip_lets
									+ log_triplets[i] + " ("
									+ Integer.toString(log_trials[i]) + " "
									+ trial_trans[idiom] + ")\n";
							else
								trip_lets = trip_lets
									+ log_triplets[i] + " ("
									+ Integer.toString(log_trials[i]) + " "
									+ trials_trans[idiom] + ")\n";
						else
								trip_lets = trip_lets
									+ log_triplets[i] + " ("
									+ hit_trans[idiom] + ")\n";
					}
					// The last position is formatted with the same three cases. Every line,
					// including this one, ends in a newline.
					i = length-1;
					if (log_trials[i] > 0)
						if (log_trials[i] == 1)
							trip_lets = trip_lets
								+ log_triplets[i] + " ("
								+ Integer.toString(log_trials[i]) + " "
								+ trial_trans[idiom] + ")\n";
						else
							trip_lets = trip_lets
								+ log_triplets[i] + " ("
								+ Integer.toString(log_trials[i]) + " "
								+ trials_trans[idiom] + ")\n";
					else
							trip_lets = trip_lets
								+ log_triplets[i] + " ("
								+ hit_trans[idiom] + ")\n";
					// The TextArea gets the whole listing at once, in play order, not in
					// triplet-table order.
					log.setText(trip_lets);
					add(log);
					// validate lays the panel out again after removeAll and the adds, so the new
					// components show.
					validate();
				}
				else {
					// Update label for next puzzle (next triplet)
					debugLabel.setText(" ");
					// idx has already been advanced and is zero-based, so idx+1 is the one-based
					// number of the next puzzle. After the first puzzle is solved, idx is 1 and
					// the message says 2.
					int puzzle = idx+1;
					// Tests the failures on the puzzle just solved, before the count is reset
					// below.
					if (number_of_trials < max_number_of_trials) {
						messageLabel.setText(success_trans[idiom] + puzzle + " " +
							of_trans[idiom] + " " +  Integer.toString(length) + "!");
						// Both messages are blue; they differ only in the opening text.
						messageLabel.setForeground(Color.BLUE);
					}
					else {
						messageLabel.setText(next_trans[idiom] + puzzle + " " +
							of_trans[idiom] + " " +  Integer.toString(length) + "!");
						messageLabel.setForeground(Color.BLUE);
					}

					// Set number_of_trials: resets to next puzzle (next triplet)
					log_trials[idx-1] = number_of_trials;
					// The next puzzle starts with a fresh count, so the trial limit and the score
					// rules apply to each puzzle on its own.
					number_of_trials = 0;

					// Update choice lists for next puzzle (next triplet)
					letter1.select("?");
					// All three lists go back to the "?" placeholder, so each new puzzle starts
					// from the answer "???", which matches nothing.
					letter2.select("?");
					letter3.select("?");

					// Update poly for next puzzle (next triplet). Mandatory!
					m_pjTriplet.loadOffFile(triplet[shuffle[idx]].getFileName());

					// Show the triplet's edges.
					m_pjTriplet.poly.showEdges(true);
					// The poly is passed to its own update after the reload and the edge change,
					// so those changes are passed on.
					m_pjTriplet.poly.update(m_pjTriplet.poly);
				}
			}
			else {
				// This answer is wrong. But it can be correct in the next attempt. ;-)

				m_pjTriplet.wrongAnswerSoundData.play();

				// Decrease score if the number of trials is smaller than the maximum_number_of_trials
				if (number_of_trials < max_number_of_trials)
					score -= 1;

				// Tested before the increment below. With 0 or 1 earlier failures the plain retry
				// message appears; from the third wrong answer on, the advice about letter order
				// appears. On the third failure number_of_trials is 2, 2 > 1, so the advice is
				// shown.
				if (number_of_trials > 1)
					messageLabel.setText(advice_trans[idiom]);
				else
					messageLabel.setText(failure_trans[idiom]);
				// Red marks a wrong answer; it stays red unless the reveal below turns it blue.
				messageLabel.setForeground(Color.RED);
				// Counts this failure. This count is what log_trials stores when the puzzle is
				// finally solved.
				number_of_trials += 1;

				// When the maximum_number_of_trials was reached show the right answer
				if (number_of_trials >= max_number_of_trials) {
					// Once the count reaches max_number_of_trials (5 as set here), each further
					// wrong answer shows the accepted words again and no longer changes the score.
					// A correct answer after that earns nothing.
					String trip_lets;
					// The prefix is chosen by word count: plural wording for several words,
					// singular for one.
					if (triplet[shuffle[idx]].getNumberOfWords() > 1)
						trip_lets = answers_trans[idiom];
					else
						trip_lets = answer_trans[idiom];
					// Every word except the last gets a trailing ", ", and the last is added after
					// the loop without one. In English, {"ATO","TAO","TOA","OTA"} gives "Possible
					// answers: ATO, TAO, TOA, OTA".
					for (int i=0; i < triplet[shuffle[idx]].getNumberOfWords()-1; i++)
						trip_lets = trip_lets + triplet[shuffle[idx]].getWords(i) + ", ";
					// The reveal replaces the red failure text set above; getNumberOfWords() must
					// be at least 1 for the last-word index to be valid.
					messageLabel.setText(trip_lets +
						triplet[shuffle[idx]].getWords(triplet[shuffle[idx]].getNumberOfWords()-1));
					// Blue sets the reveal apart from the red failure messages.
					messageLabel.setForeground(Color.BLUE);
				}
			}
			// Runs after both branches, so the label shows the score after every check, including
			// at the end of the game, where scoreLabel has just been added back.
			scoreLabel.setText(score_trans[idiom] + score);
		}
	}

	/**
	 * Mirrors each checkbox into the application's scene. Ticking axes adds axes1, ticking planes
	 * adds the three coordinate planes, and unticking removes what was added. actionPerformed
	 * reads the boxes only when an answer is checked, so only their state at that moment affects
	 * scoring.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		// Wait until Application is constructed.
		if (m_pjTriplet == null)
			return;

		// Each box's events are handled by its own test below, so a click on one box never touches
		// the other's geometry.
		Object source = e.getSource();
		// Change visualization of axes, planes, labels, etc.
		if (source == viewAxes) {
			// getState gives the state after the click, so the geometry follows the box.
			if (viewAxes.getState())
				m_pjTriplet.addGeometry(m_pjTriplet.axes1);
			else
				m_pjTriplet.removeGeometry(m_pjTriplet.axes1);
		}
		// Change visualization of axes, planes, labels, etc.
		if (source == viewPlanes) {
			// The three planes are added together and removed together, so the scene shows either
			// all three or none.
			if (viewPlanes.getState()) {
				m_pjTriplet.addGeometry(m_pjTriplet.m_xplane);
				m_pjTriplet.addGeometry(m_pjTriplet.m_yplane);
				m_pjTriplet.addGeometry(m_pjTriplet.m_zplane);
			}
			else {
				// Removal mirrors the add branch geometry for geometry.
				m_pjTriplet.removeGeometry(m_pjTriplet.m_xplane);
				m_pjTriplet.removeGeometry(m_pjTriplet.m_yplane);
				m_pjTriplet.removeGeometry(m_pjTriplet.m_zplane);
			}
		}
	}

} // PjTriplet_IP

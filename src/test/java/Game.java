/*
 * Starts the game through its main method, takes the newest window as the game's, and reaches into
 * it for the applet at component 0 and the inspector in the applet's east slot. The two answer
 * clips are then wrapped so that every play is logged in sounds. Tests change the game only
 * through answer, answerRight and tick. Each of these runs on the AWT event thread and waits for
 * it, so puzzle, message and the inspector's fields can be read straight after. close disposes the
 * window and is left to the caller.
 */
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import jv.object.PsMainFrame;

/**
 * A game started as a user starts it, through PaTriplet.main, with the inspector found in its
 * window. Clicks and ticks reach the inspector on the event thread through its components.
 */
class Game {
	final PsMainFrame frame;
	final PaTriplet applet;
	final PjTriplet_IP ip;
	/** The sounds played, "right" or "wrong", in order. */
	final List<String> sounds = new ArrayList<String>();

	Game(String... args) {
		PaTriplet.main(args);
		// main has just opened the window by this point, and the code counts on it being the last
		// frame that Frame.getFrames returns.
		frame = newestFrame();
		// The frame holds the applet as its first child; the casts throw ClassCastException if the
		// window or its child is of another type.
		applet = (PaTriplet) frame.getComponent(0);
		ip = (PjTriplet_IP) ((BorderLayout) applet.getLayout()).getLayoutComponent(BorderLayout.EAST);
		// Wrapping comes after main, so the clips the applet loaded while starting are the ones
		// wrapped; a clip played before this point is not logged.
		ip.m_pjTriplet.rightAnswerSoundData = recording("right", ip.m_pjTriplet.rightAnswerSoundData);
		ip.m_pjTriplet.wrongAnswerSoundData = recording("wrong", ip.m_pjTriplet.wrongAnswerSoundData);
	}

	static PsMainFrame newestFrame() {
		Frame[] frames = Frame.getFrames();
		return (PsMainFrame) frames[frames.length - 1];
	}

	/**
	 * Only play is logged, by name and before the real clip plays; loop and stop pass straight
	 * through.
	 */
	private AudioClip recording(final String name, final AudioClip clip) {
		return new AudioClip() {
			public void play() {
				sounds.add(name);
				clip.play();
			}

			public void loop() {
				clip.loop();
			}

			public void stop() {
				clip.stop();
			}
		};
	}

	/** The triplet of the puzzle being played. */
	Triplet puzzle() {
		// shuffle maps the play position to a triplet index: with idx 0 and shuffle[0] 7, the
		// puzzle is triplet[7].
		return ip.triplet[ip.shuffle[ip.idx]];
	}

	static void onEventThread(Runnable action) {
		try {
			// invokeAndWait returns only after the action has run, so callers see its effects;
			// called from the event thread itself it throws an Error, which the catch below does
			// not take.
			EventQueue.invokeAndWait(action);
		} catch (Exception e) {
			// An interruption, or the action's own exception wrapped in InvocationTargetException,
			// fails the test as an AssertionError.
			throw new AssertionError(e);
		}
	}

	/** Picks the three letters of the answer ('?' leaves a list unanswered) and checks them. */
	void answer(final String letters) {
		onEventThread(() -> {
			// Characters 0, 1 and 2 go to the three lists, so letters must be at least three long
			// and the rest is ignored; "AB?" picks A and B and leaves the third list on '?'.
			ip.letter1.select(letters.substring(0, 1));
			ip.letter2.select(letters.substring(1, 2));
			ip.letter3.select(letters.substring(2, 3));
			// The event goes straight to the button's listeners, as a click would, without the
			// button needing to be on screen.
			ip.verifyButton.dispatchEvent(new ActionEvent(ip.verifyButton, ActionEvent.ACTION_PERFORMED, ip.verifyButton.getLabel()));
		});
	}

	/** Answers the puzzle being played with the last word its triplet lists. */
	void answerRight() {
		Triplet puzzle = puzzle();
		// answer uses only the first three characters of the word taken.
		answer(puzzle.getWords(puzzle.getNumberOfWords() - 1));
	}

	void tick(final Checkbox box, final boolean state) {
		onEventThread(() -> {
			// setState alone notifies no listeners, so an ItemEvent carrying the matching SELECTED
			// or DESELECTED state is sent by hand.
			box.setState(state);
			box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(),
				state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		});
	}

	String message() {
		return ip.messageLabel.getText();
	}

	void close() {
		// Disposing skips the window's closing handler, so the applet is not stopped or destroyed
		// and System.exit, which would end the test run, is not called.
		frame.dispose();
	}
}

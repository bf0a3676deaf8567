/*
 * Each test opens a new game from level, idiom and length arguments, plays it through Game as a
 * user would, and checks the score, messages, sounds, shown geometries and end screen. The After
 * method disposes the window even when the test fails. Points seen here: a direct hit with no
 * viewing option scores 3, each of the first five misses costs 1, and a right answer after five
 * misses adds nothing.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Playing the game through its window, as a user does. */
public class PlayTest {
	private Game game;

	@After
	public void close() {
		// game stays null when the Game constructor threw, and then there is no window to close.
		if (game != null)
			game.close();
	}

	@Test
	public void aRightAnswerScoresAndLoadsTheNextPuzzle() {
		game = new Game("level=2", "idiom=1", "length=5");
		PjTriplet_IP ip = game.ip;
		// Read before answering, since a right answer moves idx on to position 1.
		String next = ip.triplet[ip.shuffle[1]].getFileName();
		game.answerRight();
		assertEquals(Arrays.asList("right"), game.sounds);
		// From 0, a direct hit with neither viewing option ticked gives 3.
		assertEquals("Score: 3", ip.scoreLabel.getText());
		assertEquals("Congratulations! Now, try the puzzle 2 of 5!", game.message());
		assertEquals("?", ip.letter1.getSelectedItem());
		assertEquals("?", ip.letter2.getSelectedItem());
		assertEquals("?", ip.letter3.getSelectedItem());
		// The geometry's path now ends in the file of the next shuffled puzzle, showing it was
		// loaded.
		assertTrue(ip.m_pjTriplet.fullpath.toString().endsWith("/" + next));
	}

	@Test
	public void wrongAnswersCostThePenaltyOfTheFirstFiveMissesThenRevealTheAnswer() {
		// 102 is level 2's full count of triplets, giving the loop room to run until it has met
		// both a one-word and a several-word puzzle.
		game = new Game("level=2", "idiom=1", "length=102");
		PjTriplet_IP ip = game.ip;
		boolean singular = false, plural = false;
		while (!(singular && plural)) {
			Triplet puzzle = game.puzzle();
			int words = puzzle.getNumberOfWords();
			// For two words, say A and B, this builds "Possible answers: A, B"; for one word it
			// builds "Answer: A".
			String reveal = (words > 1 ? "Possible answers: " : "Answer: ") + puzzle.getWords(0);
			for (int i = 1; i < words; i++)
				reveal += ", " + puzzle.getWords(i);
			int before = ip.score;

			// Two right letters and '?' still count as a miss and cost a point.
			game.answer(puzzle.getWords(0).substring(0, 2) + "?");
			assertEquals(before - 1, ip.score);
			assertEquals("Not yet! Try again!", game.message());
			game.answer("QQQ");
			assertEquals("Not yet! Try again!", game.message());
			game.answer("QQQ");
			// The third miss brings the hint about letter order in place of "Not yet! Try again!".
			assertEquals("Remember to put the letters in the correct order!", game.message());
			game.answer("QQQ");
			assertEquals(before - 4, ip.score);
			game.answer("QQQ");
			// The fifth miss reveals every word the triplet lists.
			assertEquals(reveal, game.message());
			game.answer("QQQ");
			// The sixth miss costs nothing: only the first five are charged, so misses take at
			// most 5 points per puzzle.
			assertEquals(before - 5, ip.score);
			assertEquals("Score: " + (before - 5), ip.scoreLabel.getText());

			game.answerRight();
			// After five misses the right answer earns no points, and the message below lacks the
			// "Congratulations!" of a direct hit.
			assertEquals(before - 5, ip.score);
			assertEquals("Now, try the puzzle " + (ip.idx + 1) + " of 102!", game.message());
			singular |= words == 1;
			plural |= words > 1;
		}
		// The very first answer was a miss, so the first sound played is "wrong".
		assertEquals("wrong", game.sounds.get(0));
	}

	@Test
	public void viewingOptionsShowTheirGeometriesAndLowerThePoints() {
		game = new Game("level=2", "idiom=1", "length=5");
		PjTriplet_IP ip = game.ip;
		PjTriplet pj = ip.m_pjTriplet;
		List<?> planes = Arrays.asList(pj.m_xplane, pj.m_yplane, pj.m_zplane);

		// Each right answer below is a direct hit, so the score rises by what the ticked options
		// leave: axes alone give 2, axes and planes 1, planes alone 1, neither 3, taking the score
		// to 2, 3, 4 and 7.
		game.tick(ip.viewAxes, true);
		assertTrue(pj.getGeometries().contains(pj.axes1));
		game.answerRight();
		assertEquals(2, ip.score);

		game.tick(ip.viewPlanes, true);
		assertTrue(pj.getGeometries().containsAll(planes));
		game.answerRight();
		assertEquals(3, ip.score);

		game.tick(ip.viewAxes, false);
		assertFalse(pj.getGeometries().contains(pj.axes1));
		game.answerRight();
		assertEquals(4, ip.score);

		game.tick(ip.viewPlanes, false);
		// With both options unticked, only the puzzle's surface is left among the geometries.
		assertEquals(Arrays.asList(pj.poly), pj.getGeometries());
		game.answerRight();
		assertEquals(7, ip.score);
	}

	@Test
	public void theEndOfTheGameShowsTheScoreAndTheLogOfTheWordsTried() {
		game = new Game("level=2", "idiom=1", "length=3");
		PjTriplet_IP ip = game.ip;
		String[] words = new String[3];
		for (int puzzle = 0; puzzle < 3; puzzle++) {
			// The puzzles get 0, 1 and 3 misses, so the log holds a direct hit, 1 tryout and 3
			// tryouts, and the score ends at 5.
			int misses = puzzle == 2 ? 3 : puzzle;
			for (int miss = 0; miss < misses; miss++)
				game.answer("QQQ");
			// Taken before answerRight moves on to the next puzzle; it is the same word that
			// answerRight uses.
			words[puzzle] = game.puzzle().getWords(game.puzzle().getNumberOfWords() - 1);
			game.answerRight();
		}
		// After the last puzzle the answer lists and the button are disabled. The inspector then
		// shows five components: the end message, the score, a third that is not checked, the
		// log's heading and the log itself.
		assertFalse(ip.letter1.isEnabled() || ip.letter2.isEnabled() || ip.letter3.isEnabled());
		assertFalse(ip.verifyButton.isEnabled());
		Component[] shown = ip.getComponents();
		assertEquals(5, shown.length);
		assertEquals("End of the game! Congratulations!", ((Label) shown[0]).getText());
		assertEquals("Score: 5", ((Label) shown[1]).getText());
		// Entry 1 of log_trans is expected as the heading for idiom 1.
		assertEquals(ip.log_trans[1], ((Label) shown[3]).getText());
		TextArea log = (TextArea) shown[4];
		assertFalse(log.isEditable());
		assertEquals(words[0] + " (direct hit)\n" + words[1] + " (1 tryout)\n" + words[2] + " (3 tryouts)\n", log.getText());
	}

	@Test
	public void eachLevelHoldsItsTripletsAndEachIdiomItsLabels() {
		// Each row holds the level, the idiom, the expected number of triplets, the file names of
		// triplets 0 and 75 and of the last one, and the check button's label.
		Object[][] levels = {
			{"1", "0", 100, "triplet-br-aba.off", "triplet-br-mia.off", "triplet-br-zoo.off", "Acertei?"},
			{"2", "1", 102, "triplet-en-far.off", "triplet-en-pop.off", "triplet-en-zoo.off", "Check My Answer!"},
			{"3", "2", 110, "triplet-es-ada.off", "triplet-es-osa.off", "triplet-es-zoo.off", "¿Acerté?"}};
		for (Object[] level : levels) {
			game = new Game("level=" + level[0], "idiom=" + level[1], "length=5");
			Triplet[] triplets = game.ip.triplet;
			assertEquals(level[2], triplets.length);
			assertEquals(level[3], triplets[0].getFileName());
			assertEquals(level[4], triplets[75].getFileName());
			assertEquals(level[5], triplets[triplets.length - 1].getFileName());
			assertFalse(Arrays.asList(triplets).contains(null));
			assertEquals(level[6], game.ip.verifyButton.getLabel());
			// Each game is closed here, yet the checks after the loop still read the level 3,
			// idiom 2 game left in game.
			game.close();
		}
		assertEquals("Puntuación: 0", game.ip.scoreLabel.getText());
		assertEquals("Ejes coordenados", game.ip.viewAxes.getLabel());
		game.answerRight();
		assertEquals("¡Felicidades! Ahora, intente con el desafío 2 de 5!", game.message());
	}

	@Test
	public void aLetterKeyTypedInEachListSelectsThatLetter() {
		game = new Game("level=2", "idiom=1", "length=5");
		final PjTriplet_IP ip = game.ip;
		// The key presses run on the event thread and are waited for, so the selections are read
		// after the lists have handled them.
		Game.onEventThread(() -> {
			// Letters B, C and D go to the first, second and third list, one key each.
			int[] keys = {KeyEvent.VK_B, KeyEvent.VK_C, KeyEvent.VK_D};
			Component[] lists = {ip.letter1, ip.letter2, ip.letter3};
			for (int i = 0; i < 3; i++)
				lists[i].dispatchEvent(new KeyEvent(lists[i], KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
					0, keys[i], (char) ('B' + i)));
		});
		assertArrayEquals(new String[] {"B", "C", "D"}, new String[] {ip.letter1.getSelectedItem(),
			ip.letter2.getSelectedItem(), ip.letter3.getSelectedItem()});
	}
}

/*
 * Starts level 1 and brings it to an end in several ways: playing by taps, a prepared last move
 * over given rows, or a board with no pair left. After each, it reads islevelCompleted,
 * isLevelFailed, Canvasplay.countStar and the saved progress, and taps the end screen's left and
 * right buttons.
 */
package drarezo.treasure.bird.rescue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** How a level ends: complete with its stars, or failed; and the buttons of both screens. */
public class LevelEndTest extends GameTest {

	@Before
	public void playLevelOne() {
		start();
		play(1);
	}

	/** Taps the first group it finds until the level ends. */
	private void playByTaps() {
		// The limit of 200 taps keeps a board that never ends from looping forever.
		for (int step = 0; step < 200 && !AnimatedView.islevelCompleted && !AnimatedView.isLevelFailed; step++) {
			int[][] m = AnimatedView.tempGameMatrix;
			search: for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 8; j++) {
					// A group needs a plain colour 0 to 7 with an equal neighbour below or to the
					// right. Looking in only those two directions still finds every pair, because
					// each pair has a top or a left member.
					if (m[i][j] >= 0 && m[i][j] < 8 && ((i < 7 && m[i + 1][j] == m[i][j]) || (j < 7 && m[i][j + 1] == m[i][j]))) {
						tapCell(i, j);
						break search;
					}
				}
			}
			// These frames let the cleared pieces fall before the next search.
			frames(30);
		}
	}

	/** Reloads the level as the game does, with all its rows in, then taps the group at the bottom left. */
	private void lastMove(int moves, String... rows) {
		AnimatedView.resetGameLevel = true;
		frames(6);
		// With no rows left below, the given rows are the whole board, so clearing them can end
		// the level.
		Canvasplay.noOfRowLeft = 0;
		board(rows);
		AnimatedView.leftmoves = moves;
		// Every board given here has its pair of 3s at the bottom left.
		tapCell(7, 0);
		frames(150);
	}

	private void tapButton(double fx) {
		// The end screen's buttons have their tops at 65% of the height; each tap lands half a
		// button's height lower.
		tapAt(fx, 0.65 + LoadBitmap.sella[0].getHeight() / 2f / AnimatedView.screenH);
	}

	@Test
	public void levelOnePlayedByTapsCompletesAndHomeUnlocksLevelTwo() {
		playByTaps();
		assertTrue(AnimatedView.islevelCompleted);
		int stars = Canvasplay.countStar;
		assertTrue(stars >= 2);
		tapButton(0.29);
		assertEquals(2, MainActivity.gameLevel);
		// Level 1's stars are stored at index 0.
		assertEquals(stars, MainActivity.starArray[0]);
		assertTrue(AnimatedView.ishomepage);
		assertFalse(AnimatedView.isPlayingMode);
	}

	@Test
	public void nextPlaysTheNextLevel() {
		lastMove(5, "........", "........", "........", "........", "........", "........", "b.......", "33......");
		assertTrue(AnimatedView.islevelCompleted);
		tapButton(0.7);
		frames(1);
		assertEquals(2, AnimatedView.levelno);
		assertEquals(2, MainActivity.gameLevel);
		assertFalse(AnimatedView.islevelCompleted);
		// Next loads level 2 the same way a fresh start does, with the drawn window ending at the
		// rows below plus the 8 mat rows.
		assertEquals(Canvasplay.noOfRowLeft + 8, Canvasplay.downrp);
	}

	@Test
	public void starsCountMovesLeftAndAnEmptyBottomRow() {
		// Compared with leftOver, the emptied board earns one more star with 5 moves. With 1 move,
		// which the tap uses up, leftOver drops one more star but the level still completes.
		String[] emptied = { "........", "........", "........", "........", "........", "........", "b.......", "33......" };
		String[] leftOver = { "........", "........", "........", "........", "........", "........", "b0......", "3307070." };
		lastMove(5, emptied);
		assertEquals(3, Canvasplay.countStar);
		lastMove(5, leftOver);
		assertEquals(2, Canvasplay.countStar);
		lastMove(1, leftOver);
		assertTrue(AnimatedView.islevelCompleted);
		assertEquals(1, Canvasplay.countStar);
	}

	@Test
	public void theLastMoveFailsTheLevelAndRetryReloadsIt() {
		// The only pair in CHECKER is at the top right, so tapping it uses the last move and no
		// pair is left.
		board(PlayTest.CHECKER);
		AnimatedView.leftmoves = 1;
		tapCell(0, 6);
		frames(40);
		assertTrue(AnimatedView.isLevelFailed);
		tapButton(0.72);
		frames(1);
		assertFalse(AnimatedView.isLevelFailed);
		assertTrue(AnimatedView.isPlayingMode);
		// The retry reloads level 1: levelMatrix gives 2 rows below, so 10 + 2 * 3 / 2 = 13 moves.
		assertEquals(13, AnimatedView.leftmoves);
		assertArrayEquals(AnimatedView.mainGameMatrix[0], AnimatedView.tempGameMatrix[0]);
		// The failed screen is raised again by hand so that its left button can be checked.
		AnimatedView.isLevelFailed = true;
		tapButton(0.29);
		assertTrue(AnimatedView.ishomepage);
		assertFalse(AnimatedView.isPlayingMode);
	}

	@Test
	public void noMoveAndNoPowerLeftFailsTheLevel() {
		// Tapping the two 3s in column 0 leaves a checker of 1s and 2s with no pair. While the
		// bomb power is lit the level is not failed; once it is off, it is.
		String[] noPairAfterTap = { "32121212", "31212121", "12121212", "21212121", "12121212", "21212121", "12121212", "21212121" };
		board(noPairAfterTap);
		AnimatedView.isPowerActive[2] = true;
		tapCell(0, 0);
		frames(40);
		assertFalse(AnimatedView.isLevelFailed);
		AnimatedView.isPowerActive[2] = false;
		frames(20);
		assertTrue(AnimatedView.isLevelFailed);
	}

	@Test
	public void aBoardWithNoPiecesLeftDoesNotFail() {
		Canvasplay.noOfRowLeft = 0;
		// Only a bird and an 8 are on the mat, with no rows below. Even after 40 frames, neither
		// end flag is set.
		board("........", "........", "........", "........", "........", "........", "b.......", "8.......");
		AnimatedView.isBoxClicked = true;
		frames(40);
		assertFalse(AnimatedView.isLevelFailed);
		assertFalse(AnimatedView.islevelCompleted);
	}
}

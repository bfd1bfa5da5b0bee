/*
 * Plays level 1 on boards written into tempGameMatrix through GameTest.board. It checks scoring,
 * moves, falling and left-shifting pieces, locks, rows coming in from below, birds, the five
 * powers and the pause dialog. The powers are numbered by their index in isPowerActive: 0 hammer,
 * 1 the one dropped on the house, 2 bomb, 3 thunder, 4 rocket.
 */
package drarezo.treasure.bird.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Play on level 1: taps, rows, birds, powers, the end of a level and the pause dialog. */
public class PlayTest extends GameTest {

	/** No two touching pieces match, but for the two 3s at the top right. */
	static final String[] CHECKER = { "12121233", "21212121", "12121212", "21212121", "12121212", "21212121",
			"12121212", "21212121" };

	@Before
	public void playLevelOne() {
		start();
		play(1);
		// Each test starts from CHECKER, so unless a test writes another board there is only one
		// pair.
		board(CHECKER);
	}

	@Test
	public void aTapOnAGroupClearsItScoresAndThePiecesFall() {
		int moves = AnimatedView.leftmoves;
		board("12121233", "21212121", "12121212", "21212121", "12121212", "21212121", "12121212", "00012121");
		tapCell(7, 0);
		// Three pieces score 30, which is 10 each.
		assertEquals(30, AnimatedView.score);
		assertEquals(moves - 1, AnimatedView.leftmoves);
		assertTrue(Canvasplay.points.isVisible());
		frames(30);
		// Clearing the three 0s drops columns 0 to 2 by one row. The top row empties there, and
		// each lower row takes the first three codes of the row above it.
		assertEquals("...21233", row(0));
		assertEquals("12112121", row(1));
		assertEquals("12112121", row(7));
	}

	@Test
	public void aTapOnALonePieceDoesNothing() {
		int moves = AnimatedView.leftmoves;
		// In CHECKER, the piece at row 4, column 4 has no equal neighbour.
		tapCell(4, 4);
		frames(30);
		assertEquals(0, AnimatedView.score);
		assertEquals(moves, AnimatedView.leftmoves);
		assertEquals("12121212", row(4));
	}

	/** 411 px across gives a board side that is no multiple of 8. */
	@Test
	@Config(qualifiers = "w411dp-h731dp")
	public void aTapOnTheBoardsLastPixelsPicksTheLastCell() {
		int moves = AnimatedView.leftmoves;
		board("12121212", "21212121", "12121212", "21212121", "12121212", "21212121", "12121212", "21212133");
		// The last pixel of the board must map to row 7 and column 7, not to a ninth cell.
		tap(AnimatedView.board_rect.right - 1, AnimatedView.board_rect.bottom - 1);
		assertEquals(moves - 1, AnimatedView.leftmoves);
	}

	@Test
	public void aClearedGroupCracksTheLocksBesideItOnce() {
		// B is a locked 1. The group is the three 0s in the bottom row plus the 0 above them, and
		// both locks touching it turn into 31 at once. After the pieces fall, both show as a plain
		// 1 in the bottom row.
		board("12121233", "21212121", "12121212", "21212121", "12121212", "21212121", "0B121212", "000B2121");
		tapCell(7, 0);
		assertEquals(31, AnimatedView.tempGameMatrix[6][1]);
		assertEquals(31, AnimatedView.tempGameMatrix[7][3]);
		frames(40);
		assertEquals("21112121", row(7));
	}

	@Test
	public void rowsComeInFromBelowWhenTheTopRowEmpties() {
		board("00000000");
		AnimatedView.tempGameMatrix[0][7] = 0;
		// Clearing the whole top row pulls one row in from below. Level 1 had 2 rows below and now
		// has 1. The mat's last row becomes the first row that was waiting below, mainGameMatrix
		// row 8.
		tapCell(0, 0);
		frames(40);
		assertEquals(1, Canvasplay.noOfRowLeft);
		assertEquals("21212121", row(0));
		for (int j = 0; j < 8; j++) {
			assertEquals(AnimatedView.mainGameMatrix[8][j], AnimatedView.tempGameMatrix[7][j]);
		}
	}

	@Test
	public void aBirdInTheBottomRowFliesOutOnceNoRowsRemain() {
		// With no rows left below, the bird in the bottom row can fly out.
		Canvasplay.noOfRowLeft = 0;
		board("12121233", "21212121", "12121212", "21212121", "12121212", "21212121", "b2121212", "00212121");
		tapCell(7, 0);
		frames(40);
		assertEquals(1, Canvasplay.birdrescued);
		// The pair scores 20, which leaves 100 of the score for the bird.
		assertEquals(120, AnimatedView.score);
		assertEquals(1, Canvasplay.birdlist.size());
		frames(110);
		assertTrue(AnimatedView.islevelCompleted);
	}

	@Test
	public void aWindingGroupClearsWhole() {
		board("12121212", "21212121", "12121212", "20002121", "12101000", "21202020", "12100010", "21212120");
		tapCell(7, 7);
		// The winding group holds 15 zeros, at 10 each.
		assertEquals(150, AnimatedView.score);
		assertEquals(-1, AnimatedView.tempGameMatrix[3][1]);
	}

	@Test
	public void piecesSettleDownLeftAndOffBlocks() {
		Canvasplay.noOfRowLeft = 0;
		AnimatedView.isBoxClicked = true;
		board("....1...", "........", "........", "........", "........", "........", ".3.4....", "88.4....");
		// Column 2 has no piece, so the 4s in column 3 move into it and the 1 from column 4 lands
		// at the bottom of column 3. The 3 sitting on an 8 moves left into column 0.
		frames(30);
		assertEquals("........", row(5));
		assertEquals("3.4.....", row(6));
		assertEquals("8841....", row(7));
	}

	/** Pulls one row in after the given count of rows and gives the powers lit then. */
	private String powersAfterRow(int rowsPulled) {
		AnimatedView.resetGameLevel = true;
		frames(6);
		// Sets the count of rows already pulled, then clears the top row so one more row comes in.
		// The result marks powers 0 to 4 as lit (x) or not (-).
		Canvasplay.moreRow = rowsPulled;
		board("00000000");
		tapCell(0, 0);
		frames(40);
		StringBuilder lit = new StringBuilder();
		for (boolean active : AnimatedView.isPowerActive) {
			lit.append(active ? 'x' : '-');
		}
		return lit.toString();
	}

	@Test
	public void powersLightUpOnTheirRowCounts() {
		assertEquals("-----", powersAfterRow(0));
		assertEquals("xx---", powersAfterRow(11));
		assertEquals("x-xx-", powersAfterRow(29));
		assertEquals("--x-x", powersAfterRow(39));
	}

	@Test
	public void theHammerBreaksOnePiece() {
		AnimatedView.isPowerActive[0] = true;
		dragToCell(AnimatedView.hammer_rect, 7, 3);
		frames(40);
		assertFalse(AnimatedView.isPowerActive[0]);
		// The hammer removes the piece at row 7, column 3. Column 3 drops by one, so its top cell
		// empties and the 2 from row 6 moves to the bottom.
		assertEquals("121.1233", row(0));
		assertEquals("21222121", row(7));
	}

	@Test
	public void theMagicPowerOnTheHouseGivesFiveMoves() {
		int moves = AnimatedView.leftmoves;
		AnimatedView.isPowerActive[1] = true;
		drag(AnimatedView.rinch_rect, AnimatedView.house_rect.centerX(), AnimatedView.house_rect.centerY());
		frames(20);
		assertEquals(moves + 5, AnimatedView.leftmoves);
		assertFalse(AnimatedView.isPowerActive[1]);
	}

	@Test
	public void theBombBlastsTheSquareRoundACell() {
		AnimatedView.isPowerActive[2] = true;
		dragToCell(AnimatedView.bomb_rect, 4, 4);
		frames(40);
		for (int i = 0; i < 8; i++) {
			// The bomb clears rows 3 to 5 in columns 3 to 5. Those columns drop by three: rows 0
			// to 2 empty there, rows 3 to 5 take CHECKER rows 0 to 2, and rows 6 and 7 stay the
			// same.
			assertEquals(i < 3 ? "..." : CHECKER[i < 6 ? i - 3 : i].substring(3, 6), row(i).substring(3, 6));
		}
	}

	@Test
	public void thunderTurnsARowIntoTheColourOfItsCell() {
		AnimatedView.isPowerActive[3] = true;
		// The cell at row 5, column 2 in CHECKER is a 2.
		dragToCell(AnimatedView.pilash_rect, 5, 2);
		frames(14);
		assertEquals("22222222", row(5));
	}

	@Test
	public void theRocketClearsAColumn() {
		AnimatedView.isPowerActive[4] = true;
		dragToCell(AnimatedView.rocket_rect, 3, 6);
		frames(80);
		for (int i = 0; i < 8; i++) {
			// The rocket clears column 6, and column 7 shifts left into it, leaving column 7
			// empty.
			assertEquals(CHECKER[i].charAt(7), row(i).charAt(6));
			assertEquals('.', row(i).charAt(7));
		}
	}

	@Test
	public void backInPlayOpensThePauseDialog() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(AnimatedView.backbuttonpress);
		frames(1);
		float x = AnimatedView.screenW / 2, h = LoadBitmap.selr1.getHeight();
		// The pause buttons use the same layout as the settings page. The second button resumes
		// play and the first goes home.
		float top = AnimatedView.screenH * 0.28f, gap = AnimatedView.screenH / 15f;
		tap(x, top + h + gap + h / 2);
		assertFalse(AnimatedView.backbuttonpress);
		assertTrue(AnimatedView.isPlayingMode);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tap(x, top + h / 2);
		assertTrue(AnimatedView.ishomepage);
		assertFalse(AnimatedView.isPlayingMode);
	}
}

/*
 * Checks GameMatrix.levelMatrix for each level from 1 to 60 by reading AnimatedView.mainGameMatrix
 * and Canvasplay's row counters after each call. The first test checks the ranges of the codes,
 * that every level has a bird, and that a second call on the same level gives the same board. The
 * second test checks the shape of the board: twin columns above the birds and rows of one colour
 * under them.
 */
package drarezo.treasure.bird.rescue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameMatrixTest {

	@Test
	public void everyLevelHasBirdsOnlyInTheRowsItPullsInAndIsAlwaysTheSame() {
		GameMatrix gm = new GameMatrix();
		for (short level = 1; level <= 60; level++) {
			gm.levelMatrix(level);
			// The mat's 8 rows plus the rows waiting below. For level 60 levelMatrix gives 2 + 59
			// * 2 / 3 = 41 rows below, so the bound of 42 holds.
			int rowsIn = 8 + Canvasplay.noOfRowLeft;
			assertTrue(Canvasplay.noOfRowLeft <= 42);
			assertEquals(rowsIn, Canvasplay.downrp);
			assertTrue(AnimatedView.leftmoves > 0);
			int birds = 0;
			// Each row is cloned so that the second call cannot change the saved board.
			// assertArrayEquals then compares row by row, which also needs the matrix to hold
			// exactly 50 rows.
			int[][] first = new int[50][];
			for (int i = 0; i < 50; i++) {
				first[i] = AnimatedView.mainGameMatrix[i].clone();
				for (int v : first[i]) {
					if (v >= 18 && v <= 20) {
						birds++;
						assertTrue("level " + level, i < rowsIn);
					} else {
						// Inside the pulled rows a cell holds a plain colour (0 to 7) or a locked
						// one (10 to 17), so v % 10 < 8. For example a locked colour 4 is 14. Rows
						// past rowsIn must hold the filler 99.
						assertTrue("level " + level, i < rowsIn ? v >= 0 && v < 18 && v % 10 < 8 : v == 99);
					}
				}
			}
			assertTrue("level " + level, birds > 0);
			// levelMatrix seeds Random with the level each time, so the same numbers come out and
			// the board repeats.
			gm.levelMatrix(level);
			assertArrayEquals(first, AnimatedView.mainGameMatrix);
		}
	}

	/**
	 * What lets every level be finished: pieces come in twins side by side, the birds sit in one
	 * row in the middle four columns over rows of one colour, and later levels pull in the 20
	 * rows that light up every power.
	 */
	@Test
	public void piecesComeInTwinsAndTheBirdsSitOverRowsOfOneColour() {
		GameMatrix gm = new GameMatrix();
		for (short level = 1; level <= 60; level++) {
			gm.levelMatrix(level);
			int[][] m = AnimatedView.mainGameMatrix;
			// Stays -1 until the first bird is seen. Each later bird must sit in the same row and
			// in columns 2 to 5.
			int birdRow = -1;
			for (int i = 0; i < Canvasplay.downrp; i++) {
				for (int j = 0; j < 8; j++) {
					if (m[i][j] >= 18) {
						assertTrue("level " + level, j >= 2 && j <= 5 && (birdRow == -1 || birdRow == i));
						birdRow = i;
					}
				}
			}
			for (int i = 0; i < Canvasplay.downrp; i++) {
				for (int j = 0; j < 8; j++) {
					if (i < birdRow) {
						// j ^ 1 pairs column 0 with 1, 2 with 3, and so on, which are the two
						// halves of each block.
						assertEquals("level " + level, m[i][j], m[i][j ^ 1]);
					} else if (i > birdRow) {
						assertEquals("level " + level, m[i][0], m[i][j]);
						assertTrue("level " + level, m[i][j] < 8);
					}
				}
			}
			// From level 30 on there are at least 20 rows below: 2 + 29 * 2 / 3 = 2 + 19 = 21.
			assertTrue("level " + level, level < 30 || Canvasplay.noOfRowLeft >= 20);
		}
	}
}

package drarezo.treasure.bird.rescue;

import java.util.Arrays;
import java.util.Random;

/**
 * The 60 levels. Each board comes from a generator seeded with the level number, so a level always
 * gives the same board. Later levels pull in more rows from below, use more colours and more
 * locked pieces, and hide more birds higher up.
 */
public class GameMatrix {

	/**
	 * The frame round the 8 by 8 mat, walked 10 by 10: rows and columns 0 and 9 lie outside the
	 * mat. Each side and corner takes the code (Canvasplay.todrawborder) whose turn of upo or
	 * corner faces the mat.
	 */
	public static int[][] border = new int[10][10];

	static {
		for (int i = 1; i < 9; i++) {
			border[0][i] = 3;
			border[9][i] = 1;
			border[i][0] = 2;
			border[i][9] = 4;
		}
		border[0][0] = 5;
		border[0][9] = 6;
		border[9][9] = 7;
		border[9][0] = 10;
	}

	/**
	 * Fills AnimatedView.mainGameMatrix for levels 1 to 60 and sets the level's moves, the rows
	 * left below the first 8 and the end of the drawn window, so the level shows from its bottom
	 * and scrolls up into place.
	 */
	public void levelMatrix(short level) {
		Random random = new Random(level);
		int rowsBelow = Math.min(42, 2 + (level - 1) * 2 / 3);
		int colours = Math.min(5, 3 + level / 15);
		int lockPercent = Math.min(30, level / 2);
		int birds = Math.min(4, 1 + level / 15);
		int rowsIn = AnimatedView.show_rowc + rowsBelow;
		int birdRow = rowsIn - 1 - level / 10;

		// The pieces come in blocks two columns wide and three or four rows tall, so each piece
		// comes in beside its twin and a column does not fill up with pieces that match nothing.
		// In lockPercent of the blocks the top row is locked; clearing the rows under it cracks it.
		for (int j = 0; j < AnimatedView.col_count; j += 2) {
			for (int i = 0; i < rowsIn;) {
				int colour = random.nextInt(colours);
				int height = 3 + random.nextInt(2);
				boolean locked = random.nextInt(100) < lockPercent;
				for (int k = 0; k < height && i < rowsIn; k++, i++) {
					AnimatedView.mainGameMatrix[i][j] = colour + (locked && k == 0 ? 10 : 0);
					AnimatedView.mainGameMatrix[i][j + 1] = AnimatedView.mainGameMatrix[i][j];
				}
			}
		}
		// The birds sit in the middle four columns of one row, level / 10 rows above the last. Each
		// row under them is one colour, so it clears whole, and a power dropped under one bird
		// still leaves the others on a group of two or more.
		for (int i = birdRow + 1; i < rowsIn; i++) {
			Arrays.fill(AnimatedView.mainGameMatrix[i], random.nextInt(colours));
		}
		int firstBird = random.nextInt(4);
		for (int b = 0; b < birds; b++) {
			AnimatedView.mainGameMatrix[birdRow][2 + (firstBird + b) % 4] = 18 + random.nextInt(3);
		}
		for (int i = rowsIn; i < AnimatedView.row_count; i++) {
			Arrays.fill(AnimatedView.mainGameMatrix[i], 99);
		}

		AnimatedView.leftmoves = 10 + rowsBelow * 3 / 2;
		Canvasplay.noOfRowLeft = rowsBelow;
		Canvasplay.downrp = rowsIn;
	}
}

package drarezo.treasure.bird.rescue;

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
		int colours = Math.min(8, 3 + level / 10);
		int lockPercent = level < 3 ? 0 : Math.min(25, level / 2);
		int birds = 1 + level / 12;
		int rowsIn = AnimatedView.show_rowc + rowsBelow;

		for (int i = 0; i < AnimatedView.row_count; i++) {
			for (int j = 0; j < AnimatedView.col_count; j++) {
				if (i >= rowsIn) {
					AnimatedView.mainGameMatrix[i][j] = 99;
				} else {
					AnimatedView.mainGameMatrix[i][j] = random.nextInt(colours)
							+ (random.nextInt(100) < lockPercent ? 10 : 0);
				}
			}
		}
		// Level 1 keeps its birds in the last row; later levels hide them up to level / 10 rows
		// higher.
		for (int b = 0; b < birds; b++) {
			int row = rowsIn - 1 - random.nextInt(1 + level / 10);
			AnimatedView.mainGameMatrix[row][random.nextInt(AnimatedView.col_count)] = 18 + random.nextInt(3);
		}

		AnimatedView.leftmoves = 20 + rowsBelow * 2;
		Canvasplay.noOfRowLeft = rowsBelow;
		Canvasplay.downrp = rowsIn;
	}
}

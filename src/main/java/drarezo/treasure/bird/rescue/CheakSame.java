/*
 * Finds the connected group of equal values around a cell in AnimatedView.tempGameMatrix. When the
 * group has two or more cells, it clears them, cracks adjacent locked cells, spends a move and
 * adds score. loadCheakSameArray must run first to size temp2. cheakChain then marks the group in
 * temp2, and cheakLock checks the four neighbours of each marked cell.
 */
package drarezo.treasure.bird.rescue;

import java.util.Vector;

public class CheakSame {

	private int row;
	private int col;

	public int totCount=0;
	public static boolean islockboxAnimation = false;
	/**
	 * Marks for the current search: 1 means the cell is in the group, 999 means it is not marked.
	 */
	public int[][] temp2;
	private boolean hasMore;
	
	AnimatedView animatedView;
	
	public CheakSame(AnimatedView animatedView) {
		this.animatedView = animatedView;
		
	}

	protected void loadCheakSameArray(int r, int c) 
	{
		row = r;
		col = c;
		temp2 = new int[row][col];
	}

	private void initarr() {

		for (int i = 0; i < row; i++) {

			for (int j = 0; j < col; j++) {
				temp2[i][j] = 999;

			}

		}
	}

	protected void cheakChain(int curboxval, int r, int c) {

		initarr();

		

		temp2[r][c] = 1;
		totCount = 0;
		hasMore = true;
		// Repeats whole-grid passes. Each pass marks the same-valued orthogonal neighbours of
		// cells already marked, and the loop stops once a pass counts as many neighbour hits as
		// the pass before.
		while (hasMore) {
			int count = 0;
			for (int m = 0; m < row; m++) {
				for (int n = 0; n < col; n++) {
					if (AnimatedView.tempGameMatrix[m][n] == curboxval && temp2[m][n] == 1) {

						try {
							if (((m - 1) >= 0)
									&& (AnimatedView.tempGameMatrix[m - 1][n] == curboxval)) {

								temp2[m - 1][n] = 1;
								count++;

							}
							if (((m + 1) <= (row - 1))
									&& (AnimatedView.tempGameMatrix[m + 1][n] == curboxval)) {

								temp2[m + 1][n] = 1;
								count++;

							}

							if (((n - 1) >= 0)
									&& (AnimatedView.tempGameMatrix[m][n - 1] == curboxval)) {

								temp2[m][n - 1] = 1;
								count++;

							}
							if (((n + 1) <= (col - 1))
									&& (AnimatedView.tempGameMatrix[m][n + 1] == curboxval)) {

								temp2[m][n + 1] = 1;
								count++;

							}

						} catch (Exception e) {

						}
					}
				}
			}

			if (count > 0 && count > totCount) {
				hasMore = true;

			} else if (totCount == count) {

				hasMore = false;

			}

			totCount = count;

		}
		// totCount is reused here and now holds the size of the marked group, start cell included.
		totCount = 0;
		for (int m = 0; m < row; m++) {
			for (int n = 0; n < col; n++) {
				if (temp2[m][n] == 1) {
					++totCount;

				}
			}
		}

		// A lone cell leaves the matrix, the moves and the score untouched.
		if (totCount > 1) {
			for (int m = 0; m < row; m++) {
				for (int n = 0; n < col; n++) {

					if (temp2[m][n] == 1) {

						

						cheakLock(m, n);
						// mark the cell blank so it is removed from the matrix
						AnimatedView.tempGameMatrix[m][n] = -1;
						AnimatedView.isboxAnimation = true;
						 Canvasplay.unlockbox=true;
					

					}
				}
			}

			AnimatedView.leftmoves--;

			// Score is 10 per cleared cell, split into decimal digits, most significant first: 3
			// cells give 30, v holds "0","3", and arr becomes {3, 0}.
			int tempScore = 10 * totCount;
			AnimatedView.score += tempScore;
			Vector<String> v = new Vector<String>();

			while (tempScore > 0) {
				int temp1 = tempScore % 10;
				v.addElement(temp1 + "");
				tempScore = tempScore / 10;
			}
			int[] arr = new int[v.size()];

			int cm = 0;
			for (int i = v.size() - 1; i >= 0; i--) {

				arr[cm] = Integer.parseInt(v.elementAt(i));
				cm++;
			}

			// The points popup is placed at the cell given by animatedView.inbcol and inbrow,
			// using the threedot0 width as the cell size.
			Canvasplay.points.setPoints(LoadBitmap.threedot0.getWidth() * animatedView.inbcol
					+ 12, (int) (0.63f * AnimatedView.topgap) + 12
					+ LoadBitmap.threedot0.getWidth() * animatedView.inbrow, arr, true);

		}
	}

	protected void cheakLock(int m, int n) {

		// Only neighbours whose value lies in 10..17 are cracked. Adding 20 moves a value out of
		// that range, so a cell next to several group cells is cracked only once. Each cracked
		// cell gets a LockCrackAnimation at x = cell width * column + 12 and y = 0.63 * topgap +
		// 12 + cell height * row.
		if (((m - 1) > -1)
				&& (AnimatedView.tempGameMatrix[m - 1][n] > 9 && AnimatedView.tempGameMatrix[m - 1][n] < 18))
		{

			Canvasplay.lockbox[(m - 1)][n] = new LockCrackAnimation(LoadBitmap.threedot1
					.getWidth()
					* n + 12, (int) (0.63f * AnimatedView.topgap) + 12
					+ LoadBitmap.threedot1.getHeight() * (m - 1));
			AnimatedView.tempGameMatrix[m - 1][n] += 20;
			islockboxAnimation = true;
			Canvasplay.lockonetimesound=true;
		}

		if (((m + 1) < AnimatedView.show_rowc)
				&& (AnimatedView.tempGameMatrix[m + 1][n] > 9 && AnimatedView.tempGameMatrix[m + 1][n] < 18)) 
		{

			Canvasplay.lockbox[(m + 1)][n] = new LockCrackAnimation(LoadBitmap.threedot1
					.getWidth()
					* n + 12, (int) (0.63f * AnimatedView.topgap) + 12
					+ LoadBitmap.threedot1.getHeight() * (m + 1));

			AnimatedView.tempGameMatrix[m + 1][n] += 20;
			islockboxAnimation = true;
			Canvasplay.lockonetimesound=true;
		}
		if (((n - 1) > -1)
				&& (AnimatedView.tempGameMatrix[m][n - 1] > 9 && AnimatedView.tempGameMatrix[m][n - 1] < 18)) 
		{

			Canvasplay.lockbox[m][(n - 1)] = new LockCrackAnimation(LoadBitmap.threedot1
					.getWidth()
					* (n - 1) + 12, (int) (0.63f * AnimatedView.topgap) + 12
					+ LoadBitmap.threedot1.getHeight() * m);
			AnimatedView.tempGameMatrix[m][n - 1] += 20;
			islockboxAnimation = true;
			Canvasplay.lockonetimesound=true;

		}
		if (((n + 1) < AnimatedView.col_count)
				&& (AnimatedView.tempGameMatrix[m][n + 1] > 9 && AnimatedView.tempGameMatrix[m][n + 1] < 18)) 
		{
			Canvasplay.lockbox[m][(n + 1)] = new LockCrackAnimation(LoadBitmap.threedot1
					.getWidth()
					* (n + 1) + 12, (int) (0.63f * AnimatedView.topgap) + 12
					+ LoadBitmap.threedot1.getHeight() * m);
			AnimatedView.tempGameMatrix[m][n + 1] += 20;
			islockboxAnimation = true;
			Canvasplay.lockonetimesound=true;

		}
	}

}

/*
 * Builds three BallAnimation pieces at one start point, each given its index; every paint draws
 * each piece, then advances it one step.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;

public class LockCrackAnimation {

	public BallAnimation lockBox[] = new BallAnimation[3];

	public LockCrackAnimation(int x, int y) {

		for (int i = 0; i < lockBox.length; i++) {
			lockBox[i] = new BallAnimation(x, y, i);
		}
	}

	protected void paintBox(Canvas g) {

		for (int i = 0; i < lockBox.length; i++) {
			g.drawBitmap(lockBox[i].img, lockBox[i].animx, lockBox[i].animy, MainActivity.clear);
			lockBox[i].projectile_loop();
		}
	}
}

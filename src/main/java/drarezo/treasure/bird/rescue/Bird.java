/*
 * Moves one animated bird from a start point toward a target and draws it each frame from a
 * four-frame horizontal sprite sheet. The constructor picks the sheet from the index and plays a
 * sound. Each update moves the position and then calls fly, which draws the bird and steps the
 * frame counter. isFly stays true until y goes below zero.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Bird {
	private float x;
	private float y;
	private float eventX;
	private float eventY;
	private boolean fly;
	private Bitmap bird;
	float speedX, speedY;
	private float blockW;
	private float blockH;
	private int bb_currentFrame;
	private int bb_sheetW;
	private int bb_sheetH;
	private int bb_internal_counter;
	private Rect bb_sourceRect;
	private Rect bb_destRect;

	Bird(int fbirdindex, int cx, int cy, float finalx, float finaly) {
		 x = cx;
		 y = cy;
		eventX  = finalx;
		eventY  = finaly;

		

		// Unit direction scaled to 8 px per frame: from (0,0) to (30,40) the distance is 50,
		// giving speedX 4.8 and speedY 6.4.
		speedX = (eventX - x)/ (float)Math.sqrt((eventX - x) * (eventX - x) + (eventY - y) * (eventY - y)) * 8;

		speedY = (eventY - y)/ (float)Math.sqrt((eventX - x) * (eventX - x) + (eventY - y) * (eventY - y)) * 8;

		
		fly = true;
		Sound.playSound(5);
		switch (fbirdindex) {
		case 18:

			bird = LoadBitmap.flying1;
			break;

		case 19:

			bird = LoadBitmap.flying5;
			break;

		case 20:

			bird = LoadBitmap.flying4;
			break;

		default:

			bird = LoadBitmap.flying1;
			break;
		}

	}

	public void update(Canvas c) {

		// The bird moves by its speed while y stays at or below a line near the top area; once it
		// is above that line, it jumps straight to the target.
		if (y >= (AnimatedView.topgap * 0.63f + 12)
				- LoadBitmap.bird1.getHeight()) {
			x += speedX;
			y += speedY;
		} else {
			x = eventX;
			y = eventY;
		}
		fly(c,(int)x, (int)y);

		if (y< 0)
			fly = false;

	}

	public void fly(Canvas canvas, float posX, float posY) {
		blockW = AnimatedView.mat_height / 8f - 3f;
		blockH = AnimatedView.mat_height / 8f - 3f;

		int ix = (int) posX;
		int iy = (int) posY;

		bb_sheetW = bird.getWidth() / 4;
		bb_sheetH = bird.getHeight();
		bb_sourceRect = new Rect(0, 0, bb_sheetW, bb_sheetH);
		bb_sourceRect.left = bb_currentFrame * bb_sheetW;
		bb_sourceRect.right = bb_sourceRect.left + bb_sheetW;
		bb_destRect = new Rect(ix, iy, (int) blockW + ix,
				(int) blockH + iy);

		canvas.drawBitmap(bird, bb_sourceRect, bb_destRect, MainActivity.clear);
		counterMethod();
	}

	public void counterMethod() {
		bb_internal_counter++;
		// The frame advances every 10 calls and wraps after frame 3, so one full cycle takes 40
		// draws.
		if (bb_internal_counter % 10 == 0) {
			bb_currentFrame++;
			if (bb_currentFrame >= 4) {
				bb_currentFrame = 0;
				bb_internal_counter = 0;
			}
		}
	}

	public boolean isFly() {
		return fly;
	}

}

/*
 * Throws one piece from a start point along a random arc and, after 15 steps, ends the shared
 * animation by clearing every Canvasplay.lockbox cell in the visible grid. The constructor sets
 * the static isAnimation flag, and the caller then runs projectile_loop once per frame and reads
 * animx and animy.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Bitmap;

import java.util.Random;

public class BallAnimation {

	public float currX;
	public float currY;

	private float Scale_x;
	private float Scale_y;

	private int angle;
	private float theta1;

	private float velocity_x;
    private float velocity_y;

	private int power = 5;

	public int animx, animy;

	int counter = 0;
	int index;
	public Bitmap img;
	static Random ranNo = new Random();
	public static boolean isAnimation = false;
	
	BallAnimation(int posx, int posy,int imagIndex) {
		isAnimation = true;
		img=LoadBitmap.breaklock[imagIndex];
		index=imagIndex;
		valuesformation(posx, posy);
		this.animx = posx;
		this.animy = posy;
	}

	public void valuesformation(int posx, int posy) {
		this.currX =posx;
		this.currY = posy;
		// An angle of 0..179 degrees keeps sin non-negative, so launch velocity always points up
		// or sideways; at 90 degrees it is (0, 5).
		angle = ranNo.nextInt(180);
		theta1 = (float) (Math.PI * angle / 180.0);
		Scale_x = (float) Math.cos(theta1);
		Scale_y = (float) Math.sin(theta1);

		velocity_x = Scale_x * power;
		velocity_y = Scale_y * power;

	}

	public void projectile_loop() {
		counter++;
		animx = (int) (currX + velocity_x);
		animy = (int) (currY - velocity_y);
		currX = animx;
		currY = animy;

		// Screen y grows downward, so subtracting velocity_y raises the piece; lowering velocity_y
		// by 1.5 each step bends the path back down.
		velocity_y = (float) (velocity_y - 1.5);

		if (counter >= 15)
		{
			isAnimation = false;
			for (int i = 0; i < AnimatedView.show_rowc; i++) {
				for (int j = 0; j < AnimatedView.col_count; j++) {
					Canvasplay.lockbox[i][j] = null;
				}
			}
			return;
		}

	}
}

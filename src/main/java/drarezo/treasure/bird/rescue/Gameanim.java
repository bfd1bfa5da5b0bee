/*
 * Draws two looping sprite-sheet animations at a position the caller gives: a six-frame strip and
 * a four-frame strip. Each draw call crops the current frame, paints it, then advances that
 * strip's own counter, so playback speed depends on how often the caller draws.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;
import android.graphics.Rect;

public class Gameanim {
	
	int blockSpriteSheetW, blockSpriteSheetH;
	Rect blockSpriteSourceRect, blockSpriteDestRect;
	int blockSpriteCurrentFrame = 0;
	int spritedelay=0;
	boolean spbool=false;
	
	int powerSheetW, powerSheetH;
	Rect powerSourceRect, powerDestRect;
	int powerCurrentFrame=0, powerInternalCounter =0;
	
	float blockW,blockH;
	
	/**
	 * The width is cut to an int before being stored as a float, and the height copies it, so the
	 * frame is drawn square. For example, a 50-pixel-wide bitmap gives a 60 by 60 box at (x, y).
	 */
	public void powerselect(Canvas canvas,float x,float y){
		

		blockW = (int) (1.2*LoadBitmap.pow1.getWidth());
		blockH = blockW;

		powerSheetW = LoadBitmap.powersel.getWidth()/6;
		powerSheetH = LoadBitmap.powersel.getHeight();
		
		powerSourceRect = new Rect(0, 0, powerSheetW, powerSheetH);
		
			powerSourceRect.left = powerCurrentFrame * powerSheetW;
			powerSourceRect.right = powerSourceRect.left + powerSheetW;

			powerDestRect = new Rect((int) x, (int) y,
					(int) (x + blockW), (int) (y + blockH));

		canvas.drawBitmap(LoadBitmap.powersel, powerSourceRect, powerDestRect, MainActivity.clear);

		iscounterMethod();
		
	}
	/**
	 * Called once per draw. The frame advances on calls 5, 10, … 30, so each of the six frames
	 * shows for five draws. When the frame reaches 6 it wraps to 0 and the counter resets, which
	 * keeps the counter small.
	 */
	public void iscounterMethod() {
		powerInternalCounter++;
		if (powerInternalCounter % 5 == 0) {
			powerCurrentFrame++;
			if (powerCurrentFrame >= 6) {
				powerCurrentFrame = 0;
				powerInternalCounter = 0;
			}
		}

	}
	
public void sittingbird(Canvas canvas,float x,float y){
		
		// The frame is drawn square, twice one eighth of the view height minus 0.6% of the screen
		// width. The source frame is one quarter of the sheet's width.
		birdW = 2 * (AnimatedView.mat_height / 8f - AnimatedView.screenW * 0.006f);
		birdH = birdW;
		
		birdSheetW = LoadBitmap.birdsprite.getWidth()/4;
		birdSheetH = LoadBitmap.birdsprite.getHeight();

		birdSourceRect = new Rect(0, 0, birdSheetW, birdSheetH);

		birdSourceRect.left = birdCurrentFrame * birdSheetW;
		birdSourceRect.right = birdSourceRect.left + birdSheetW;

		birdDestRect = new Rect((int) x, (int) y, (int) birdW + (int) x, (int) birdH + (int) y);

		canvas.drawBitmap(LoadBitmap.birdsprite, birdSourceRect, birdDestRect, MainActivity.clear);

		counterMethod();
	
	}
	/**
	 * Each of the four frames lasts five calls, so the loop repeats every 20 draws.
	 */
	public void counterMethod() {
		birdInternalCounter++;
		if (birdInternalCounter % 5 == 0) {
			birdCurrentFrame++;
			if (birdCurrentFrame >= 4) {
				birdCurrentFrame = 0;
				birdInternalCounter = 0;
			}
		}
 
	}

	// Parameters to decide Initial position and rendering of Sitting Bird....
	private float birdW,birdH;
	private int birdSheetW, birdSheetH, birdCurrentFrame, birdInternalCounter;
	private Rect birdSourceRect, birdDestRect;
}

/*
 * Draws the in-game text: level number, rescued/total birds, score, moves left and rows below.
 * Each string is drawn twice at one position, first with the stroked lp for an outline and then
 * with the filled wslp on top. Both paints are set up again on every call, with text size
 * screenH/24.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Drawtext {
	Paint lp = new Paint();
	Paint wslp = new Paint();
	public float blockW;
	public float blockH;

	public void drawlevelandmovetext(Canvas c) {
		blockW = AnimatedView.screenW / 9f;
		blockH = AnimatedView.screenH / 10f;

		lp.setAntiAlias(true);
		lp.setSubpixelText(true);
		lp.setStyle(Paint.Style.STROKE);
		lp.setStrokeWidth(2f);
		lp.setTypeface(MainActivity.levelCompletetext);
		wslp.setTypeface(MainActivity.levelCompletetext);
		lp.setColor(AnimatedView.ctx.getResources().getColor(R.color.strokeColor));

		wslp.setAntiAlias(true);
		wslp.setSubpixelText(true);
		wslp.setColor(AnimatedView.ctx.getResources().getColor(R.color.paincolor));

		lp.setTextSize(AnimatedView.screenH / 24f);
		wslp.setTextSize(AnimatedView.screenH / 24f);

		// The level label is centred on 75% of screen width at 4% of screen height; x subtracts
		// half the measured text width.
		c.drawText(AnimatedView.ctx.getString(R.string.Level)+ ": "+AnimatedView.levelno,
				(int) ((AnimatedView.screenW * 0.75) - lp.measureText(AnimatedView.ctx.getString(R.string.Level)+ ": "+AnimatedView.levelno) * 0.5),
				(float) (AnimatedView.screenH * 0.04), lp);
		c.drawText(AnimatedView.ctx.getString(R.string.Level)+ ": "+AnimatedView.levelno,
				(int) ((AnimatedView.screenW * 0.75) - wslp.measureText(AnimatedView.ctx.getString(R.string.Level)+ ": "+AnimatedView.levelno) * 0.5),
				(float) (AnimatedView.screenH * 0.04), wslp);
		
		// The bird count is centred on 18% of width at 5% of height.
		c.drawText(Canvasplay.birdrescued + "/" + AnimatedView.birdcount, (int) ((AnimatedView.screenW * 0.180) - lp.measureText(Canvasplay.birdrescued + "/" + AnimatedView.birdcount) * 0.5), (float) (AnimatedView.screenH * 0.05),lp);
		c.drawText(Canvasplay.birdrescued + "/" + AnimatedView.birdcount, (int) ((AnimatedView.screenW * 0.180) - wslp.measureText(Canvasplay.birdrescued + "/" + AnimatedView.birdcount) * 0.5), (float) (AnimatedView.screenH * 0.05),wslp);

		// Score is left-aligned at 40% of width instead of centred, one text line (screenH/23)
		// below the bird count.
		c.drawText(AnimatedView.ctx.getString(R.string.score) + ": "+ AnimatedView.score, (int) (AnimatedView.screenW * 0.4),
				(float) ((AnimatedView.screenH * 0.05) + (AnimatedView.screenH / 23f)),lp);
		c.drawText(AnimatedView.ctx.getString(R.string.score) + ": "+ AnimatedView.score, (int) (AnimatedView.screenW * 0.4),
				(float) ((AnimatedView.screenH * 0.05) + (AnimatedView.screenH / 23f)),	wslp);

		// Moves left are centred on 89.2% of width, with the baseline at 0.56 of topgap.
		c.drawText("" + AnimatedView.leftmoves,
				(int) ((AnimatedView.screenW * 0.892) - lp.measureText("" + AnimatedView.leftmoves) * 0.5), (0.56f * AnimatedView.topgap), lp);
		c.drawText("" + AnimatedView.leftmoves,
				(int) ((AnimatedView.screenW * 0.892) - wslp.measureText("" + AnimatedView.leftmoves) * 0.5), (0.56f * AnimatedView.topgap), wslp);
		
		// The rows-below text is centred horizontally, with its baseline 0.77 of the footer image
		// height above the bottom of the screen.
		c.drawText(AnimatedView.ctx.getString(R.string.rowsbelow)+ ": "+	Canvasplay.noOfRowLeft,	(int) ((AnimatedView.screenW * 0.5) - lp.measureText(AnimatedView.ctx.getString(R.string.rowsbelow)+ ": "+Canvasplay.noOfRowLeft) * 0.5),
				  (AnimatedView.screenH - LoadBitmap.footerpart.getHeight() * 0.77f),	lp);
		c.drawText(AnimatedView.ctx.getString(R.string.rowsbelow)+ ": "+	Canvasplay.noOfRowLeft,	(int) ((AnimatedView.screenW * 0.5) - wslp.measureText(AnimatedView.ctx.getString(R.string.rowsbelow)+ ": "+Canvasplay.noOfRowLeft) * 0.5),
				  (AnimatedView.screenH - LoadBitmap.footerpart.getHeight() * 0.77f),	wslp);
	}
}

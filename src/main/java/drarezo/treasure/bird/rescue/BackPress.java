/*
 * Draws a pause dialog with two stacked buttons, Home above Resume, and turns taps on them into
 * changes of AnimatedView's static game flags. drawbutton paints the dialog and button images,
 * then backtdraw writes the outlined labels. backtouch builds the button rectangles on ACTION_DOWN
 * and acts on ACTION_UP. All three methods derive their layout from screenW, screenH and the selr1
 * size in the same way, which keeps drawing and hit-testing aligned.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BackPress {

	/**
	 * Stroke paint for the white label outline; wspp fills the same text in black over it.
	 */
	Paint pp = new Paint();
	Paint wspp = new Paint();
	RectF rectBack;

		
	boolean isHomeBtnPressed = false;
	boolean isResumeBtnPressed = false;


	
	/**
	 * Last touch position, from either ACTION_DOWN or ACTION_UP.
	 */
	int px=0, py=0;

	
	/**
	 * Static, so one copy is shared by every instance; rebuilt on each ACTION_DOWN and read again
	 * on ACTION_UP.
	 */
	static Rect home;
	static Rect resume;

	public void drawbutton(Canvas can) 
	{
		// Centres the button horizontally: screenW 1080 and a 400 px wide selr1 give left 340, and
		// screenH 1920 gives top 537 and gap 128.
		int left = (int) (AnimatedView.screenW * 0.5 - LoadBitmap.selr1
				.getWidth() * 0.5);
		int top = (int) (AnimatedView.screenH * 0.28);
		int buttonh = LoadBitmap.selr1.getHeight();
		int gap = (int) (AnimatedView.screenH / 15f);

		rectBack = new RectF(0, 0, AnimatedView.screenW, AnimatedView.screenH);
		can.drawBitmap(LoadBitmap.homedialog, AnimatedView.screenW * 0.5f - LoadBitmap.homedialog.getWidth() * 0.5f, AnimatedView.screenH * 0.45f - LoadBitmap.homedialog.getHeight() * 0.5f, MainActivity.clear);
		
		if(!isHomeBtnPressed)
			can.drawBitmap(LoadBitmap.selr1,left, top,MainActivity.clear);
		else
			can.drawBitmap(LoadBitmap.selr1,left, top,MainActivity.clear);


            if(!isResumeBtnPressed)
                can.drawBitmap(LoadBitmap.selr1,left,(top + buttonh + gap),MainActivity.clear);
            else
                can.drawBitmap(LoadBitmap.selr1,left,(top + buttonh + gap),MainActivity.clear);

        backtdraw(can);
	}
	
	private void backtdraw(Canvas canvas)
	{
		int left = (int) (AnimatedView.screenW * 0.5 - LoadBitmap.selr1
				.getWidth() * 0.5);
		int buttonw = LoadBitmap.selr1.getWidth();
		int top = (int) (AnimatedView.screenH * 0.28);
		int buttonh = LoadBitmap.selr1.getHeight();
		int gap = (int) (AnimatedView.screenH / 15f);

		pp.setTextSize(AnimatedView.screenH / 15f);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setTypeface(MainActivity.levelCompletetext);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(Color.WHITE);
		
		wspp.setTextSize(AnimatedView.screenH / 15f);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setTypeface(MainActivity.levelCompletetext);
		wspp.setColor(AnimatedView.ctx.getResources().getColor(R.color.black)); 
		
		// Each label is drawn twice at the same spot, white stroke first and black fill over it,
		// which gives outlined text. The baseline sits at the button's vertical middle plus
		// screenH/60, and x centres the measured text width inside the button.
		canvas.drawText(
				AnimatedView.ctx.getString(R.string.home),
				(float) (left + buttonw * 0.5 - pp
						.measureText(AnimatedView.ctx
								.getString(R.string.home)) * 0.5),
				buttonh / 2 + top
						+ (int) (AnimatedView.screenH / 60f), pp);
		
		canvas.drawText(
				AnimatedView.ctx.getString(R.string.home),
				(float) (left + buttonw * 0.5 - wspp
						.measureText(AnimatedView.ctx
								.getString(R.string.home)) * 0.5),
				buttonh / 2 + top
						+ (int) (AnimatedView.screenH / 60f), wspp);

		canvas.drawText(
				AnimatedView.ctx.getString(R.string.Resume),
				(float) (left + buttonw * 0.5 - pp
						.measureText(AnimatedView.ctx
								.getString(R.string.Resume)) * 0.5),
				top + buttonh + gap + buttonh / 2
						+ (int) (AnimatedView.screenH / 60f), pp);
		
		canvas.drawText(
				AnimatedView.ctx.getString(R.string.Resume),
				(float) (left + buttonw * 0.5 - wspp
						.measureText(AnimatedView.ctx
								.getString(R.string.Resume)) * 0.5),
				top + buttonh + gap + buttonh / 2
						+ (int) (AnimatedView.screenH / 60f), wspp);
	}
	

	public boolean backtouch(MotionEvent event)
	{
	
		// Resume is tested first, so a press sets only one pressed flag.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			px = (int) event.getX();
			py = (int) event.getY();
			
				int left = (int) (AnimatedView.screenW * 0.5 - LoadBitmap.selr1
						.getWidth() * 0.5);
				int top = (int) (AnimatedView.screenH * 0.28);
				int buttonw = LoadBitmap.selr1.getWidth();
				int buttonh = LoadBitmap.selr1.getHeight();
				int gap = (int) (AnimatedView.screenH / 15f);
				
				home = new Rect(left, top, left + buttonw, top
						+ buttonh);
				
				// Resume sits buttonh + gap below Home; with the numbers above and a 120 px tall
				// button it spans y 785 to 905.
				resume = new Rect(left, top + buttonh + gap, left
						+ buttonw, buttonh * 2 + top + gap);
				
				if(resume.contains(px, py))
				{
					isResumeBtnPressed = true;
				}
				else if (home.contains(px, py)) {
					isHomeBtnPressed = true;
				}
			
		}
		// Clears one pressed flag, Home first, then acts only if the release point falls inside a
		// rectangle built at the last ACTION_DOWN.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			px = (int) event.getX();
			py = (int) event.getY();
			
				if(isHomeBtnPressed){
					isHomeBtnPressed = false;
					}
				else if(isResumeBtnPressed){
					isResumeBtnPressed = false;
					}
			

			if (resume.contains(px, py)) {
				Sound.stopSound(6);
				Sound.playSound(6);
				AnimatedView.backbuttonpress = false;
			} else if (home.contains(px, py)) {
				Sound.stopSound(6);
				Sound.playSound(6);
				
				AnimatedView.islevelCompleted = false;
				AnimatedView.resetGameLevel = true;
				AnimatedView.backbuttonpress = false;
				AnimatedView.isPlayingMode = false;
				AnimatedView.ishomepage = true;
				
				AnimatedView.backmove = false;
			}
		}
	
		// Always reports the event as consumed, whatever the action.
		return true;
	}
}

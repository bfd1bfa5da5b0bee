/*
 * Draws the level-failed dialog and handles its Home and Retry buttons through static flags on
 * AnimatedView. onlevelFailed paints the dim overlay, the dialog, the title, the level, the score
 * and two buttons whose image follows isMenuBtnPressed and isRetryBtnPressed. onTouchDown sets the
 * matching flag. onTouchUp clears it and acts only when the release falls inside a button box.
 * Interstitial requests are made on both press and release of either button. The Retry bitmap and
 * its hit box are centred at 72% of the width, while its label is centred at 70%.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.go.adservice.AdService;

public class LevelFailed 
{
	/**
	 * A half-transparent black fill (alpha 150) that dims the game behind the dialog.
	 */
	Paint paint=new Paint();
	Paint pp=new Paint();
	Paint wspp=new Paint();
	RectF rectBack=new RectF();
	Paint ppaint=new Paint();
	Paint stpaint=new Paint();
	public float blockW,blockH;

	
	public void onlevelFailed(Canvas c)
	{
		blockW=AnimatedView.screenW/8;
		blockH=AnimatedView.screenH/9;
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		stpaint.setStyle(Style.STROKE);
		rectBack=new RectF(0,0,AnimatedView.screenW,AnimatedView.screenH);
		c.drawRect(rectBack,paint);
		c.drawRect(rectBack,stpaint);
		// The dialog starts at 18% of the height and has no star row, so the title sits at 37% and
		// level and score at 45% and 52%.
		c.drawBitmap(LoadBitmap.homedialog,(float) (0.01*AnimatedView.screenW),(float) (0.18*AnimatedView.screenH),MainActivity.clear);
		pp.setTextSize(AnimatedView.screenH/20);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setTypeface(MainActivity.levelCompletetext);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2);
		pp.setColor(Color.WHITE);
		wspp.setTextSize(AnimatedView.screenH/20);
		wspp.setTypeface(MainActivity.levelCompletetext);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setColor(AnimatedView.ctx.getResources().getColor(R.color.black));
		
		// Overrides the 1/20 sizes above before any text is drawn.
		pp.setTextSize(AnimatedView.screenH/21);
		wspp.setTextSize(AnimatedView.screenH/21);
		
		
		// Index 1 is the pressed image, shown while onTouchDown's flag is set. x centres the
		// bitmap on 29% of the width, minus half its own width.
		if(!AnimatedView.isMenuBtnPressed)
		{
			c.drawBitmap(LoadBitmap.sella[0], (float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth())), (float) (0.65*AnimatedView.screenH), MainActivity.clear);
		}
		else
		{
			c.drawBitmap(LoadBitmap.sella[1], (float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[1].getWidth())), (float) (0.65*AnimatedView.screenH), MainActivity.clear);
		}
		
		if(!AnimatedView.isRetryBtnPressed)
		{
			c.drawBitmap(LoadBitmap.selra[0], (float) (0.72*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth())), (float) (0.65*AnimatedView.screenH), MainActivity.clear);
		}
		else
		{
			c.drawBitmap(LoadBitmap.selra[1], (float) (0.72*AnimatedView.screenW-0.5*(LoadBitmap.selra[1].getWidth())), (float) (0.65*AnimatedView.screenH), MainActivity.clear);
		}

		
		
		// pp draws a white outline first, then wspp fills the same string in black at the same
		// point. Each string is centred by subtracting half of its own measured width.
		c.drawText(AnimatedView.ctx.getString(R.string.LevelFailed),(float) (0.5*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.LevelFailed)))),(float) (0.37*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.LevelFailed),(float) (0.5*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.LevelFailed)))),(float) (0.37*AnimatedView.screenH),wspp);
		
		
		c.drawText(AnimatedView.ctx.getString(R.string.home),(float) (0.30*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.home)))),(float) (0.74*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.home),(float) (0.30*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.home)))),(float) (0.74*AnimatedView.screenH),wspp);
		c.drawText(AnimatedView.ctx.getString(R.string.retry),(float) (0.70*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.retry)))),(float) (0.74*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.retry),(float) (0.70*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.retry)))),(float) (0.74*AnimatedView.screenH),wspp);
		
		//score
		pp.setTextSize(AnimatedView.screenH/18);
		wspp.setTextSize(AnimatedView.screenH/18);
		wspp.setColor(AnimatedView.ctx.getResources().getColor(R.color.black));
		c.drawText(AnimatedView.ctx.getString(R.string.Level)+": "+AnimatedView.levelno,(float) (0.5*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.Level)+": "+AnimatedView.levelno))),(float) (0.45*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.Level)+": "+AnimatedView.levelno,(float) (0.5*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.Level)+": "+AnimatedView.levelno))),(float) (0.45*AnimatedView.screenH),wspp);
		c.drawText(AnimatedView.ctx.getString(R.string.score)+": "+AnimatedView.score,(float) (0.5*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.score)+": "+AnimatedView.score))),(float) (0.52*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.score)+": "+AnimatedView.score,(float) (0.5*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.score)+": "+AnimatedView.score))),(float) (0.52*AnimatedView.screenH),wspp);
	}
	
	/**
	 * The boxes span each button bitmap's drawn bounds, using the size of index 0. Home is tested
	 * first. Besides marking the button pressed, a press requests an interstitial at once.
	 */
	public void onTouchDown(int x_dn, int y_dn) 
	{
		blockW=AnimatedView.screenW/8;
		blockH=AnimatedView.screenH/9;
		if(x_dn >= (float)(0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth())) && x_dn <=(float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth()))+LoadBitmap.sella[0].getWidth() &&
				y_dn >= (float) (0.65*AnimatedView.screenH) && y_dn <= (float) (0.65*AnimatedView.screenH)+LoadBitmap.sella[0].getHeight())
		{
			AnimatedView.isMenuBtnPressed=true;
			AdService ads=new AdService();
			ads.isInterstitial();
		}
		else if(x_dn >=(float) (0.72*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth())) && x_dn <=(float) (0.72*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth()))+LoadBitmap.selra[0].getWidth() && 
				y_dn >= (float) (0.65*AnimatedView.screenH) && y_dn <= (float) (0.65*AnimatedView.screenH)+LoadBitmap.selra[0].getHeight())
		{
			AnimatedView.isRetryBtnPressed=true;
			AdService ads=new AdService();
			ads.isInterstitial();
		}
		
	}
	
	public void onTouchUp(int x_up, int y_up)
	{
		// backmove is lowered only inside a button branch, so a release outside both buttons
		// leaves it true.
		AnimatedView.backmove=true;
		// Only one flag is cleared per release. Retry takes precedence if both were set.
		if(AnimatedView.isRetryBtnPressed)
		{
			AnimatedView.isRetryBtnPressed=false;
		}
		else if(AnimatedView.isMenuBtnPressed)
		{
			AnimatedView.isMenuBtnPressed=false;
		}
		if(x_up >=(float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth())) && x_up <=  (float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth()))+LoadBitmap.sella[0].getWidth()&& 
				y_up >= (float) (0.65*AnimatedView.screenH) && y_up <= (float) (0.65*AnimatedView.screenH)+LoadBitmap.sella[0].getHeight())
		{
			Sound.stopSound(6);
			Sound.playSound(6);
			AdService ads=new AdService();
			ads.isInterstitial();
			// Home clears the failed state, re-enables touch, leaves playing mode and shows the
			// home page. gameLevel is not touched on failure.
			AnimatedView.isLevelFailed=false;
			AnimatedView.resetGameLevel=true;
			AnimatedView.isTouchEnable=true;
			AnimatedView.isPlayingMode=false;
			AnimatedView.ishomepage=true;
			AnimatedView.backmove=false;
		}
		else if(x_up >=(float) (0.72*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth())) && x_up <=  (float) (0.72*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth()))+LoadBitmap.selra[0].getWidth()&& 
				y_up >= (float) (0.65*AnimatedView.screenH) && y_up <= (float) (0.65*AnimatedView.screenH)+LoadBitmap.selra[0].getHeight())
		{	
			AdService ads=new AdService();
			ads.isInterstitial();
			Sound.stopSound(6);
			Sound.playSound(6);
			// Retry clears the failed state and sets resetGameLevel without changing levelno or
			// the page flags.
			AnimatedView.isLevelFailed=false;
			AnimatedView.resetGameLevel=true;
			AnimatedView.backmove=false;
		}
	}
}

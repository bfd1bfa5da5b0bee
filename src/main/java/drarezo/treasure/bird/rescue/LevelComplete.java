/*
 * Draws the level-complete dialog over the game and handles its Home and Next buttons, all through
 * static state shared with AnimatedView, LoadBitmap, MainActivity and Canvasplay. onlevelcompleted
 * draws the dialog each frame. onTouchDown only marks a button as pressed, so the next draw shows
 * its pressed image. onTouchUp clears that mark, records the star count and acts only if the
 * release lands inside a button. The hit boxes repeat the drawing coordinates, so moving a button
 * means changing all three methods.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.go.adservice.AdService;

public class LevelComplete {
	Paint paint=new Paint();
	/**
	 * pp draws each label as a white 2-pixel outline and wspp fills the same string in black at
	 * the same point, so every text is drawn twice, outline first.
	 */
	Paint pp=new Paint();
	Paint wspp=new Paint();
	RectF rectBack=new RectF();
	Paint ppaint=new Paint();
	Paint stpaint=new Paint();
	public float blockW,blockH;

	
	public void onlevelcompleted(Canvas c)
	{
		blockW=AnimatedView.screenW/8;
		blockH=AnimatedView.screenH/9;
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		stpaint.setStyle(Style.STROKE);
		// A new full-screen rect is built on each call so the half-transparent black dim follows
		// the current screen size.
		rectBack=new RectF(0,0,AnimatedView.screenW,AnimatedView.screenH);
		c.drawRect(rectBack,paint);
		c.drawRect(rectBack,stpaint);
		
		c.drawBitmap(LoadBitmap.homedialog,(float) (0.01*AnimatedView.screenW),(float) (0.15*AnimatedView.screenH),MainActivity.clear);
		//draw star rating 
		// Stars sit at 35% of screen height, between the title at 32% and the level line at 50%.
		drawStarRating(c, (int) (0.35*AnimatedView.screenH), Canvasplay.countStar);
		// Sizes follow screen height. The 1/20 size is replaced by 1/21 before any text is drawn,
		// and by 1/18 later for level and score.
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
		
		pp.setTextSize(AnimatedView.screenH/21);
		wspp.setTextSize(AnimatedView.screenH/21);
		
		
		// The image comes from index 1 while the pressed flag is set and from index 0 otherwise. x
		// centres the bitmap on 29% of the width: with width 480 and a 100-pixel bitmap it starts
		// at 139.2 - 50 = 89.2.
		if(!AnimatedView.isMenuBtnPressed)
		{
			c.drawBitmap(LoadBitmap.sella[0], (float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth())), (float) (0.65*AnimatedView.screenH), MainActivity.clear);
		}
		else
		{
			c.drawBitmap(LoadBitmap.sella[1], (float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[1].getWidth())), (float) (0.65*AnimatedView.screenH), MainActivity.clear);
		}

		if(!AnimatedView.isNextBtnPressed)
		{
			c.drawBitmap(LoadBitmap.selra[0], (float) (0.7*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth())), (float) (0.65*AnimatedView.screenH), MainActivity.clear);
		}
		else
		{
			c.drawBitmap(LoadBitmap.selra[1], (float) (0.7*AnimatedView.screenW-0.5*(LoadBitmap.selra[1].getWidth())), (float) (0.65*AnimatedView.screenH), MainActivity.clear);
		}
		// Each string is centred by subtracting half its measured width from the centre x. Each
		// paint measures with its own settings.
		c.drawText(AnimatedView.ctx.getString(R.string.LevelComplted),(float) (0.5*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.LevelComplted)))),(float) (0.32*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.LevelComplted),(float) (0.5*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.LevelComplted)))),(float) (0.32*AnimatedView.screenH),wspp);
	
		c.drawText(AnimatedView.ctx.getString(R.string.home),(float) (0.30*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.home)))),(float) (0.74*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.home),(float) (0.30*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.home)))),(float) (0.74*AnimatedView.screenH),wspp);
		c.drawText(AnimatedView.ctx.getString(R.string.next),(float) (0.70*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.next)))),(float) (0.74*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.next),(float) (0.70*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.next)))),(float) (0.74*AnimatedView.screenH),wspp);
		
		//score
		pp.setTextSize(AnimatedView.screenH/18);
		wspp.setTextSize(AnimatedView.screenH/18);
		wspp.setColor(AnimatedView.ctx.getResources().getColor(R.color.black));
		c.drawText(AnimatedView.ctx.getString(R.string.Level)+": "+AnimatedView.levelno,(float) (0.5*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.Level)+": "+AnimatedView.levelno))),(float) (0.50*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.Level)+": "+AnimatedView.levelno,(float) (0.5*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.Level)+": "+AnimatedView.levelno))),(float) (0.50*AnimatedView.screenH),wspp);
		c.drawText(AnimatedView.ctx.getString(R.string.score)+": "+AnimatedView.score,(float) (0.5*AnimatedView.screenW-0.5*(pp.measureText(AnimatedView.ctx.getString(R.string.score)+": "+AnimatedView.score))),(float) (0.58*AnimatedView.screenH),pp);
		c.drawText(AnimatedView.ctx.getString(R.string.score)+": "+AnimatedView.score,(float) (0.5*AnimatedView.screenW-0.5*(wspp.measureText(AnimatedView.ctx.getString(R.string.score)+": "+AnimatedView.score))),(float) (0.58*AnimatedView.screenH),wspp);
	
	}
	
	
	/**
	 * Draws stargot copies of the star bitmap in one row at y upperYY, each step being the bitmap
	 * width plus a 5-pixel gap, starting where the row would be centred. With width 480, 40-pixel
	 * stars and 3 stars, lowerX = 240 - 45*3/2 = 240 - 67 = 173 by integer division, giving stars
	 * at 173, 218 and 263. A count of zero draws nothing.
	 */
	private void drawStarRating(Canvas cc, int upperYY,int stargot) {
		int gap = 5;
		int starBtmapWidth = LoadBitmap.star.getWidth();
		int lowerX = (int) (AnimatedView.screenW/2) - (starBtmapWidth+gap)*stargot/2;
		for(int i=1;i<=stargot;i++){
			cc.drawBitmap(LoadBitmap.star,lowerX,upperYY,MainActivity.clear);
			lowerX = lowerX+starBtmapWidth+gap;
		}
		}
	
	
	/**
	 * The boxes match the drawn bitmaps, from left edge to left edge plus width and from 65% of
	 * height down by the bitmap height. Home is tested first, so a point inside both counts as
	 * Home.
	 */
	public void onTouchDown(int x_dn, int y_dn) 
	{
		blockW=AnimatedView.screenW/8;
		blockH=AnimatedView.screenH/9;
		if(x_dn >=(float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth())) && x_dn <=  (float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth()))+LoadBitmap.sella[0].getWidth()&&
				y_dn >= (float) (0.65*AnimatedView.screenH) && y_dn <= (float) (0.65*AnimatedView.screenH)+LoadBitmap.sella[0].getHeight())
		{
			AnimatedView.isMenuBtnPressed=true;
		}
		else if(x_dn >=(float) (0.7*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth())) && x_dn <=  (float) (0.7*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth()))+LoadBitmap.selra[0].getWidth()&&
				y_dn >= (float) (0.65*AnimatedView.screenH) && y_dn <= (float) (0.65*AnimatedView.screenH)+LoadBitmap.selra[0].getHeight())
		{	
			AnimatedView.isNextBtnPressed=true;}
	}
	

	public void onTouchUp(int x_up, int y_up)
	{
		
		// backmove is lowered again only inside a button branch, so a release outside both buttons
		// leaves it true.
		AnimatedView.backmove=true;
		MainActivity mainact=(MainActivity) AnimatedView.ctx;
		mainact.saveState();
		// levelno is one-based, so level 1 uses index 0. The entry is only ever raised, keeping
		// the best rating across replays, and this runs on every release.
		if(MainActivity.starArray[AnimatedView.levelno-1]<Canvasplay.countStar)
		{
			MainActivity.starArray[AnimatedView.levelno-1]=Canvasplay.countStar;
		}
		if(AnimatedView.isNextBtnPressed)
		{
			AnimatedView.isNextBtnPressed=false;
		}
		else if(AnimatedView.isMenuBtnPressed)
		{
			AnimatedView.isMenuBtnPressed=false;
		}
		if(x_up >=(float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth())) && x_up<=(float) (0.29*AnimatedView.screenW-0.5*(LoadBitmap.sella[0].getWidth()))+LoadBitmap.sella[0].getWidth() && 
		   y_up >= (float) (0.65*AnimatedView.screenH) && y_up <= (float) (0.65*AnimatedView.screenH)+LoadBitmap.sella[0].getHeight())
		{
			Sound.stopSound(6);
			Sound.playSound(6);	
			AnimatedView.islevelCompleted=false;
			AnimatedView.backmove=false;
			// Advances gameLevel only when the finished level is the highest reached. With
			// gameLevel 4, levelno 4 makes it 5, while levelno 2 leaves it at 4.
			if(AnimatedView.levelno==MainActivity.gameLevel)
			{
				MainActivity.gameLevel++;
			}
			AnimatedView.resetGameLevel=true;
			AnimatedView.isPlayingMode=false;
			AnimatedView.ishomepage=true;	
			
			AdService add=new AdService();
			add.isInterstitial();
			AnimatedView.backmove=false;
			
		}
		else if(x_up >=(float) (0.7*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth())) && x_up <=  (float) (0.7*AnimatedView.screenW-0.5*(LoadBitmap.selra[0].getWidth()))+LoadBitmap.selra[0].getWidth() && 
				y_up >= (float) (0.65*AnimatedView.screenH) && y_up <= (float) (0.65*AnimatedView.screenH)+LoadBitmap.selra[0].getHeight())
		{
			Sound.stopSound(6);
			Sound.playSound(6);	
			AnimatedView.islevelCompleted=false;
			// Next sets goToNextLevel with resetGameLevel and leaves the page flags and gameLevel
			// as they are.
			AnimatedView.goToNextLevel=true;
			AnimatedView.resetGameLevel=true;
			AnimatedView.backmove=false;
			AdService ads=new AdService();
			ads.isInterstitial();
		}
	}
	
}

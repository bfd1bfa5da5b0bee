/*
 * Draws a full-screen exit prompt onto a canvas and handles taps on it by testing them against the
 * same screen fractions used to draw it. dialog_Canvas paints a scaled background, three button
 * frames along a bottom band and four outlined labels. onTouchEvent passes each ACTION_UP position
 * to buttonclick, which picks an action by rectangle. State is shared through AnimatedView
 * statics: screen size, context, and the isexitpage/ishomepage flags the handlers set to leave the
 * dialog. The drawn button bounds and the hit-test bounds are separate literals, so they must be
 * changed together.
 */
package drarezo.treasure.bird.rescue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class dialogexit 
{
    Paint ppaint=new Paint();
    Paint stpaint=new Paint();
    Paint withoutStroke=new Paint();
	private static Paint mpaint=new Paint();
	int px,py;
	
	public void dialog_Canvas(Canvas canvas) 
	{
		/// Exit Dialog Creation
		Bitmap matback1=Bitmap.createScaledBitmap(LoadBitmap.matback, (int)(AnimatedView.screenW-AnimatedView.screenW*0.04), (int)(AnimatedView.screenH-AnimatedView.screenH*0.08), true);
		canvas.drawBitmap(matback1, (float)(AnimatedView.screenW*0.01),(float)(AnimatedView.screenH*0.05), MainActivity.clear);
		
		// Both paints get the same size and typeface, so their measureText widths match and the
		// black fill lands exactly inside the white stroke.
		stpaint.setTextSize(AnimatedView.screenH/30.0F);
		stpaint.setAntiAlias(true);
		stpaint.setSubpixelText(true);
		stpaint.setTypeface(MainActivity.levelCompletetext);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(3);
		stpaint.setColor(Color.WHITE);

		mpaint.setTextSize(AnimatedView.screenH/30.0F);
		mpaint.setTypeface(MainActivity.levelCompletetext);
		mpaint.setAntiAlias(true);
		mpaint.setSubpixelText(true);
		mpaint.setColor(AnimatedView.ctx.getResources().getColor(R.color.black));
		
		// The buttons span x 5–32%, 34–65% and 67–97% of the width, all at y 78–88%. On a
		// 1000-wide screen the first runs from 50 to 320.
		draw_button(canvas,(int)(AnimatedView.screenW*0.05),(int)(AnimatedView.screenH*0.78),(int)(AnimatedView.screenW*0.32),(int)(AnimatedView.screenH*0.88),0);
		draw_button(canvas,(int)(AnimatedView.screenW*0.34),(int)(AnimatedView.screenH*0.78),(int)(AnimatedView.screenW*0.65),(int)(AnimatedView.screenH*0.88),0);
		draw_button(canvas,(int)(AnimatedView.screenW*0.67),(int)(AnimatedView.screenH*0.78),(int)(AnimatedView.screenW*0.97),(int)(AnimatedView.screenH*0.88),0);
		
		
		// Each string is centred by subtracting half its measured width. The stroke pass is drawn
		// first and the fill over it, which leaves a white outline.
		canvas.drawText(AnimatedView.ctx.getString(R.string.WantExit), (float)(AnimatedView.screenW*0.5-(stpaint.measureText(AnimatedView.ctx.getString(R.string.WantExit))/2)),(float)(AnimatedView.screenH*0.16),stpaint);
		canvas.drawText(AnimatedView.ctx.getString(R.string.WantExit), (float)(AnimatedView.screenW*0.5-(mpaint.measureText(AnimatedView.ctx.getString(R.string.WantExit))/2)),(float)(AnimatedView.screenH*0.16),mpaint);
		 
		// Labels are centred at 18%, 50% and 82% of the width, close to the button centres (the
		// first button's centre is 18.5%).
		canvas.drawText(AnimatedView.ctx.getString(R.string.Yes), (float)(AnimatedView.screenW*0.18-(stpaint.measureText(AnimatedView.ctx.getString(R.string.Yes))/2)),(float)(AnimatedView.screenH*0.84),stpaint);
		canvas.drawText(AnimatedView.ctx.getString(R.string.Yes), (float)(AnimatedView.screenW*0.18-(mpaint.measureText(AnimatedView.ctx.getString(R.string.Yes))/2)),(float)(AnimatedView.screenH*0.84),mpaint);
		
		canvas.drawText(AnimatedView.ctx.getString(R.string.RateIt), (float)(AnimatedView.screenW*0.5-(stpaint.measureText(AnimatedView.ctx.getString(R.string.RateIt))/2)),(float)(AnimatedView.screenH*0.84),stpaint);
		canvas.drawText(AnimatedView.ctx.getString(R.string.RateIt), (float)(AnimatedView.screenW*0.5-(mpaint.measureText(AnimatedView.ctx.getString(R.string.RateIt))/2)),(float)(AnimatedView.screenH*0.84),mpaint);
		
		canvas.drawText(AnimatedView.ctx.getString(R.string.No), (float)(AnimatedView.screenW*0.82-(stpaint.measureText(AnimatedView.ctx.getString(R.string.No))/2)),(float)(AnimatedView.screenH*0.84),stpaint);
		canvas.drawText(AnimatedView.ctx.getString(R.string.No), (float)(AnimatedView.screenW*0.82-(mpaint.measureText(AnimatedView.ctx.getString(R.string.No))/2)),(float)(AnimatedView.screenH*0.84),mpaint);
		
	}
	
	public void draw_button(Canvas canvas,float x1,float y1,float x2,float y2,int s)
	{
		// The source rectangle selects frame s, one bitmap-width wide and full height. With s=0,
		// as every call here passes, it covers the whole bitmap.
		Rect src3=new Rect(LoadBitmap.menubar.getWidth()*s, 0, LoadBitmap.menubar.getWidth()*s+LoadBitmap.menubar.getWidth(), LoadBitmap.menubar.getHeight());
		Rect dst3 = new Rect((int)(x1),(int)(y1), (int)(x2),(int)(y2));
		canvas.drawBitmap(LoadBitmap.menubar,src3, dst3, null);
	}
	
	public boolean onTouchEvent(MotionEvent event)
	{
		int eventaction = event.getAction();
				
		switch (eventaction) 
		{

		    case MotionEvent.ACTION_UP:
		    // Coordinates are truncated to whole pixels before hit-testing.
		    float x=(int)event.getX();
			float y=(int)event.getY();
			
			buttonclick(x,y);
			
		    break;
		}
		// Returns true whatever the action.
		return true;
	}

	private static void buttonclick(float px2, float py2) 
	{
		//Exit Button
		if(px2>AnimatedView.screenW*0.05 && px2<=AnimatedView.screenW*0.32 && py2>=AnimatedView.screenH*0.78 && py2<=AnimatedView.screenH*0.88)
		{
			// Stopping before playing restarts sound 6 from its start if it is still playing.
			Sound.stopSound(6);
			Sound.playSound(6);
			AnimatedView.isexitpage=false;
			MainActivity rpo=(MainActivity)AnimatedView.ctx;
			rpo.exit();
		}
		//Rate Button
		else if(px2>AnimatedView.screenW*0.34 && px2<=AnimatedView.screenW*0.65 && py2>=AnimatedView.screenH*0.78 && py2<=AnimatedView.screenH*0.88)
		{
			Sound.stopSound(6);
			Sound.playSound(6);
			AnimatedView.isexitpage=false;
			AnimatedView.ishomepage=true;
			// Opens the store listing for this app's own package, then exits.
			Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+AnimatedView.ctx.getPackageName()));
			AnimatedView.ctx.startActivity(i);
			MainActivity rpo=(MainActivity)AnimatedView.ctx;
			rpo.exit();
		}
		//No Button
		else if(px2>AnimatedView.screenW*0.67 && px2<=AnimatedView.screenW*0.97 && py2>=AnimatedView.screenH*0.78 && py2<=AnimatedView.screenH*0.88)
		{
			Sound.stopSound(6);
			Sound.playSound(6);
			// Only returns to the home page; the app keeps running.
			AnimatedView.isexitpage=false;
			AnimatedView.ishomepage=true;
		}
		//Middle area of the dialog opens the default URL
		else if(px2>AnimatedView.screenW*0.1 && px2<=AnimatedView.screenW*0.9 && py2>=AnimatedView.screenH*0.34 && py2<=AnimatedView.screenH*0.7)
		{
			Intent browserIntent = new Intent( Intent.ACTION_VIEW , Uri.parse(DefaultData.defaultUrl)); 
			AnimatedView.ctx.startActivity( browserIntent ); 
		}
	}
}

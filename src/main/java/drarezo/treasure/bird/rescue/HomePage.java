/*
 * Renders the start screen and handles its touches. Drawing shows the about text, the help text,
 * or the background with the play label, chosen by static flags. Touch handling rebuilds five
 * button rectangles from the screen size on every event. A tap on play or settings starts
 * navigation by setting static flags read elsewhere, and a tap on help switches this screen into
 * its help mode. Settings and help also clear the touch flag, so later touches are ignored until
 * it is set again.
 */
package drarezo.treasure.bird.rescue;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class HomePage {

	boolean isPlayBtnPressed = false;
	boolean isMoreBtnPressed = false;
	boolean isHelpBtnPressed = false;
	boolean isPrivacyBtnPressed = false;
	boolean isSettingBtnPressed = false;
	static boolean aboutpage = false;
	static boolean hometouch = true;
	static boolean helppage = false;

	private int downX;
	private int downY;
	int upX;
	int upY;

	Paint strokePaint, fillPaint;

	public HomePage() {
		strokePaint = new Paint();
		fillPaint = new Paint();
	}

	static Rect play, moreapp, setting, help, privacy;

	/**
	 * The about page takes priority over help, and the menu is drawn only when neither flag is
	 * set.
	 */
	public void homepagedraw(Canvas canv) {
		if (aboutpage) {

			drawabout(canv);

		} else if (helppage) {

			drawhelp(canv);

		} else {

		canv.drawBitmap(LoadBitmap.homebg, 0, 0, MainActivity.clear);
		menudraw(canv);
		}

	}

	/**
	 * Both paints are rebuilt on each draw. The title is centred by subtracting half its measured
	 * width from the screen's midpoint.
	 */
	private void drawabout(Canvas canv) {

		Paint p = new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setTextSize(AnimatedView.screenH / 12f);
		p.setAntiAlias(true);
		p.setColor(Color.WHITE);

		canv.drawBitmap(LoadBitmap.matback1, 0, 0, MainActivity.clear);

		canv.drawText(AnimatedView.ctx.getString(R.string.about),
				(int) ((AnimatedView.screenW * 0.5 - p.measureText(AnimatedView.ctx
						.getString(R.string.about)) * 0.5)),
				AnimatedView.screenH / 6f, p);

		Paint p1 = new Paint();
		p1.setStyle(Paint.Style.FILL);
		p1.setTextSize(AnimatedView.screenH / 30f);
		p1.setAntiAlias(true);
		p1.setColor(Color.WHITE);

		// The string resource is split into lines at each '9' character, and each line is centred
		// on its own measured width.
		String[] str = AnimatedView.ctx.getString(R.string.abouttext).split(
				"9");
		float y = (float) (AnimatedView.screenH / 6f + AnimatedView.screenW * 0.1);
		int x = (int) ((AnimatedView.screenW * 0.5 - p1.measureText(str[0]) * 0.5));

		// Baselines are multiplied by 1.2 when drawn, while the line height is added before
		// scaling. So each later line sits 1.2 times the font's ascent-plus-descent below the one
		// before it.
		canv.drawText(str[0], x, (float) (y * 1.2), p1);

		for (int i = 1; i < str.length; i++) {

			y += -p1.ascent() + p1.descent();

			canv.drawText(str[i],
					(int) ((AnimatedView.screenW * 0.5 - p1.measureText(str[i]) * 0.5)),
					(float) (y * 1.2), p1);

		}

	}

	/**
	 * Unlike the about page, the body text is left-aligned at 5% of the screen width. Each block
	 * uses the same 1.2 baseline scaling.
	 */
	private void drawhelp(Canvas canv) {

		Paint p = new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setTextSize(AnimatedView.screenH / 10f);
		p.setAntiAlias(true);
		p.setColor(Color.WHITE);

		canv.drawBitmap(LoadBitmap.matback1, 0, 0, MainActivity.clear);

		canv.drawText(AnimatedView.ctx.getString(R.string.Help),
				(int) ((AnimatedView.screenW * 0.5 - p.measureText(AnimatedView.ctx
						.getString(R.string.Help)) * 0.5)),
				AnimatedView.screenH / 9f, p);

		Paint p1 = new Paint();
		p1.setStyle(Paint.Style.FILL);
		p1.setTextSize(AnimatedView.screenH / 35f);
		p1.setAntiAlias(true);
		p1.setColor(Color.WHITE);

		String[] str = AnimatedView.ctx.getString(R.string.helptext)
				.split("9");
		float y = (float) (AnimatedView.screenH * 0.11 + AnimatedView.screenW * 0.1);
		int x = (int) ((AnimatedView.screenW * 0.05));

		canv.drawText(str[0], x, (float) (y * 1.2), p1);

		for (int i = 1; i < str.length; i++) {

			y += -p1.ascent() + p1.descent();
			canv.drawText(str[i], (int) ((AnimatedView.screenW * 0.05)),
					(float) (y * 1.2), p1);

		}

		// Five icon-and-text pairs follow. Each icon sits at the left edge at a fixed fraction of
		// the screen height, and its text is indented to 20% of the width. The text's start
		// baseline is its own height fraction plus 10% of the width, scaled by 1.2.
		canv.drawBitmap(LoadBitmap.pow1, 0, (float) (AnimatedView.screenH * 0.33), MainActivity.clear);

		String[] str1 = AnimatedView.ctx.getString(R.string.blockbuster).split(
				"9");
		float y1 = (float) ((AnimatedView.screenH * 0.22 + AnimatedView.screenW * 0.1));
		int x1 = (int) ((AnimatedView.screenW * 0.2));

		canv.drawText(str1[0], x1, (float) (y1 * 1.2), p1);

		for (int i = 1; i < str1.length; i++) {
			y1 += -p1.ascent() + p1.descent();
			canv.drawText(str1[i], (int) ((AnimatedView.screenW * 0.2)),
					(float) (y1 * 1.2), p1);
		}

		canv.drawBitmap(LoadBitmap.pow2, 0, (float) (AnimatedView.screenH * 0.44), MainActivity.clear);

		String[] str2 = AnimatedView.ctx.getString(R.string.lockkey).split("9");
		float y2 = (float) (AnimatedView.screenH * 0.33 + AnimatedView.screenW * 0.1);
		int x2 = (int) ((AnimatedView.screenW * 0.2));

		canv.drawText(str2[0], x2, (float) (y2 * 1.2), p1);

		for (int i = 1; i < str2.length; i++) {
			y2 += -p1.ascent() + p1.descent();
			canv.drawText(str2[i], (int) ((AnimatedView.screenW * 0.2)),
					(float) (y2 * 1.2), p1);
		}

		canv.drawBitmap(LoadBitmap.pow3, 0, (float) (AnimatedView.screenH * 0.58), MainActivity.clear);

		String[] str3 = AnimatedView.ctx.getString(R.string.hammer).split("9");
		float y3 = (float) (AnimatedView.screenH * 0.44 + AnimatedView.screenW * 0.1);
		int x3 = (int) ((AnimatedView.screenW * 0.2));

		canv.drawText(str3[0], x3, (float) (y3 * 1.2), p1);

		for (int i = 1; i < str3.length; i++) {
			y3 += -p1.ascent() + p1.descent();
			canv.drawText(str3[i], (int) ((AnimatedView.screenW * 0.2)),
					(float) (y3 * 1.2), p1);
		}

		canv.drawBitmap(LoadBitmap.pow4, 0, (float) (AnimatedView.screenH * 0.71), MainActivity.clear);

		String[] str4 = AnimatedView.ctx.getString(R.string.magicstick).split("9");
		float y4 = (float) ((AnimatedView.screenH * 0.55 + AnimatedView.screenW * 0.1));
		int x4 = (int) ((AnimatedView.screenW * 0.2));

		canv.drawText(str4[0], x4, (float) (y4 * 1.2), p1);

		for (int i = 1; i < str4.length; i++) {
			y4 += -p1.ascent() + p1.descent();
			canv.drawText(str4[i], (int) ((AnimatedView.screenW * 0.2)),
					(float) (y4 * 1.2), p1);
		}

		canv.drawBitmap(LoadBitmap.pow5, 0, (float) (AnimatedView.screenH * 0.85), MainActivity.clear);

		String[] str5 = AnimatedView.ctx.getString(R.string.rocket).split("9");
		float y5 = (float) ((AnimatedView.screenH * 0.66 + AnimatedView.screenW * 0.1));
		int x5 = (int) ((AnimatedView.screenW * 0.2));

		canv.drawText(str5[0], x5, (float) (y5 * 1.2), p1);

		for (int i = 1; i < str5.length; i++) {
			y5 += -p1.ascent() + p1.descent();
			canv.drawText(str5[i], (int) ((AnimatedView.screenW * 0.2)),
					(float) (y5 * 1.2), p1);
		}

	}

	/**
	 * The rectangles are recomputed from the screen size on each event. For example, at 1000 by
	 * 2000 the play area is (347, 960, 652, 1192), and the other four share the band from 91% to
	 * 99.1% of the height. The method returns true in every case, so each event is reported as
	 * handled.
	 */
	public boolean hometouch(MotionEvent e) {

		play = new Rect((int) (AnimatedView.screenW * 0.3475f),
				(int) (0.48f * AnimatedView.screenH),
				(int) (AnimatedView.screenW * 0.65250003f),
				(int) (AnimatedView.screenH * 0.5962f));
		moreapp = new Rect((int) (AnimatedView.screenW * 0.037f),
				(int) (AnimatedView.screenH * 0.91f),
				(int) (AnimatedView.screenW * 0.203f),
				(int) (AnimatedView.screenH * 0.99100006f));
		setting = new Rect(
				(int) (AnimatedView.screenW * 0.287f),
				(int) (AnimatedView.screenH * 0.91f),
				(int) (AnimatedView.screenW * 0.453f),
				(int) (AnimatedView.screenH * 0.99100006f));
		help = new Rect((int) (AnimatedView.screenW * 0.542f),
				(int) (AnimatedView.screenH * 0.91f),
				(int) (AnimatedView.screenW * 0.708f),
				(int) (AnimatedView.screenH * 0.99100006f));
		privacy = new Rect((int) (AnimatedView.screenW * 0.802f),
				(int) (AnimatedView.screenH * 0.91f),
				(int) (AnimatedView.screenW * 0.968f),
				(int) (AnimatedView.screenH * 0.99100006f));

		// While the flag is false (after settings or help has been opened), events are ignored but
		// still return true.
		if (hometouch) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {

				downX = (int) e.getX();
				downY = (int) e.getY();

				// Only the first rectangle that matches is marked, in the order play, more,
				// settings, help, privacy.
				if (play.contains(downX, downY)) {
					isPlayBtnPressed = true;
				} else if (moreapp.contains(downX, downY)) {
					isMoreBtnPressed = true;
				} else if (setting.contains(downX, downY)) {
					isSettingBtnPressed = true;
				} else if (help.contains(downX, downY)) {
					isHelpBtnPressed = true;
				} else if (privacy.contains(downX, downY)) {
					isPrivacyBtnPressed = true;
				}

			}

			if (e.getAction() == MotionEvent.ACTION_UP) {

				upX = (int) e.getX();
				upY = (int) e.getY();

				// On release, exactly one pressed flag is cleared, whichever comes first in the
				// chain. The action that follows depends only on where the finger lifted, not on
				// where it went down.
				if (isPlayBtnPressed) {
					isPlayBtnPressed = false;
				} else if (isMoreBtnPressed) {
					isMoreBtnPressed = false;
				} else if (isSettingBtnPressed) {
					isSettingBtnPressed = false;
				} else if (isHelpBtnPressed) {
					isHelpBtnPressed = false;
				} else if (isPrivacyBtnPressed) {
					isPrivacyBtnPressed = false;
				}

				if (play.contains(upX, upY)) {

					// Sound 6 is stopped before it is played so a fast repeat tap restarts it
					// instead of overlapping it.
					Sound.stopSound(6);
					Sound.playSound(6);
					// Play only sets flags: it leaves the home page, requests a level reset and
					// shows the level page.
					AnimatedView.ishomepage = false;
					AnimatedView.resetGameLevel = true;
					AnimatedView.isPageLevel = true;

				} else if (moreapp.contains(upX, upY)) {

					Sound.stopSound(6);
					Sound.playSound(6);

					 Intent in = new Intent(Intent. ACTION_VIEW ,
					 Uri. parse ( DefaultData.defaultUrl )) ;
					 
					
					 AnimatedView.ctx.startActivity(in) ;
					

				} else if (setting.contains(upX, upY)) {

					Sound.stopSound(6);
					Sound.playSound(6);

					AnimatedView.settingpage = true;

					// Clearing the touch flag stops this handler from reacting while the settings
					// overlay is shown.
					hometouch = false;

				} else if (help.contains(upX, upY)) {

					Sound.stopSound(6);
					Sound.playSound(6);

					// Switches the draw path to the help text on the next frame and disables home
					// touches the same way settings does.
					helppage = true;

					hometouch = false;

				} else if (privacy.contains(upX, upY)) {

					Sound.stopSound(6);
					Sound.playSound(6);

					Intent in = new Intent(Intent. ACTION_VIEW ,
							 Uri. parse ( "https://studio.example/privacy/" )) ;
							 
							
							 AnimatedView.ctx.startActivity(in) ;
					
				}
			}

		}

		return true;
	}
	
	/**
	 * The menu bar is centred horizontally, and the label is centred within the bar's width at 47%
	 * of the screen height.
	 */
	public void menudraw(Canvas canvas) {

		int x = (int) (AnimatedView.screenW * 0.5 - (LoadBitmap.menubar
				.getWidth() * 0.5));

		int buttonw = LoadBitmap.menubar.getWidth();

		// The paints are configured again on every frame. Both use the same size and typeface, so
		// measuring with the stroke paint also fits the fill pass.
		strokePaint.setTextSize(AnimatedView.screenH / 16f);
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setTypeface(MainActivity.levelCompletetext);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(3f);
		strokePaint.setColor(AnimatedView.ctx.getResources().getColor(R.color.strokeColor));
		
		fillPaint.setTextSize(AnimatedView.screenH / 16f);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setTypeface(MainActivity.levelCompletetext);
		fillPaint.setColor(AnimatedView.ctx.getResources().getColor(R.color.paincolor));
	
	
		float textX = (float) (x + (buttonw * 0.5)
				- (strokePaint.measureText(AnimatedView.ctx
						.getString(R.string.play)) * 0.5));

		// The outline is drawn first and the fill is painted over it at the same spot, which
		// leaves a coloured border around solid text.
		canvas.drawText(AnimatedView.ctx.getString(R.string.play),
				textX, (float) (AnimatedView.screenH * 0.47),
				strokePaint);
		
	
		canvas.drawText(AnimatedView.ctx.getString(R.string.play),
				textX, (float) (AnimatedView.screenH * 0.47),
				fillPaint);

	}

}

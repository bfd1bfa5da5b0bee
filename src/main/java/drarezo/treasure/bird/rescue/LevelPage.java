package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class LevelPage {
	/**
	 * Index of the level page being shown, kept between 0 and 3 by the arrow handling in
	 * onTouchEvent. Each page holds 15 levels, so page 1 starts at level 16.
	 */
	public static int flag = 0;
	float touchX, touchY;
	boolean leftclick = false, rightclick = false;
	float width, height;
	Rect left, right;
	Paint withoutStroke = new Paint();
	/**
	 * lcounter is the zero-based level index being drawn; it is reset to flag * 15 on each call to
	 * Level_Canvas.
	 */
	int lcounter = 0, cfn = 0, cfb = 0;
	RotateBug rbo = new RotateBug();

	private float degree, radius;
	Paint rotatePaint = new Paint();
	private Paint strokePaint = new Paint();

	public void getLevelNo() {

		// Raises the unlocked level count to the level just reached, so the page shows at least
		// that level as open.
		if (AnimatedView.levelno >= MainActivity.gameLevel) {
			MainActivity.gameLevel = AnimatedView.levelno;
		}
		withoutStroke.setTextSize(AnimatedView.screenH / 22.0F);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);
		withoutStroke.setColor(Color.BLACK);

	}
	
	private void drawStarRating(Canvas canvas, int upperYY, int upperXX, int stargot)
    {
        int gap=5;
        int starWidth=LoadBitmap.star1.getWidth();
        // Centres the row of stars on upperXX. For example, with a star 40 wide, a gap of 5 and 3
        // stars, the offset is 45 * 3 / 2 = 67 in integer maths, so drawing starts 67 pixels left
        // of the centre.
        int startXX  =  upperXX - (starWidth+gap)*stargot/2;
        for(int k=1;k<=stargot;k++)
        {
            canvas.drawBitmap(LoadBitmap.star1, startXX, upperYY, MainActivity.clear);
            startXX = startXX + (starWidth+gap);
        }

    }

	public void Level_Canvas(Canvas canvas) {
		getLevelNo();
		lcounter = flag * 15;

		canvas.drawBitmap(LoadBitmap.gamebg, 0, 0, MainActivity.clear);
		canvas.drawBitmap(LoadBitmap.matback1, 0, 0, MainActivity.clear);
		// These cell sizes are also used by Get_Level for hit testing, so a page must be drawn
		// before a touch can select a level.
		width = LoadBitmap.unlock_level.getWidth();
		height = LoadBitmap.unlock_level.getHeight();
		strokePaint.setStrokeWidth(5);
		strokePaint.setColor(Color.YELLOW);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setAntiAlias(true);
		strokePaint.setFilterBitmap(true);

		// Level buttons sit only on cells with an odd row and an odd column
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 7; j++) {
				// Odd rows 1 to 9 and odd columns 1 to 5 give 5 x 3 = 15 buttons. For a 100 x 100
				// button at i = 1, j = 1, the top-left is (50, 26).
				if (i % 2 == 0 || j % 2 == 0) {
				} else if (lcounter < MainActivity.gameLevel) {

					// Only the newest unlocked level gets the spinning highlight behind it.
					if (lcounter == MainActivity.gameLevel - 1) {
						drawlevelback(
								canvas,
								(int) (j * width - LoadBitmap.levelrotate
										.getWidth() / 2),
								(int) (i * height / 1.15 - height / 1.65 + height
										/ 2 - LoadBitmap.levelrotate.getHeight() / 2));
					}
					canvas.drawBitmap(LoadBitmap.unlock_level, j * width
							- (int) (width / 2.0), 
							(int) (i * height / 1.15 - height / 1.65), MainActivity.clear);
					
					// Stars are drawn only for levels before the newest one, which have a value in
					// starArray.
					if(lcounter<MainActivity.gameLevel-1)
	                drawStarRating(canvas,  (int) ((i+0.5) * height / 1.15 - height / 1.65 + height
                               / 2),(int)  (j * width)   , MainActivity.starArray[lcounter]);
					
					canvas.drawText(String.valueOf(lcounter + 1), j * width
							- withoutStroke.measureText(String.valueOf(lcounter
									+ 1)) / 2, (int) ((int) (i * height / 1.15 - height / 1.65)+height/1.5),
							withoutStroke);
					
					

					// lcounter grows only on unlocked cells. Once it reaches gameLevel, every
					// remaining cell on the page falls to the locked branch.
					lcounter++;
				} else {

					canvas.drawBitmap(LoadBitmap.levellock, j * width 
							- width / 2,
							(int) (i * height / 1.15 - height / 1.65), MainActivity.clear);
				}
			}
		}

		withoutStroke.setColor(Color.WHITE);

		// Shows the page number, one-based, near the bottom centre of the screen.
		canvas.drawText(
				String.valueOf(flag + 1),
				AnimatedView.screenW/2.0F
						- withoutStroke.measureText(String
						.valueOf(flag + 1)) / 2,
				(float) (AnimatedView.screenH * 0.95), withoutStroke);

		if (leftclick == true) {

			canvas.drawBitmap(LoadBitmap.leveldir[0], 3,
					(int) (0.87 * AnimatedView.screenH), MainActivity.clear);
		} else
			canvas.drawBitmap(LoadBitmap.leveldir1[0], 3,
					(int) (0.87 * AnimatedView.screenH), MainActivity.clear);

		if (rightclick == true) {

			canvas.drawBitmap(LoadBitmap.leveldir[1], (int) (0.73 * AnimatedView.screenW),
					(int) (0.87 * AnimatedView.screenH), MainActivity.clear);
		} else
			canvas.drawBitmap(LoadBitmap.leveldir1[1],  (float) (0.73 * AnimatedView.screenW),
					(int) (0.87 * AnimatedView.screenH), MainActivity.clear);
	}

	private void drawlevelback(Canvas canvas, int left, int top) {
		rotatePaint.setAntiAlias(true);
		rotatePaint.setFilterBitmap(true);
		// The angle grows by one degree on each draw, so the highlight turns once per 360 frames.
		degree = degree + 1;

		// save and restore limit the rotation to this bitmap; the buttons drawn after it stay
		// upright.
		canvas.save();

		canvas.rotate(degree, LoadBitmap.levelrotate.getWidth() / 2 + left,
				LoadBitmap.levelrotate.getHeight() / 2 + top);

		canvas.drawBitmap(LoadBitmap.levelrotate, left, top, rotatePaint);
		canvas.restore();

	}

	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchX = (int) event.getX();
				touchY = (int) event.getY();
				// The arrow rectangles are rebuilt from the current screen size on each press,
				// before they are tested.
				rectangle();
				if (left.contains((int) touchX, (int) touchY)) {
					leftclick = true;
				} else if (right.contains((int) touchX, (int) touchY)) {
					rightclick = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				touchX = (int) event.getX();
				touchY = (int) event.getY();
				// A release first tests the level buttons, then turns the page if the press began
				// on an arrow.
				Get_Level();

				if (leftclick) {
					Sound.stopSound(6);
					Sound.playSound(6);
					// Paging wraps around, so the left arrow on page 0 goes to page 3 and the
					// right arrow on page 3 goes to page 0.
					if (flag == 0) {
						flag = 3;
					} else
						flag--;
					leftclick = false;
				} else if (rightclick) {

					Sound.stopSound(6);
					Sound.playSound(6);
					if (flag == 3) {
						flag = 0;
					} else
						flag++;
					rightclick = false;
				}

				break;
			default:
				break;
		}
		return true;
	}

	public void rectangle() {
		// Both arrow areas take their size from LoadBitmap.left and sit at 87% of the screen
		// height.
		left = new Rect(3, (int) (AnimatedView.screenH * 0.87),
				LoadBitmap.left.getWidth(), (int) (AnimatedView.screenH * 0.87)
				+ LoadBitmap.left.getHeight());

		right = new Rect((int) (AnimatedView.screenW * 0.73),
				(int) (AnimatedView.screenH * 0.87), (int) (AnimatedView.screenW * 0.73)
				+ LoadBitmap.left.getWidth(), (int) (AnimatedView.screenH * 0.87)
				+ LoadBitmap.left.getHeight());
	}

	private void Get_Level() {
		// The level number is one-based and follows the same cell order as Level_Canvas. On page
		// 1, the cell at i = 1, j = 5 is level 18.
		int levelcount = flag * 15 + 1;
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 7; j++) {
				if (i % 2 == 0 || j % 2 == 0) {

				} else {

					// The hit box spans height / 1.65 above and below the row position. Only
					// unlocked levels can be chosen.
					if (touchX >= j * width - width/2
							&& touchX <= j * width + width/2
							&& touchY >= (int) (i * height / 1.15 - height / 1.65)
							&& touchY <= (int) (i * height / 1.15
							+ height / 1.65) && levelcount <= MainActivity.gameLevel) {

						AnimatedView.levelno = levelcount;
						AnimatedView.isPageLevel = false;
						AnimatedView.isPlayingMode = true;
						Sound.stopSound(6);
						Sound.playSound(6);
						// Clearing the touch point moves it to the top-left corner, outside every
						// cell, so no later cell in the loop can also match this tap.
						touchX = touchY = 0;
						levelcount = 0;
						lcounter = 0;

					} else
						levelcount++;
				}
			}
		}
	}

}

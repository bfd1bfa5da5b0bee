/*
 * A floating score label. setPoints places it and styles two paints. While the game is playing,
 * each paint call draws every number in index side by side, a black stroke under a yellow fill,
 * and then moves the label up. Once it has risen past 0.0875 of the screen height, it resets and
 * isVisible returns false.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

public class Points {

    protected int xCord;
    protected int index[];
    protected int yCord;
    /**
     * Pixels risen so far, subtracted from yCord when drawing.
     */
    protected int y;
    Paint pp = new Paint();
    Paint wspp = new Paint();
    private boolean visible;

    public void setPoints(int x, int y, int[] i, boolean isVisible) {
        this.xCord = x;
        this.yCord = y;
        this.index = i;
        this.visible = isVisible;
        pp.setTextSize(AnimatedView.screenH/26f);
        pp.setAntiAlias(true);
        pp.setSubpixelText(true);
        pp.setTypeface(MainActivity.levelCompletetext);
        pp.setStyle(Style.STROKE);
        pp.setStrokeWidth(5);
        pp.setColor(Color.BLACK);

        wspp.setTextSize(AnimatedView.screenH/26f);
        wspp.setTypeface(MainActivity.levelCompletetext);
        wspp.setAntiAlias(true);
        wspp.setSubpixelText(true);
        wspp.setColor(Color.YELLOW);

    }

    public boolean isVisible() {
        return visible;
    }

    public void paint(Canvas g) {
    	try {
			if (AnimatedView.isPlayingMode==true) {

			    for (int i = 0; i < index.length; i++) {
			        // Each entry is drawn 5% of the screen width to the right of the one before.
			        g.drawText(String.valueOf(index[i]), xCord + i * AnimatedView.screenW * 0.05f, yCord - (int) y, pp);
			        g.drawText(String.valueOf(index[i]), xCord + i * AnimatedView.screenW * 0.05f, yCord - (int) y, wspp);

			    }

			    // Example: on an 800 px tall screen the label rises 5 px per frame and hides once
			    // y reaches 75, above the 70 px limit, which takes 15 frames.
			    y = y + (int) (0.00625f * AnimatedView.screenH);
			}

			if (y > (int) (0.0875f * AnimatedView.screenH)) {
				y=0;
			    visible = false;
			}
		} catch (Exception e) {
		}

		
	}
}

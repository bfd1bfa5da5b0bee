/*
 * Draws the settings dialog and handles its two buttons. settingpageDraw and settingtouch work out
 * the same layout: both buttons are centred horizontally, the reset button's top is at 28% of the
 * screen height, and the sound button sits one reset-bitmap height plus a fifteenth of the screen
 * below it. A touch down records which button was hit and builds the hit rectangles. The touch up
 * acts if it lands inside one, either resetting progress or toggling AnimatedView.soundoff.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

public class SettingPage {

    Paint pp = new Paint();
    int px = 0, py = 0;
    boolean isResetGameBtnPressed = false, isSoundBtnPressed = false;
    /**
     * These are built only on ACTION_DOWN and read on ACTION_UP, so they hold the rectangles from
     * the last press.
     */
    static Rect resetgame, sound;

    public void settingpageDraw(Canvas can) {

        pp.setColor(Color.RED);
        pp.setStyle(Style.STROKE);
        pp.setStrokeWidth(3);
        // Example: on a 480x800 screen with a 200x80 reset bitmap, resetX is 140, resetY 224 and
        // the gap 53, so the sound button starts at 224 + 80 + 53 = 357.
        int resetX = (int) (AnimatedView.screenW * 0.5 - LoadBitmap.resetgame.getWidth() * 0.5);
        int resetY = (int) (0.28 * AnimatedView.screenH);
        // The reset bitmap's height is the vertical step down to the sound button, and
        // settingtouch uses the same step.
        int resetH = LoadBitmap.resetgame.getHeight();
        int gap = (int) (AnimatedView.screenH / 15f);

        can.drawBitmap(LoadBitmap.homedialog, AnimatedView.screenW * 0.5f - LoadBitmap.homedialog.getWidth() * 0.5f , AnimatedView.screenH * 0.45f- LoadBitmap.homedialog.getHeight() * 0.5f, MainActivity.clear);

        if (!isResetGameBtnPressed) {
        	
            can.drawBitmap(LoadBitmap.resetgame, resetX, resetY, MainActivity.clear);
            
            
        } else {
        	            can.drawBitmap(LoadBitmap.resetgame, resetX, resetY, MainActivity.clear);
           
        }

        if (AnimatedView.soundoff) {
            // sound button with a diagonal line drawn across it
            can.drawBitmap(LoadBitmap.soundon, resetX, resetY + resetH + gap, MainActivity.clear);
            // The line runs from the bottom-left to the top-right of the sound button, inset by a
            // fifth of the sound bitmap's width at each end.
            can.drawLine(LoadBitmap.soundon.getWidth() / 5 + resetX, resetH * 2 + resetY - LoadBitmap.soundon.getWidth() / 5 + gap, LoadBitmap.soundon.getWidth() + resetX - LoadBitmap.soundon.getWidth() / 5, resetY + resetH + LoadBitmap.soundon.getWidth() / 5 + gap, pp);
        } else {
            can.drawBitmap(LoadBitmap.soundon, resetX, resetY + resetH + gap, MainActivity.clear);
        }
    }

    public boolean settingtouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            px = (int) event.getX();
            py = (int) event.getY();
            int resetX = (int) (AnimatedView.screenW * 0.5 - LoadBitmap.resetgame.getWidth() * 0.5);
            int resetY = (int) (0.28 * AnimatedView.screenH);
            int resetW = LoadBitmap.resetgame.getWidth();
            int resetH = LoadBitmap.resetgame.getHeight();
            int gap = (int) (AnimatedView.screenH / 15f);

            resetgame = new Rect(resetX, resetY, resetX + resetW, resetY + resetH);
            // The sound button uses the reset bitmap's size, matching how settingpageDraw places
            // it.
            sound = new Rect(resetX, resetY + resetH + gap, resetX + resetW, resetY + resetH * 2 + gap);

            if (resetgame.contains(px, py)) {
                isResetGameBtnPressed = true;
            } else if (sound.contains(px, py)) {
                isSoundBtnPressed = true;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            px = (int) event.getX();
            py = (int) event.getY();


            // The pressed flags only track the press; what happens next depends on where the
            // finger lifts.
            if (isResetGameBtnPressed) {
                isResetGameBtnPressed = false;

            } else if (isSoundBtnPressed) {
                isSoundBtnPressed = false;
            }

            // Reset sets the level to 1, clears every star and saves at once through the activity
            // in AnimatedView.ctx. With gameLevel and levelno both 1, saveState takes its else
            // branch and writes currentLevel 1 and slot 0 from Canvasplay.countStar.
            if (resetgame.contains(px, py)) {
        
                MainActivity.gameLevel = 1;
                AnimatedView.levelno = 1;
            	for(int i=0;i<MainActivity.starArray.length;i++){
        			MainActivity.starArray[i] = 0;
        	
        		}
            	
                MainActivity rpo = (MainActivity) AnimatedView.ctx;
                rpo.saveState();
                Sound.stopSound(6);
                Sound.playSound(6);
                return true;
            }

            if (sound.contains(px, py)) {
                // The click plays before the toggle, and playSound checks soundoff, so turning
                // sound off still clicks while turning it on is silent.
                Sound.stopSound(6);
                Sound.playSound(6);
                if (AnimatedView.soundoff) {
                    AnimatedView.soundoff = false;
                } else {
                    AnimatedView.soundoff = true;
                }
            }
        }

        // Every touch event is consumed.
        return true;
    }
}

package drarezo.treasure.bird.rescue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game as MainActivity joins it: frames drawn through AnimatedView.onDraw, touches sent
 * to AnimatedView.onTouchEvent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	ActivityController<MainActivity> controller;
	MainActivity main;
	private Canvas canvas;

	/** The game keeps its state in static fields, which outlive a test: start as a new install. */
	@Before
	public void newInstall() {
		AnimatedView.ishomepage = true;
		AnimatedView.isPageLevel = AnimatedView.isPlayingMode = AnimatedView.settingpage = false;
		AnimatedView.isexitpage = AnimatedView.backbuttonpress = AnimatedView.resetGameLevel = false;
		AnimatedView.islevelCompleted = AnimatedView.isLevelFailed = false;
		AnimatedView.levelno = 1;
		HomePage.aboutpage = HomePage.helppage = false;
		HomePage.hometouch = true;
		LevelPage.flag = 0;
		MainActivity.gameLevel = 0;
		Arrays.fill(MainActivity.starArray, 0);
	}

	MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		canvas = new Canvas(Bitmap.createBitmap((int) AnimatedView.screenW, (int) AnimatedView.screenH,
				Bitmap.Config.ARGB_8888));
		return main;
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			main.anim.onDraw(canvas);
		}
	}

	void touch(int action, float x, float y) {
		main.anim.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap at fractions of the game's width and height. */
	void tapAt(double fx, double fy) {
		tap((float) (AnimatedView.screenW * fx), (float) (AnimatedView.screenH * fy));
	}

	/** The level's button on the level page's current page. */
	void tapLevel(int level) {
		int index = (level - 1) % 15;
		float w = LoadBitmap.unlock_level.getWidth(), h = LoadBitmap.unlock_level.getHeight();
		tap((2 * (index % 3) + 1) * w, (2 * (index / 3) + 1) * h / 1.15f);
	}

	/** Home, Play, the level page, the level; then the board scrolls into place. */
	void play(int level) {
		tapAt(0.5, 0.53);
		frames(1);
		for (int page = 0; page < (level - 1) / 15; page++) {
			tapAt(0.8, 0.9);
		}
		tapLevel(level);
		frames(2 + 2 * Canvasplay.noOfRowLeft);
	}

	/** The middle of a cell of the 8 by 8 mat, as the game maps touches to cells. */
	float[] cellMiddle(int row, int col) {
		float size = AnimatedView.board_rect.width() / 8f;
		return new float[] { 12 + col * size + size / 2, AnimatedView.board_rect.top + row * size + size / 2 };
	}

	void tapCell(int row, int col) {
		float[] middle = cellMiddle(row, col);
		tap(middle[0], middle[1]);
	}

	/** Drags from the middle of a footer button (or any rectangle) onto a cell. */
	void drag(android.graphics.Rect from, float x, float y) {
		touch(MotionEvent.ACTION_DOWN, from.centerX(), from.centerY());
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void dragToCell(android.graphics.Rect from, int row, int col) {
		float[] middle = cellMiddle(row, col);
		drag(from, middle[0], middle[1]);
	}

	/** Puts rows on the top of the mat; each string is one row of codes, 'b' a bird, '.' empty. */
	void board(String... rows) {
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < 8; j++) {
				char c = rows[i].charAt(j);
				AnimatedView.tempGameMatrix[i][j] = c == '.' ? 99 : c == 'b' ? 18 : c >= 'A' ? 10 + c - 'A' : c - '0';
			}
		}
	}

	/** A row of the mat in the same letters that board takes. */
	String row(int i) {
		StringBuilder s = new StringBuilder();
		for (int v : AnimatedView.tempGameMatrix[i]) {
			s.append(v == 99 ? '.' : v == 18 ? 'b' : v >= 10 && v < 18 ? (char) ('A' + v - 10) : v >= 0 && v < 10 ? (char) ('0' + v) : '?');
		}
		return s.toString();
	}
}

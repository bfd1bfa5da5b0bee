/*
 * Runs the screen of a tile-matching game on a SurfaceView, with all shared state held in static
 * fields that other classes such as Canvasplay read and write. The constructor measures the
 * screen, takes a 40 dp strip off the height, and computes the board, house and five power-button
 * rectangles from bitmap sizes. It then loads sounds and the first level. surfaceCreated starts a
 * GameThread and surfaceDestroyed stops it. onDraw and onTouchEvent pick one page object from the
 * mode flags. In play, tapping a board cell starts a chain check, while dragging a power from its
 * button tracks its position until release drops it on a cell or the house.
 */
package drarezo.treasure.bird.rescue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/*         this is a main class which contain surface holder, differents boolean booleans 
*          , game all matrixes and the main charcters like -
*          rocket , hammer , rinch , bomb , pilas etc
*          loading bitmaps for main charcters and calling user defined functions
* */


public class AnimatedView extends SurfaceView implements SurfaceHolder.Callback {
	GameThread thread = new GameThread();
	LoadBitmap lobo = new LoadBitmap();
	LevelComplete lc = new LevelComplete();
	Canvas can = new Canvas();
	GameMatrix gm = new GameMatrix();
	HomePage hp = new HomePage();
	Canvasplay cpo = new Canvasplay();
	LevelPage lp = new LevelPage();
	dialogexit deo = new dialogexit();
	BackPress bp = new BackPress();
	SettingPage sp = new SettingPage();
	private LevelFailed lf = new LevelFailed();
	/**
	 * After the constructor, screenH excludes the 40 dp strip and topgap = screenH - screenW, so
	 * mat_height always equals screenW.
	 */
	public static float screenW, screenH, topgap, mat_height, advHeight;
	public static boolean soundoff;
	public static SurfaceHolder mSurfaceHolder;
	static Context ctx;
	/**
	 * The matrices hold row_count rows, but only show_rowc of them are handed to CheakSame.
	 */
	static int newx = 0, newy, levelno = 1, row_count = 50, show_rowc = 8,
			col_count = 8;

	// downX, downY, upX, upY- these int hold (x,y) co-ordinates first
	// press(downx,downy) and second (upx , upy) ,

	public static int score = 0, birdcount = 0 ;
	/**
	 * A move...power flag stays true while that power is being dragged; the matching
	 * is...Realeased flag is set when the drop lands on a valid target.
	 */
	public static boolean isTouchEnable = true, moverocketpower, isboxAnimation,
			settingpage, movehammerpower , isrocketRealeased , movepilashpower , moverinchpower ,
			ispilashRealeased , movebombpower;
	static boolean isexitpage, ishomepage, isPlayingMode, isReset,
			resetGameLevel, isPageLevel, islevelCompleted,
			isLevelFailed, isNextBtnPressed ,
			isMenuBtnPressed, isRetryBtnPressed;
	static boolean backmove = false, isResetButton = false,
			goToNextLevel = false, backbuttonpress = false;
	/**
	 * These are sized once at class initialisation from row_count and col_count as they stand then
	 * (50 x 8), so changing those counts later does not resize them.
	 */
	public static int[][] tempGameMatrix = new int[row_count][col_count],
			mainGameMatrix = new int[row_count][col_count],
			Frame_Array = new int[row_count][col_count];
	public static Rect pilash_rect, rocket_rect, bomb_rect, board_rect,
			hammer_rect , rinch_rect , house_rect;
	CheakSame cso;
	/**
	 * These hold the board cell, row and column, where each power was last dropped, computed in
	 * onTouchEvent on ACTION_UP.
	 */
	public static int leftmoves = 0, inhammermucol, inhammermurow, inrocketmurow,
			inbombmurow, inbombmucol, inrocketmucol, inpilashmurow,
			inpilashmucol ,inrinchmucol, inrinchmurow;
	protected int inbcol, inbrow;
	static int downX = 0, downY = 0, upX = 0, upY = 0;
	/**
	 * -100 puts an undragged power left of board_rect, whose left edge is 12, so releasing without
	 * a move cannot hit the board.
	 */
	public static int moverocketx = -100, moverockety = -100, moverinchx = -100, moverinchy =-100 , movehammerx = -100, movehammery = -100, movebombx = -100,
			movebomby = -100, movepilashy = -100, movepilashx = -100;
	public static boolean isrinchRealeased = false  , ishammerRealeased = false , isbombRealeased = false;
	/**
	 * The indices follow the touch code: 0 hammer, 1 rinch, 2 bomb, 3 pilash, 4 rocket.
	 */
	public static boolean[] isPowerActive = new boolean[5];
	public static boolean isBoxClicked = false;

	/**
	 * Bitmaps must load before the rectangles are built, because every button and house rectangle
	 * is sized from LoadBitmap images.
	 */
	public AnimatedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		getHolder().addCallback(this); // add it to surface holder
		setFocusable(true); // make sure we get key events

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		// The returned instance is discarded; the static initSounds and loadSounds calls do the
		// setup.
		Sound.getInstance();
		Sound.initSounds(context);
		Sound.loadSounds();

		sound_ini();
		
		// This converts 40 dp to pixels using the display density, for example 120 px at density
		// 3.
		advHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
				getResources().getDisplayMetrics());
		ishomepage = true;
		// Worked example: on a 1080 x 1920 screen at density 3, screenH becomes 1800, topgap 720
		// and mat_height 1080.
		screenH = screenH - (advHeight);
		topgap = screenH - screenW;
		mat_height = screenH - topgap;

		lobo.loadBitmap_playMode(context); // load bitmap

		// The board is a square with side 8 * (mat_height / 8 - 3) = mat_height - 24, offset 12 px
		// from the left and 63% of topgap down. With mat_height 1080 and topgap 720 this gives 12,
		// 465, 1068, 1521, a 1056 px square.
		board_rect = new Rect(12, (int) ((topgap * 0.63f)) + 12,
				(int) ((8 * (mat_height / 8 - 3)) + 12), (int) ((8 * (mat_height / 8 - 3))
						+ (topgap * 0.63f) + 12));
		// 63%- to give top gap.

		hammer_rect = new Rect(
				(int) (screenW / 2 - (LoadBitmap.pow3.getWidth() / 2) - (2 * LoadBitmap.pow1
						.getWidth())-(2*screenW*0.06f)), (int) (screenH - LoadBitmap.pow1.getHeight()),
				(int) (screenW / 2 - (LoadBitmap.pow3.getWidth() / 2) - LoadBitmap.pow1
						.getWidth()-(2*screenW*0.06f)), (int) (screenH));
		// screenW*0.06f is the spacing between neighbouring power buttons

		rinch_rect = new Rect(
				(int) (screenW / 2 - (LoadBitmap.pow3.getWidth() / 2) - LoadBitmap.pow1
						.getWidth()-(screenW*0.06f)), (int) (screenH - LoadBitmap.pow2.getHeight()),
				(int) (screenW / 2 - (LoadBitmap.pow3.getWidth() / 2)
						-(screenW*0.06f)), (int) (screenH));
		
		// The house is right-aligned, and its top is raised a quarter of the board side above the
		// board's top edge.
		house_rect = new Rect(
				(int) (screenW - (LoadBitmap.house.getWidth())),
				(int) (((topgap * 0.63f) + 12-((8 * (mat_height / 8 - 3)))/4)),
				(int) (screenW),
				(int) ((topgap * 0.63f) + (LoadBitmap.house.getHeight()) + 12-((8 * (mat_height / 8 - 3)))/4));
		//((8 * (mat_height / 8 - 3)))  - this is width of game matrix
		
		bomb_rect = new Rect(
				(int) (screenW / 2 - (LoadBitmap.pow3.getWidth() / 2)),
				(int) (screenH - LoadBitmap.pow3.getHeight()),
				(int) (((screenW / 2)) + (LoadBitmap.pow3.getWidth() / 2)),
				(int) (screenH));

		// The pilash button sits one slot right of the bomb, and the rocket rectangle below sits
		// two slots right.
		pilash_rect = new Rect(
				(int) (screenW / 2 - (LoadBitmap.pow3.getWidth() / 2) + LoadBitmap.pow1
						.getWidth()+(screenW*0.06f)), (int) (screenH - LoadBitmap.pow4.getHeight()),
				(int) (screenW / 2 - (LoadBitmap.pow3.getWidth() / 2)
						+ (2 * LoadBitmap.pow1.getWidth())+(screenW*0.06f)), (int) (screenH));

		rocket_rect = new Rect(
				(int) (screenW / 2 - (LoadBitmap.pow3.getWidth() / 2)
						+ (2 * LoadBitmap.pow1.getWidth())+(2*screenW*0.06f)), (int) (screenH - LoadBitmap.pow5.getHeight()),
				(int) (screenW / 2 - (LoadBitmap.pow3.getWidth() / 2) + (3 * LoadBitmap.pow1
						.getWidth())+(2*screenW*0.06f)),
				(int) (screenH));
		
		// CheakSame receives this view and is loaded with the visible row count; gameLevel runs
		// last so the level matrix exists once construction ends.
		cso = new CheakSame(this); // created object for class containing all chaining functions for blocks
		cso.loadCheakSameArray(show_rowc, col_count);
		gameLevel(); // load level matrix
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	// This method is called when surface is first created.
	public void surfaceCreated(SurfaceHolder holder) {
		// create the game loop thread
		thread = new GameThread(getHolder(), this);
		// start the game loop thread
		thread.setRunning(true);
		// A Thread can be started only once, so a new GameThread is built each time the surface is
		// created.
		thread.start();
	}

	/*********************************************************************************************************************/

	protected void onDraw(Canvas can) {
		super.onDraw(can);
		// Any exception thrown while a page draws is swallowed, and that frame's drawing stops at
		// the failing call.
		try {
			// Priority is settings, then home, then level page, then play. The exit dialog is
			// drawn over whichever page was drawn.
			if (settingpage) // show only setting page as setting page is
								// enabled
			{
				sp.settingpageDraw(can);
			} else if (ishomepage)// home page is displayed on canvas
			{
				hp.homepagedraw(can);
			} else if (isPageLevel) // show level page
			{
				lp.Level_Canvas(can);
			} else if (isPlayingMode) {
				// The flag is cleared before the reset, so the level reloads only once, on the
				// next play-mode frame after the flag is set.
				if (resetGameLevel) { // function to reset everything related to
										// game.
					resetGameLevel = false;
					resetGameLevel();
				}
				cpo.canvasPlay(can);
			}
			if (isexitpage) {
				deo.dialog_Canvas(can);
			}
		} catch (Exception e) {
		}
	}

	// On touch listener.
	public boolean onTouchEvent(MotionEvent event) {

		// Touch priority differs from drawing: the exit dialog wins first, and the back-press
		// handler comes before play. While isboxAnimation is true, play-mode touches are ignored.
		if (isexitpage) {
			deo.onTouchEvent(event);
		} else if (settingpage) {
			sp.settingtouch(event);
		} else if (ishomepage) { // home page is enabled
			hp.hometouch(event);
		} else if (isPageLevel) {
			lp.onTouchEvent(event);
		} else if (backbuttonpress) {
			bp.backtouch(event);
		} else if (isPlayingMode && !(isboxAnimation)) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				downX = (int) event.getX();
				downY = (int) event.getY();

				// A power can be picked up only while the level is in progress, with moves left,
				// and only if the press starts on a button whose isPowerActive entry is true.
				if (!islevelCompleted && !isLevelFailed && leftmoves > 0)
					if (rocket_rect.contains(downX, downY)) {
						if (isPowerActive[4]) {
							moverocketpower = true;
						}
					} else if (hammer_rect.contains(downX, downY)) {
						if (isPowerActive[0]) {
							movehammerpower = true;
						}
					} else if (rinch_rect.contains(downX, downY)) {
						if (isPowerActive[1]) {
							moverinchpower = true;
						}
					} else if (bomb_rect.contains(downX, downY)) {
						if (isPowerActive[2]) {
							movebombpower = true;
						}
					} else if (pilash_rect.contains(downX, downY)) {
						if (isPowerActive[3]) {
							movepilashpower = true;
						}
					}
				if (islevelCompleted) {
					lc.onTouchDown(downX, downY);
				} else if (isLevelFailed) {
					lf.onTouchDown(downX, downY);
				}
				break;
			case MotionEvent.ACTION_UP:
				upX = (int) event.getX();
				upY = (int) event.getY();
				if (!islevelCompleted && !isLevelFailed && leftmoves > 0) {
					// A plain tap reaches the board only when no power is being dragged and
					// Canvasplay.uprp is 0.
					if (!(moverocketpower) && !(movehammerpower) && !(moverinchpower)
							&& !(movebombpower)&& !(movepilashpower)
							&& (Canvasplay.uprp == 0)) {
						if (board_rect.contains(upX, upY)) {
							// Cell index from the board origin (12, topgap * 0.63 + 12) using the
							// board's side / 8 as cell size. Example: a 696 px board gives 87 px
							// cells, so x = 186 maps to (186 - 12) / 87 = column 2.
							inbcol = (int) ((upX - (12)) / (board_rect.width() / 8f));
							// The row also divides by the width, because the board is square; the
							// top offset is truncated to int the same way board_rect's top was.
							inbrow = (int) ((upY - ((int) ((topgap * 0.63f) + 12))) / (board_rect
									.width() / 8f));

							// Only cell values below 8, other than 99, start a chain check; larger
							// values are not tappable.
							if (tempGameMatrix[inbrow][inbcol] < 8 && tempGameMatrix[inbrow][inbcol] != 99) {
								isBoxClicked = true;
								cso.cheakChain(tempGameMatrix[inbrow][inbcol],
										inbrow, inbcol);
							}
						}
					} // end if
					// Each drop uses the last ACTION_MOVE position, not upX/upY. The rocket only
					// rejects cells holding 99.
					if (moverocketpower) // if power is activated
					{
						if (board_rect.contains(moverocketx, moverockety)) { // if
																				// power
																				// is
																				// inside
																				// game
																				// matrix
																				// range
							isBoxClicked = true;
							inrocketmucol = (int) ((moverocketx - (12)) / (board_rect
									.width() / 8f));
							inrocketmurow = (int) ((moverockety - ((int) ((topgap * 0.63f) + 12))) / (board_rect
									.width() / 8f));
							if (tempGameMatrix[inrocketmurow][inrocketmucol] != 99) {
								isrocketRealeased = true;
								Canvasplay.rocketsound = true;
							}
						}
						moverocketpower = false;
					} else if (movehammerpower) {
					if (board_rect.contains(movehammerx, movehammery)) {
						isBoxClicked = true;
						inhammermucol = (int) ((movehammerx - (12)) / (board_rect
								.width() / 8f));
						inhammermurow = (int) ((movehammery - ((int) ((topgap * 0.63f) + 12))) / (board_rect
								.width() / 8f));
						// The hammer, bomb and pilash refuse cells holding 8, 9, 18, 19, 20 or 99.
						if (tempGameMatrix[inhammermurow][inhammermucol] != 18
								&& tempGameMatrix[inhammermurow][inhammermucol] != 19
								&& tempGameMatrix[inhammermurow][inhammermucol] != 20
								&& tempGameMatrix[inhammermurow][inhammermucol] != 8
								&& tempGameMatrix[inhammermurow][inhammermucol] != 9
								&& tempGameMatrix[inhammermurow][inhammermucol] != 99) {
							ishammerRealeased = true;
							Canvasplay.hammersound = true;
						}
					}
					movehammerpower = false;
					} else if (moverinchpower) {
					// The rinch's target is the house rectangle, not a board cell.
					if (house_rect.contains(moverinchx, moverinchy)) {
						isBoxClicked = true;
						isrinchRealeased = true;
						Canvasplay.chamaksound = true;
					}
					moverinchpower = false;
					} else if (movebombpower) {
					if (board_rect.contains(movebombx, movebomby)) {
						isBoxClicked = true;
						inbombmucol = (int) ((movebombx - 12) / (board_rect
								.width() / 8f));
						inbombmurow = (int) ((movebomby - ((int) ((topgap * 0.63f) + 12))) / (board_rect
								.width() / 8f));
						if (tempGameMatrix[inbombmurow][inbombmucol] != 18
								&& tempGameMatrix[inbombmurow][inbombmucol] != 19
								&& tempGameMatrix[inbombmurow][inbombmucol] != 20
								&& tempGameMatrix[inbombmurow][inbombmucol] != 8
								&& tempGameMatrix[inbombmurow][inbombmucol] != 9
								&& tempGameMatrix[inbombmurow][inbombmucol] != 99) {
							isbombRealeased = true;
							Canvasplay.bombsound = true;
						}
					}
					movebombpower = false;
					} else if (movepilashpower) {
					if (board_rect.contains(movepilashx, movepilashy)) {
						isBoxClicked = true;
						inpilashmucol = (int) ((movepilashx - 12) / (board_rect
								.width() / 8f));
						inpilashmurow = (int) ((movepilashy - ((int) ((topgap * 0.63f) + 12))) / (board_rect
								.width() / 8f));
						if (tempGameMatrix[inpilashmurow][inpilashmucol] != 18
								&& tempGameMatrix[inpilashmurow][inpilashmucol] != 19
								&& tempGameMatrix[inpilashmurow][inpilashmucol] != 20
								&& tempGameMatrix[inpilashmurow][inpilashmucol] != 8
								&& tempGameMatrix[inpilashmurow][inpilashmucol] != 9
								&& tempGameMatrix[inpilashmurow][inpilashmucol] != 99) {
							ispilashRealeased = true;
							Canvasplay.pilashsound = true;
						}
					}
					movepilashpower = false;

				}// movepilashpower end
				}// end if
				// goToNextLevel is checked right after lc.onTouchUp, so a next-level request made
				// during that call loads the level on the same release.
				if (islevelCompleted) {
					lc.onTouchUp(upX, upY);
					if (goToNextLevel) {
						goToNextLevel = false;
						nextLevel();
					}
				} else if (isLevelFailed) {
					lf.onTouchUp(upX, upY);
				}
				// Every play-mode release clears coordinates back to 0 and -100, so the next drag
				// starts from the off-board sentinels.
				reset();
				break;
			// Only the power being dragged has its position updated; a release with no move in
			// between leaves it at -100 and the drop misses.
			case MotionEvent.ACTION_MOVE:
				if (!islevelCompleted && !isLevelFailed && leftmoves > 0) {
					if (moverocketpower) {
						moverocketx = (int) event.getX();
						moverockety = (int) event.getY();
					} else if (movehammerpower) {
						movehammerx = (int) event.getX();
						movehammery = (int) event.getY();
					} else if (moverinchpower) {
						moverinchx = (int) event.getX();
						moverinchy = (int) event.getY();
					} else if (movebombpower) {
						movebombx = (int) event.getX();
						movebomby = (int) event.getY();
					} else if (movepilashpower) {
						movepilashx = (int) event.getX();
						movepilashy = (int) event.getY();
					}
				}

				break;
			}// end switch
		}
		return true;
	}

	/*
	 * clears the stored touch co-ordinates and the drag positions of all powers.
	 */
	private void reset() {
		downX = 0;
		downY = 0;
		upX = 0;
		upY = 0;
		moverocketx = -100;
		moverockety = -100;
		moverinchx = -100;
		moverinchy = -100;
		movehammerx = -100;
		movehammery = -100;
		movebombx = -100;
		movebomby = -100;
		movepilashx = -100;
		movepilashy = -100;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// This loops until join succeeds, so an interrupt does not let the surface be torn down
		// while the thread runs.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}
	}

	/**
	 * levelno wraps from 61 to 1, so levels run 1 to 60. Each load overwrites tempGameMatrix with
	 * mainGameMatrix, discarding changes from the previous play.
	 */
	public void gameLevel() {
		if (levelno == 61) {
			levelno = 1;
		}
		gm.levelMatrix((short) levelno); // data in main game matrix refreshed
		for (int i = 0; i < row_count; i++) {
			for (int j = 0; j < col_count; j++) {
				tempGameMatrix[i][j] = mainGameMatrix[i][j]; // copy main game
																// matrix to
																// temporary game
																// matrix
			}
		}
	}

	/**
	 * MainActivity.gameLevel is raised by one whenever levelno passes it. Going from 60 to 61
	 * raises it, then gameLevel wraps levelno to 1.
	 */
	public void nextLevel() {
		levelno++;
		if (levelno > MainActivity.gameLevel) {
			MainActivity.gameLevel++;
		}
		gameLevel();
	}

	/**
	 * Besides reloading the matrix, this zeroes the score, bird counts, the Canvasplay counters
	 * and the bird list, and deactivates all five powers.
	 */
	private void resetGameLevel() {// reloads the level and clears all play state
		gameLevel();
		islevelCompleted = false;
		isLevelFailed = false;
		isboxAnimation = false;
		Canvasplay.uprp = 0;
		Canvasplay.moreRow = 0;
		isBoxClicked = false;
		Canvasplay.yy = 0;
		Canvasplay.position = 0;
		Canvasplay.birdrescued = 0;
		Canvasplay.onetimecounter = false;
		birdcount = 0;
		Canvasplay.delay = 0;
		Canvasplay.countStar = 0;
		Canvasplay.comscounter = 0;
		Canvasplay.failedscounter = 0;
		Canvasplay.leftmov = 0;
		score = 0;
		Canvasplay.birdlist.clear();
		for (int i = 0; i < isPowerActive.length; i++) {
			isPowerActive[i] = false;
		}
	}

	/**
	 * The mode flags are changed while holding the mSurfaceHolder lock, so code synchronising on
	 * that holder sees the switch to home as one step.
	 */
	public void cleanUp() {
		synchronized (mSurfaceHolder) {
			isPlayingMode = false;
			ishomepage = true;
			isboxAnimation = false;
			Canvasplay.uprp = 0;
			Canvasplay.yy = 0;
		}
	}

	/**
	 * Unlike surfaceDestroyed, this only clears the running flag and does not wait for the thread
	 * to end.
	 */
	public void shutdown() {
		thread.setRunning(false);
	}

	/**
	 * The new thread is not started here; surfaceCreated builds and starts its own thread.
	 */
	public void startup() {
		thread = new GameThread(getHolder(), this);
	}

	/**
	 * Silent and vibrate turn sound off and normal turns it on; any other ringer mode leaves
	 * soundoff unchanged.
	 */
	private void sound_ini() {

		if (MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
			soundoff = true;

		if (MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
			soundoff = true;

		if (MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
			soundoff = false;

	}
}

/*
 * Draws each frame of the bird-rescue board and moves its state forward one step per frame.
 * canvasPlay paints the background, the visible window of AnimatedView.tempGameMatrix, the borders
 * and the footer power slots. It then paints any released power's animation, flying birds, points,
 * text and the end-of-level or back-press overlays. After a box click the board settles through a
 * chain where each frame runs the first stage that still has work: break animation, sift down,
 * pull pieces left off fixed cells, scroll in a new row from mainGameMatrix, sift left, then free
 * birds and check for failure or completion. Most state is static and shared with AnimatedView,
 * CheakSame and other classes. Grid codes: 0 to 7 plain pieces, 8 and 9 never moved by sifting, 10
 * to 17 pieces a rocket or hammer locks, 18 to 20 birds, 30 to 39 locked, -1 marked to break, 99
 * empty.
 */
package drarezo.treasure.bird.rescue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

public class Canvasplay {	
	/**
	 * Birds in flight. birdEscape adds one per freed bird, and canvasPlay updates each bird and
	 * drops it once isFly() returns false.
	 */
	public static ArrayList<Bird> birdlist = new ArrayList<Bird>();
	LevelComplete levelCompleteScreen=new LevelComplete();
	Paint paint=new Paint();
	BackPress backPressOverlay=new BackPress();
	Drawtext textDrawer=new Drawtext();
	Gameanim gameAnimations=new Gameanim();
	
	/**
	 * One-shot sound requests. While the matching power animates, canvasPlay plays its sound only
	 * if the flag is set and sound is on, then clears the flag, so one release gives one play.
	 */
	public static boolean bombsound;
	public static boolean chamaksound;
	public static boolean hammersound;
	public static boolean pilashsound;
	public static boolean rocketsound=false;
	public static boolean updatebox=false;
	/**
	 * Guards the bird count in canvasPlay so the full matrix is scanned and added to
	 * AnimatedView.birdcount only once.
	 */
	public static boolean onetimecounter=false;
	/**
	 * Same one-shot pattern as the power flags: lockonetimesound plays sound 1 during the lock
	 * animation and unlockbox plays sound 2 during the break animation.
	 */
	public static boolean lockonetimesound=false;
	public static boolean unlockbox=false;
	public static boolean shiftleftsound=false;
	/**
	 * Rows of mainGameMatrix not yet scrolled in. updateBox scrolls only while this is above 0,
	 * and birdEscape frees birds only once it is 0.
	 */
	public static int noOfRowLeft=0;
	/**
	 * Birds freed so far. siftLeft compares it with AnimatedView.birdcount to choose between the
	 * failure check and completion.
	 */
	public static int birdrescued=0;
	/**
	 * Shared by failAfterDelay and completeAfterDelay; each call adds one, and the outcome fires
	 * at a multiple of 10 or 105.
	 */
	public static int delay=0;
	int rowsc=0;
	/**
	 * Frame counters for the end screens. The sound plays only on the frame where the counter
	 * reaches 1, so the overlay can repaint every frame without replaying it.
	 */
	public static int failedscounter=0;
	public static int comscounter=0;
	/**
	 * Counts frames with exactly three moves left, so the warning sound plays once, on the first
	 * such frame.
	 */
	public static int leftmov=0;
	private LevelFailed levelFailedScreen=new LevelFailed();

public static int slightincrement;

public float left,top;	
public float lefts,tops;


	/**
	 * Sized when the class is initialized, from show_rowc and col_count as they stand at that
	 * moment. canvasPlay paints every non-null entry while BallAnimation.isAnimation is set.
	 */
	public static LockCrackAnimation lockbox[][]=new LockCrackAnimation[AnimatedView.show_rowc][AnimatedView.col_count];
	/**
	 * Window of matrix rows canvasPlay draws: rows uprp to downrp-1. uprp is recomputed from
	 * downrp each frame.
	 */
	static int uprp;
	static int downrp=0;
	/**
	 * Pixel offset added to each drawn row. updateBox sets it to one cell height after a scroll,
	 * and canvasPlay lowers it each frame so the board slides up into place.
	 */
	static int yy=0;

	/**
	 * Count of rows scrolled in. It picks the next mainGameMatrix row and decides which power
	 * slots are granted.
	 */
	static int moreRow ;
	/**
	 * Perch index for freed birds. It starts at 2 and each bird increments it before use, so birds
	 * line up further right.
	 */
	static int position=2;
	private static ArrayList<Slide_Object> TempArray = new ArrayList<Slide_Object>();
	private Slide_Object sobj;
	
	private int objcount;
	public static Points points=new Points();
	private float backtops;
	private float bird_finalx;
	private float bird_finaly;
	private int bird_startx;
	private int bird_starty;
	/**
	 * Frame index and call counter pairs. The counter rises each call and the index advances on
	 * even counts, so each frame stays on screen for two calls.
	 */
	private int lockboxFrame;
	private int lockboxFramecounter;
	/**
	 * Shared by all five power animations. This works because the else-if chain in canvasPlay runs
	 * at most one power per frame, and each finished power resets it to 0.
	 */
	private int powerAniFrame;
	private int powerAniFramecounter;
	/**
	 * Pixels the rocket has risen. It grows by 25 per call and resets when the rocket leaves the
	 * top of the screen.
	 */
	private int rocketYY;
	RotateBug rocketRotator=new RotateBug();
	/**
	 * Column and row of the first cell isConnectionLost found; getConnected reads them right after
	 * that call.
	 */
	private int colConectionLost;
	private int rowConectionLost;
	private int boxFrame;
	private int boxFramecounter;
	public static int countStar;
	public static int levelscore;
	
	/**
	 * Paints one frame and, through the released-power and box-click branches, advances game
	 * state. Call order matters: the grid is drawn before borders and overlays, and overlays come
	 * last so they cover the board.
	 */
	public void canvasPlay(Canvas c){
		c.drawBitmap(LoadBitmap.gamebg, 0,0, MainActivity.clear);	
		rowsc++;
		// Scrolls the window. If downrp is 12 and show_rowc is 8, uprp is 4; on an even frame both
		// drop to 3 and 11. The window thus moves up one matrix row every second frame until uprp
		// reaches 0.
		uprp=downrp-AnimatedView.show_rowc;
		if(rowsc%2==0 && uprp>0){
			uprp--;
			downrp--;
		}
		
		/******************count no of bird to rescue********/
		if(!onetimecounter){
			onetimecounter=true;
			for(int i=0;i<AnimatedView.row_count;i++)
			{
				for(int j=0;j<AnimatedView.col_count;j++){
					if(AnimatedView.tempGameMatrix[i][j]==18 || AnimatedView.tempGameMatrix[i][j]==19 || AnimatedView.tempGameMatrix[i][j]==20){
						AnimatedView.birdcount++;
					}
				}
			}
		}
		
		// Top of the board area, which the cell, border and animation code repeat as
		// topgap*0.63+12.
		backtops=AnimatedView.topgap*0.63f+12.0f;
		c.drawBitmap(LoadBitmap.matback,12.0f,backtops, MainActivity.clear);
		for(int i=0;i<10;i++){
			for(int j=0;j<10;j++){
				lefts=(j-1)*LoadBitmap.threedot1.getWidth()+12;
				tops=AnimatedView.topgap*0.63f+ (i-1)*LoadBitmap.threedot1.getHeight()+12.0f;
			}
		}
		
	
		// Screen row counter. Matrix row uprp is drawn at screen row 0 whatever its index.
		int k=0;
		for(int i=uprp;i<downrp;i++){
			for(int j=0;j<AnimatedView.col_count;j++){
				left=j*LoadBitmap.threedot1.getWidth()+12;
				top=AnimatedView.topgap*0.63f+ k*LoadBitmap.threedot1.getHeight()+12.0f;
				// Locked cells (30 and up) and cells marked -1 are left to the lock and break
				// animations. Codes with no case in toshowelement, such as 99, draw nothing.
				if(AnimatedView.tempGameMatrix[i][j]<30 && AnimatedView.tempGameMatrix[i][j]!=-1){
					toshowelement(c,AnimatedView.tempGameMatrix[i][j],left,top+yy);
				}
			}
			k++;
		}
		
		// The step is a tenth of a cell height in integer math. With mat_height 640 a cell is 77
		// px and the step is 7, so the slide takes 11 frames.
		if(yy>0){
			yy-=(int)(AnimatedView.mat_height/8.0f-3.0f)/10;
		}
		
		// The 10 by 10 border grid is drawn one cell up and left of the board (the j-1 and i-1
		// terms), so index 0 lies outside it. For i=0, j=0 the left is 12 minus one cell width.
		for(int i=0;i<10;i++){
			for(int j=0;j<10;j++){
				lefts=(j-1)*LoadBitmap.threedot1.getWidth()+12;
				tops=AnimatedView.topgap*0.63f+ (i-1)*LoadBitmap.threedot1.getHeight()+12.0f;
				todrawborder(c, GameMatrix.border[i][j], lefts, tops);
			}
		}
		
		/**********************Main mat****************/
	
		gameAnimations.sittingbird(c,0.0f, AnimatedView.topgap*0.63f+12.0f-2.0f*(AnimatedView.mat_height/8.0f-3.0f));
		
		c.drawBitmap(LoadBitmap.house, AnimatedView.screenW-LoadBitmap.house.getWidth(), AnimatedView.topgap*0.63f+12.0f-2.0f*(AnimatedView.mat_height/8.0f-3.0f), MainActivity.clear);
		c.drawBitmap(LoadBitmap.bird1, 0,0, MainActivity.clear);
		c.drawBitmap(LoadBitmap.footerpart, 0, AnimatedView.screenH-LoadBitmap.footerpart.getHeight(), MainActivity.clear);
	/***************power buttons in the footer ********************/
		if(AnimatedView.isPowerActive[0]){
			// Five footer slots centred on pow3. Slots 1 and 3 sit one icon width plus 6% of
			// screen width from the centre, and slots 0 and 4 sit twice that. An active slot gets
			// a powerselect highlight drawn just left of and under its icon.
			gameAnimations.powerselect(c,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2-2*LoadBitmap.pow1.getWidth()-2.0f*AnimatedView.screenW*0.06f-3.0f*AnimatedView.screenW*0.006f, AnimatedView.screenH-LoadBitmap.pow1.getHeight());
			c.drawBitmap(LoadBitmap.pow1,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2-2*LoadBitmap.pow1.getWidth()-2.0f*AnimatedView.screenW*0.06f, AnimatedView.screenH-LoadBitmap.pow1.getHeight(), MainActivity.clear);
		}else{
			c.drawBitmap(LoadBitmap.pow1,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2-2*LoadBitmap.pow1.getWidth()-2.0f*AnimatedView.screenW*0.06f, AnimatedView.screenH-LoadBitmap.pow1.getHeight(), MainActivity.clear);
		}
		if(AnimatedView.isPowerActive[1]){
			gameAnimations.powerselect(c,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2-LoadBitmap.pow1.getWidth()-AnimatedView.screenW*0.06f-2.5f*AnimatedView.screenW*0.006f, AnimatedView.screenH-LoadBitmap.pow2.getHeight());
			c.drawBitmap(LoadBitmap.pow2,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2-LoadBitmap.pow1.getWidth()-AnimatedView.screenW*0.06f, AnimatedView.screenH-LoadBitmap.pow2.getHeight(), MainActivity.clear);
		}else{
			c.drawBitmap(LoadBitmap.pow2,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2-LoadBitmap.pow1.getWidth()-AnimatedView.screenW*0.06f, AnimatedView.screenH-LoadBitmap.pow2.getHeight(), MainActivity.clear);
		}
		if(AnimatedView.isPowerActive[2]){
			gameAnimations.powerselect(c,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2-1.6f*AnimatedView.screenW*0.006f, AnimatedView.screenH-LoadBitmap.pow3.getHeight());
			c.drawBitmap(LoadBitmap.pow3,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2, AnimatedView.screenH-LoadBitmap.pow3.getHeight(), MainActivity.clear);
		}else{
			c.drawBitmap(LoadBitmap.pow3,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2, AnimatedView.screenH-LoadBitmap.pow3.getHeight(), MainActivity.clear);
		}
		if(AnimatedView.isPowerActive[3]){
			gameAnimations.powerselect(c,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2-AnimatedView.screenW*0.006f+LoadBitmap.pow1.getWidth()+AnimatedView.screenW*0.06f, AnimatedView.screenH-LoadBitmap.pow4.getHeight());
			c.drawBitmap(LoadBitmap.pow4,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2+LoadBitmap.pow1.getWidth()+1.1f*AnimatedView.screenW*0.06f, AnimatedView.screenH-LoadBitmap.pow4.getHeight(), MainActivity.clear);
		}else{
			c.drawBitmap(LoadBitmap.pow4,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2+LoadBitmap.pow1.getWidth()+AnimatedView.screenW*0.06f, AnimatedView.screenH-LoadBitmap.pow4.getHeight(), MainActivity.clear);
		}
		if(AnimatedView.isPowerActive[4]){
			gameAnimations.powerselect(c,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2+LoadBitmap.pow1.getWidth()*2+2.0f*AnimatedView.screenW*0.06f-AnimatedView.screenW*0.006f, AnimatedView.screenH-LoadBitmap.pow5.getHeight());
			c.drawBitmap(LoadBitmap.pow5,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2+LoadBitmap.pow1.getWidth()*2+2.0f*AnimatedView.screenW*0.06f, AnimatedView.screenH-LoadBitmap.pow5.getHeight(), MainActivity.clear);
		}else{
			c.drawBitmap(LoadBitmap.pow5,AnimatedView.screenW/2.0f-LoadBitmap.pow3.getWidth()/2+LoadBitmap.pow1.getWidth()*2+2.0f*AnimatedView.screenW*0.06f, AnimatedView.screenH-LoadBitmap.pow5.getHeight(), MainActivity.clear);
		}
		
		/*****************released power animations ************************************/
if(AnimatedView.isrocketRealeased){
    // The chain is else-if, so only the first released power animates in a frame even if several
    // flags are set.
    drawRocket(c);
			if(!AnimatedView.soundoff && rocketsound){
			Sound.stopSound(7);
			Sound.playSound(7);
			rocketsound=false;
			}
		}else if(AnimatedView.ishammerRealeased){
			drawHammer(c);
			if(!AnimatedView.soundoff && hammersound){
				Sound.stopSound(10);
				Sound.playSound(10);
				hammersound=false;
			}
		}else if(AnimatedView.isrinchRealeased){
			drawChamak(c);
		
			if(!AnimatedView.soundoff && chamaksound){
				Sound.stopSound(11);
				Sound.playSound(11);
				chamaksound=false;
			}
		}else if(AnimatedView.isbombRealeased){
			drawBlast(c);
			if(!AnimatedView.soundoff && bombsound){
				Sound.stopSound(8);
				Sound.playSound(8);
				bombsound=false;
			}
		}else if(AnimatedView.ispilashRealeased){
			drawThunder(c);
			
			if(!AnimatedView.soundoff && pilashsound){
				Sound.stopSound(12);
				Sound.playSound(12);
				pilashsound=false;
			}
		}
		
		/*****************after any moves is made : start the the lock animation **************/
		if(AnimatedView.isBoxClicked){
			// Lock animation and break animation can run in the same frame. Sifting starts only
			// after isboxAnimation has been cleared.
			if(CheakSame.islockboxAnimation){
				drawLockCrackBallAnimation(c);
				if(!AnimatedView.soundoff && lockonetimesound){
					Sound.stopSound(1);
					Sound.playSound(1);
					lockonetimesound=false;
				}
			}
			if(AnimatedView.isboxAnimation){
				drawCrackBallAnimation(c);
			  /**************sound for unlock ball ********************************/
				if(!AnimatedView.soundoff && unlockbox){
					Sound.stopSound(2);
					Sound.playSound(2);
					unlockbox=false;
				}
			}else{
				// First stage of the settle chain. Each call does one step of the first stage that
				// still has work, down to birdEscape and the win or fail checks.
				siftDownward(c);//sift balls downward;
			}			
			if(BallAnimation.isAnimation){
				for(int i=0;i<AnimatedView.show_rowc;i++){
					for(int j=0;j<AnimatedView.col_count;j++){
						if(lockbox[i][j]!=null){
							lockbox[i][j].paintBox(c);
						}
					}
				}
			}//is animation 
		}//isboxclicked

		
		// The loop index is stepped back after a removal, so the bird that shifts into the freed
		// slot is not skipped.
		ArrayList<Bird> birdlist = getBirdlist();
		for(int di = 0;di<birdlist.size();di++){
			Bird dp =birdlist.get(di);
			if(dp.isFly()==true){				
				dp.update(c);
			}
			else{				
				birdlist.remove(di);
				di--;
			}
		}

		if(points.isVisible()) { points.paint(c);}
		
		/****************************** level text and move text****************************/
		textDrawer.drawlevelandmovetext(c);
		
		/************************ power movement****************************************/
		if(AnimatedView.moverocketpower){
			// A power dragged by the player follows the touch point. The rocket and bomb icons are
			// centred on it, and the others are offset a quarter of their size.
			c.drawBitmap(LoadBitmap.pow5,AnimatedView.moverocketx-LoadBitmap.pow5.getWidth()/2,AnimatedView.moverockety-LoadBitmap.pow5.getHeight()/2, MainActivity.clear);
		}else if(AnimatedView.movehammerpower){
			c.drawBitmap(LoadBitmap.pow1,AnimatedView.movehammerx-LoadBitmap.pow1.getWidth()/4,AnimatedView.movehammery-LoadBitmap.pow1.getHeight()/4, MainActivity.clear);
		}else if(AnimatedView.moverinchpower){
			c.drawBitmap(LoadBitmap.pow2,AnimatedView.moverinchx-LoadBitmap.pow2.getWidth()/4,AnimatedView.moverinchy-LoadBitmap.pow2.getHeight()/4, MainActivity.clear);
		}else if(AnimatedView.movebombpower){
			c.drawBitmap(LoadBitmap.pow3,AnimatedView.movebombx-LoadBitmap.pow3.getWidth()/2,AnimatedView.movebomby-LoadBitmap.pow3.getHeight()/2, MainActivity.clear);
		}else if(AnimatedView.movepilashpower){
			c.drawBitmap(LoadBitmap.pow4,AnimatedView.movepilashx-LoadBitmap.pow4.getWidth()/4,AnimatedView.movepilashy-LoadBitmap.pow4.getHeight()/4, MainActivity.clear);
		}
		// Completion is checked first, so if both flags are set only the complete screen shows.
		if(AnimatedView.islevelCompleted)
		{
			levelCompleteScreen.onlevelcompleted(c);
			comscounter++;
			if(comscounter==1 && !AnimatedView.soundoff){
				Sound.stopSound(3);
				Sound.playSound(3);
			}
		}
		else if(AnimatedView.isLevelFailed)
		{
			levelFailedScreen.onlevelFailed(c);
			failedscounter++;
			if(failedscounter==1 && !AnimatedView.soundoff){
				Sound.stopSound(0);
				Sound.playSound(0);
			}
		}
		// Alpha 150 black dims the whole board behind the back-press buttons.
		if(AnimatedView.backbuttonpress){
			paint.setColor(Color.BLACK);
		    paint.setAlpha(150);
			c.drawRect(0,0 , AnimatedView.screenW, AnimatedView.screenH, paint);
			backPressOverlay.drawbutton(c);
		}
		if(AnimatedView.leftmoves==3){
			leftmov++;
			if(leftmov==1 && !AnimatedView.soundoff){
				Sound.stopSound(13);
				Sound.playSound(13);
			}
		 
		}
	}
	
	/**
	 * Returns the shared static list itself, so removals in canvasPlay change what birdEscape adds
	 * to.
	 */
	private ArrayList<Bird> getBirdlist(){
		return birdlist;	
	}

	/**
	 * Border codes 1 to 4 pick outline bitmaps and 5, 6, 7 and 10 pick corners. Any other code, 0
	 * included, draws nothing.
	 */
	private void todrawborder(Canvas c,int borderNo,float left,float top){
		switch (borderNo)
		{
		case 1:
			c.drawBitmap(LoadBitmap.outlineArray[2],left,top, MainActivity.clear);
			break;
		case 2:
			c.drawBitmap(LoadBitmap.outlineArray[3],left,top, MainActivity.clear);
			
			break;
		case 3:
			c.drawBitmap(LoadBitmap.outlineArray[0],left,top, MainActivity.clear);
			break;
		case 4:
			c.drawBitmap(LoadBitmap.outlineArray[1],left,top, MainActivity.clear);
			break;
		case 5:
			c.drawBitmap(LoadBitmap.cornerArray[0],left,top, MainActivity.clear);
			
			break;
		case 6:
			c.drawBitmap(LoadBitmap.cornerArray[1],left,top, MainActivity.clear);
			break;
		case 7:
			c.drawBitmap(LoadBitmap.cornerArray[2],left,top, MainActivity.clear);
			break;
		case 10:
			c.drawBitmap(LoadBitmap.cornerArray[3],left,top, MainActivity.clear);
			break;
		}
	}

/**
 * Draws the bitmap for one grid code at the given top-left point. Codes 8 and 9 use the two black
 * bitmaps, 18 to 20 the birds, and any code without a case, such as 99 or 21, draws nothing.
 */
private void toshowelement(Canvas c,int imageno,float left,float top){
		
		switch (imageno) {
		case 0:
			c.drawBitmap(LoadBitmap.threedot0,left,top, MainActivity.clear);
			break;
		case 1:
			c.drawBitmap(LoadBitmap.threedot1,left,top, MainActivity.clear);
			break;
		case 2:
			c.drawBitmap(LoadBitmap.threedot2,left,top, MainActivity.clear);
			break;
		case 3:
			c.drawBitmap(LoadBitmap.threedot3,left,top, MainActivity.clear);
			break;	
			
		case 4:
			c.drawBitmap(LoadBitmap.threedot4,left,top, MainActivity.clear);
			break;			

		case 5:
			c.drawBitmap(LoadBitmap.threedot5,left,top, MainActivity.clear);
			break;

		case 6:
			c.drawBitmap(LoadBitmap.threedot6,left,top, MainActivity.clear);
			break;	
		case 7:
			c.drawBitmap(LoadBitmap.threedot7,left,top, MainActivity.clear);
			break;
		case 8:
			c.drawBitmap(LoadBitmap.black,left,top, MainActivity.clear);
			break;
		case 9:
			c.drawBitmap(LoadBitmap.black1,left,top, MainActivity.clear);
			
			break;
		case 10:
			c.drawBitmap(LoadBitmap.threedot10,left,top, MainActivity.clear);
			break;

		case 11:
			c.drawBitmap(LoadBitmap.threedot11,left,top, MainActivity.clear);
			break;			
		case 12:
			c.drawBitmap(LoadBitmap.threedot12,left,top, MainActivity.clear);
			break;
		case 13:
			c.drawBitmap(LoadBitmap.threedot13,left,top, MainActivity.clear);
			break;	
		case 14:
			c.drawBitmap(LoadBitmap.threedot14,left,top, MainActivity.clear);
			break;			

		case 15:
			c.drawBitmap(LoadBitmap.threedot15,left,top, MainActivity.clear);
			break;
			
		case 16:
			c.drawBitmap(LoadBitmap.threedot16,left,top, MainActivity.clear);
			break;			
		case 17:
			c.drawBitmap(LoadBitmap.threedot17,left,top, MainActivity.clear);
			break;		
		case 18:
			c.drawBitmap(LoadBitmap.bird1,left,top, MainActivity.clear);
			break;	
		case 19:
			c.drawBitmap(LoadBitmap.bird2,left,top, MainActivity.clear);
			break;	
		case 20:
			c.drawBitmap(LoadBitmap.bird3,left,top, MainActivity.clear);
			break;	
		}
	}
	
	/**
	 * Plays the break effect over every visible cell marked -1. When it finishes, those cells turn
	 * into empty 99 so the sift stages can fill them.
	 */
	private void drawCrackBallAnimation(Canvas c){
		// draw animation at the boxes position	
		for(int i=0;i<AnimatedView.show_rowc;i++){
			for(int j=0;j<AnimatedView.col_count;j++){
			if(AnimatedView.tempGameMatrix[i][j]==-1){
				// The sprite is drawn a quarter cell up and left of the cell's corner, centring a
				// bitmap one and a half cells wide if the art has that size.
				int left = (int) (j*LoadBitmap.threedot1.getWidth()+12-LoadBitmap.threedot1.getWidth()*0.25);
				int top =  (int) (AnimatedView.topgap*0.63f+ i*LoadBitmap.threedot1.getHeight()+12.0f-LoadBitmap.threedot1.getHeight()*0.25);
				c.drawBitmap(LoadBitmap.simple_ball[boxFrame],left,top, MainActivity.clear);
			  }
			}  	
		}
		/*No of frames for Ball Animation*/
		boxFramecounter++;
		// Nine frames at two calls each, so the break lasts 18 calls before the marked cells are
		// emptied and isboxAnimation is cleared.
		if(boxFramecounter%2==0){
			boxFrame++;
			if(boxFrame>=9){
				boxFrame=0;
				AnimatedView.isboxAnimation=false;
				/**************make box empty ************/
				for(int i=0;i<AnimatedView.show_rowc;i++){
					for(int j=0;j<AnimatedView.col_count;j++){
					if(AnimatedView.tempGameMatrix[i][j]==-1){
						AnimatedView.tempGameMatrix[i][j]= 99;
					}	
					}
				}	
			} //if boxframe occcurs	
		} //if boxframe counter
	}//CrackBallAnimation
	
	/**
	 * Plays the lock effect over every visible cell coded 30 to 39, drawing the piece underneath
	 * first. It ends by removing the lock offset so those cells become ordinary codes.
	 */
	private void drawLockCrackBallAnimation(Canvas c){
		// draw animation at the boxes position	
		for(int i=0;i<AnimatedView.show_rowc;i++){
			for(int j=0;j<AnimatedView.col_count;j++){
			if(AnimatedView.tempGameMatrix[i][j]>=30 && AnimatedView.tempGameMatrix[i][j]<40){
				int left = j*LoadBitmap.threedot1.getWidth()+12;
				int top =  (int) (AnimatedView.topgap*0.63f+ i*LoadBitmap.threedot1.getHeight()+12.0f);
			
				// The piece under the lock is drawn from the code minus 30, so a cell at 33 shows
				// piece 3.
				toshowelement(c,AnimatedView.tempGameMatrix[i][j]-30, left, top);
				c.drawBitmap(LoadBitmap.lock_ball[lockboxFrame],left,top, MainActivity.clear);
			  }
			}  	
		}
		/*No of frames for lockBall Animation*/
		lockboxFramecounter++;
		if(lockboxFramecounter%2==0){
			lockboxFrame++;
			// Four frames at two calls each, 8 calls in all.
			if(lockboxFrame>=4){
				lockboxFrame=0;
				CheakSame.islockboxAnimation=false;
				/**************unlock the locked balls ************/
				for(int i=0;i<AnimatedView.show_rowc;i++){
					for(int j=0;j<AnimatedView.col_count;j++){
					if(AnimatedView.tempGameMatrix[i][j]>=30 && AnimatedView.tempGameMatrix[i][j]<40){
						// For example 33 becomes 3, so a 10 to 17 piece that a rocket or hammer
						// raised to the 30s ends as the matching plain piece.
						AnimatedView.tempGameMatrix[i][j]= AnimatedView.tempGameMatrix[i][j]-30;
					}	
					}
				}	
			} //if boxframe occcurs	
		} //if boxframe counter
	}//LockCrackBallAnimation

		/**
		 * A flash shows at the top of the chosen column for frames 0 to 5 while a rocket rises
		 * from below the last visible row. Once the rocket is above the screen, the column's plain
		 * pieces are marked to break and its 10 to 17 pieces are locked.
		 */
		private void drawRocket(Canvas c)  {
		if(powerAniFrame<6){
			int left =AnimatedView.inrocketmucol*LoadBitmap.threedot1.getWidth()+12;
			int top = (int) (AnimatedView.topgap*0.63f+12.0f);
	        c.drawBitmap(rocketRotator.getOrientedPhoto(LoadBitmap.pilash[powerAniFrame],-90),left,top, MainActivity.clear);
		}

			int left =AnimatedView.inrocketmucol*LoadBitmap.threedot1.getWidth()+12;
			int top =(int) (AnimatedView.topgap*0.63f+AnimatedView.show_rowc*LoadBitmap.threedot1.getHeight()+12.0f);
		    // The rocket rises 25 px per call. From a start of 900 px its top passes 0 after 37
		    // calls, and the end is detected on the next even call.
		    c.drawBitmap(LoadBitmap.rocket[powerAniFrame],left,top-rocketYY, MainActivity.clear);
		    rocketYY+=25;

		//rockets frame	
			powerAniFramecounter++;
		if(powerAniFramecounter%2==0){
			powerAniFrame++;
			// Rocket frames wrap over 0 to 6, while the flash above is drawn only for 0 to 5.
			if(powerAniFrame>=7){
				powerAniFrame=0;
			}		
			if(top-rocketYY<0){
				AnimatedView.isrocketRealeased=false;
				rocketYY=0;
				powerAniFrame=0;
				for(int i=0;i<AnimatedView.show_rowc;i++){
					// Codes below 8 become -1, including -1 itself; the bird codes are all above 8
					// anyway. Codes 8, 9, 18 to 20 and 99 stay as they are.
					if(AnimatedView.tempGameMatrix[i][AnimatedView.inrocketmucol]<8 && AnimatedView.tempGameMatrix[i][AnimatedView.inrocketmucol]!=18 && AnimatedView.tempGameMatrix[i][AnimatedView.inrocketmucol]!=19 && AnimatedView.tempGameMatrix[i][AnimatedView.inrocketmucol]!=20)
					AnimatedView.tempGameMatrix[i][AnimatedView.inrocketmucol]=-1;
					// Codes 10 to 17 move to 30 to 37, for example 13 to 33, so the lock animation
					// set below will turn them into 3.
					if(AnimatedView.tempGameMatrix[i][AnimatedView.inrocketmucol]>9 && AnimatedView.tempGameMatrix[i][AnimatedView.inrocketmucol]<18){
						AnimatedView.tempGameMatrix[i][AnimatedView.inrocketmucol]=AnimatedView.tempGameMatrix[i][AnimatedView.inrocketmucol]+20;							
					}
				}
				AnimatedView.isPowerActive[4]=false;
				AnimatedView.inrocketmurow=-100;
				AnimatedView.inrocketmucol=-100;
				// Both the break and the lock animations start on the next frame; settling begins
				// only after the break finishes.
				AnimatedView.isboxAnimation = true;
				CheakSame.islockboxAnimation = true; 
			}//top - rocketyy <0
		}//power frame counters
		
	}//drawrocket
	
	
	/***************************************************************
	 * hammer strike ; breaks the single element at the selected cell
	 */
	private void drawHammer(final Canvas c){
		// The sprite is centred on the top-right corner of the chosen cell, because the column
		// term uses inhammermucol+1.
		final int left = (AnimatedView.inhammermucol+1)*LoadBitmap.threedot1.getWidth()+12;
		final int top = (int) (AnimatedView.topgap*0.63f+ AnimatedView.inhammermurow*LoadBitmap.threedot1.getHeight()+12.0f);
		c.drawBitmap(LoadBitmap.hammer[powerAniFrame],left-LoadBitmap.hammer[powerAniFrame].getWidth()/2,top-LoadBitmap.hammer[powerAniFrame].getHeight()/2, MainActivity.clear);

		powerAniFramecounter++;
		// Any number mod 1 is 0, so the frame advances every call and the hammer ends after four
		// calls.
		if(powerAniFramecounter%1==0){
			powerAniFrame++;
			if(powerAniFrame>=4){
				AnimatedView.ishammerRealeased=false;
				// Same rule as the rocket, applied to one cell: plain pieces break, 10 to 17 gain
				// 20 and lock, everything else stays.
				if(AnimatedView.tempGameMatrix[AnimatedView.inhammermurow][AnimatedView.inhammermucol]<8 && AnimatedView.tempGameMatrix[AnimatedView.inhammermurow][AnimatedView.inhammermucol]!=18 && AnimatedView.tempGameMatrix[AnimatedView.inhammermurow][AnimatedView.inhammermucol]!=19 && AnimatedView.tempGameMatrix[AnimatedView.inhammermurow][AnimatedView.inhammermucol]!=20)
					AnimatedView.tempGameMatrix[AnimatedView.inhammermurow][AnimatedView.inhammermucol]=-1;
				if(AnimatedView.tempGameMatrix[AnimatedView.inhammermurow][AnimatedView.inhammermucol]>9 && AnimatedView.tempGameMatrix[AnimatedView.inhammermurow][AnimatedView.inhammermucol]<18){
					AnimatedView.tempGameMatrix[AnimatedView.inhammermurow][AnimatedView.inhammermucol]=AnimatedView.tempGameMatrix[AnimatedView.inhammermurow][AnimatedView.inhammermucol]+20;					
				}
				powerAniFrame=0;
				AnimatedView.isPowerActive[0]=false;
				AnimatedView.inhammermurow=-100;
				AnimatedView.inhammermucol=-100;
			    AnimatedView.isboxAnimation = true; //perform the ball animation
				CheakSame.islockboxAnimation = true; 
			}
		}//power   Ani frame counter	
	}//draw hammer
	
	
	/********************************************************
	 * sparkle at the house; grants five extra moves
	 */
	private void drawChamak(Canvas c){
		// The sparkle is centred on the house's horizontal middle, a little above the board top.
		final int left = (int) (AnimatedView.screenW-LoadBitmap.house.getWidth()/2);
		final int top = (int) (AnimatedView.topgap*0.56f+12.0f-0.5*(AnimatedView.mat_height/8.0f-3.0f));
		c.drawBitmap(LoadBitmap.chamak[powerAniFrame],left-LoadBitmap.chamak[powerAniFrame].getWidth()/2,top-LoadBitmap.chamak[powerAniFrame].getHeight()/2, MainActivity.clear);

		powerAniFramecounter++;
		if(powerAniFramecounter%2==0){
			powerAniFrame++;
			if(powerAniFrame>=5){
				AnimatedView.isrinchRealeased=false;
				// Five frames at two calls each; the five extra moves are added on the tenth call.
				AnimatedView.leftmoves+=5;
				powerAniFrame=0;
				AnimatedView.isPowerActive[1]=false;
			}		
		}//if powerframe 		
	}//draw chamak	
	
	/**
	 * The sprite's top-left sits half a cell up and left of the chosen cell's corner.
	 */
	private void drawBlast(Canvas c){ 
		final int left = AnimatedView.inbombmucol*LoadBitmap.threedot1.getWidth()-LoadBitmap.threedot1.getWidth()/2+12;
		final int top = (int) (AnimatedView.topgap*0.63f+ AnimatedView.inbombmurow*LoadBitmap.threedot1.getHeight()-LoadBitmap.threedot1.getHeight()/2+12.0f);
		c.drawBitmap(LoadBitmap.bomb[powerAniFrame],left,top, MainActivity.clear);

		//blast frame
		
		powerAniFramecounter++;
		if(powerAniFramecounter%2==0){
			powerAniFrame++;			
			if(powerAniFrame>=5){
			// Clears the 3 by 3 block around the chosen cell, clipped to the visible grid. A bomb
			// on row 0, column 0 reaches only rows 0 and 1, columns 0 and 1: four cells.
			for(int ii=AnimatedView.inbombmurow-1;ii<=AnimatedView.inbombmurow+1;ii++){
				for(int jj=AnimatedView.inbombmucol-1;jj<=AnimatedView.inbombmucol+1;jj++){
					// Unlike the rocket and hammer, the bomb marks 10 to 17 pieces -1 outright,
					// and it does not start the lock animation.
					if(ii>=0 && ii<AnimatedView.show_rowc && jj>=0 && jj<AnimatedView.col_count){
						if(AnimatedView.tempGameMatrix[ii][jj]!=18 && AnimatedView.tempGameMatrix[ii][jj]!=19 && AnimatedView.tempGameMatrix[ii][jj]!=20 && AnimatedView.tempGameMatrix[ii][jj]!=8 && AnimatedView.tempGameMatrix[ii][jj]!=9 && AnimatedView.tempGameMatrix[ii][jj]!=99){
							AnimatedView.tempGameMatrix[ii][jj]=-1;
					   	}
					}
				}
			}
			powerAniFrame=0;
			AnimatedView.isPowerActive[2]=false;
			AnimatedView.inbombmurow=-100;
			AnimatedView.inbombmucol=-100;
			AnimatedView.isboxAnimation=true; //perform breaking ball animation
			AnimatedView.isbombRealeased=false;
			}
		}//if powerframe
	}//drawbomb


/**
 * Recolours the chosen row rather than breaking it. Every cell except birds, 8, 9 and 99 takes the
 * chosen cell's code, less 10 when that code is above 7.
 */
private void drawThunder(Canvas c){ 
	final int left = 12;
	final int top = (int) (AnimatedView.topgap*0.63f+ AnimatedView.inpilashmurow*LoadBitmap.threedot1.getHeight()+12.0f);
	c.drawBitmap(LoadBitmap.pilash[powerAniFrame],left,top, MainActivity.clear);

	//thunder frame
	
	powerAniFramecounter++;
	if(powerAniFramecounter%2==0){
		powerAniFrame++;			
		if(powerAniFrame>=6){
		for(int i=0;i<AnimatedView.col_count;i++){
			if(AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][i]!=18 && AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][i]!=19 && AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][i]!=20 && AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][i]!=8 && AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][i]!=9 && AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][i]!=99){
				// The chosen cell is itself overwritten while the loop runs. With a source of 15,
				// cells before it get 5, it becomes 5, and later cells copy that 5, so the whole
				// row ends as 5.
				if(AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][AnimatedView.inpilashmucol]>7){
					AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][i]=AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][AnimatedView.inpilashmucol]-10;
				}
				else{
					AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][i]=AnimatedView.tempGameMatrix[AnimatedView.inpilashmurow][AnimatedView.inpilashmucol];
				}
		   	}
		}
		
		powerAniFrame=0;
		AnimatedView.isPowerActive[3]=false;
		AnimatedView.inpilashmucol=-100;
		AnimatedView.inpilashmurow=-100;
		AnimatedView.isboxAnimation=true; //perform breaking ball animation
		AnimatedView.ispilashRealeased=false;
		
		}
	}//if powerframe
}//drawThunder

	
	/**
	 * True when some movable cell (not 8, 9 or 99) has an empty 99 directly below it. The bottom
	 * row is not checked since nothing lies under it.
	 */
	private boolean hasMoreSift(){
		for(int i=AnimatedView.show_rowc-2;i>-1;i--)
			for(int j=0;j<AnimatedView.col_count;j++)
				if(AnimatedView.tempGameMatrix[i][j]!=8 && AnimatedView.tempGameMatrix[i][j]!=9 && AnimatedView.tempGameMatrix[i][j]!=99 && (AnimatedView.tempGameMatrix[i+1][j]==99)){
				  		return true;
				}		
		return false;
	}
	
	public void sliding(Canvas canvas){
		int x,y ;	
		  
		for (int i = 0; i < TempArray.size(); i++) {
		
				Slide_Object sobj = TempArray.get(i);
				
				sobj.y = (float)(sobj.y+AnimatedView.screenH*0.025);
				y= (int) ((sobj.y-AnimatedView.screenH*0.1+AnimatedView.screenH*0.03)/(AnimatedView.screenH*0.8/10.0));
				x= (int) ((sobj.x+AnimatedView.screenW*0.05)/(AnimatedView.screenW/8.0f));
						
				if(y==8)
				{		
					AnimatedView.tempGameMatrix[y][x] = sobj.bitmap;
			
					TempArray.remove(i);
				}
				else if(y<8)			
						{		
					if(AnimatedView.Frame_Array[y+1][x] != 99)   // not an empty box
					{
						
						AnimatedView.tempGameMatrix[y][x] = sobj.bitmap;
						TempArray.remove(i);
					    
					}					
		}
		canvas.drawBitmap(getBitmap(sobj.bitmap), sobj.x, sobj.y, MainActivity.clear);
		}
	}
	
	
	
	 /**
	  * Maps a grid code to its bitmap for drawing a falling piece. Codes 30 to 37 reuse the 10 to
	  * 17 bitmaps and 38 to 40 the birds. Any code without a case, including 8, 9 and 99, falls
	  * back to bird1.
	  */
	 public  Bitmap getBitmap(int imageno) {
		  Bitmap b=LoadBitmap.bird1;
		    switch (imageno) {	    
			case 0:
				b=LoadBitmap.threedot0;
				break;
			case 1:
				b=LoadBitmap.threedot1;
				break;
			case 2:
				b=LoadBitmap.threedot2;
				break;
			case 3:
				b=LoadBitmap.threedot3;
				break;	
			case 4:
				b=LoadBitmap.threedot4;
				break;			
			case 5:
				b=LoadBitmap.threedot5;
				break;
			case 6:
				b=LoadBitmap.threedot6;
				break;		
			case 7:
				b=LoadBitmap.threedot7;
				break;			
			case 10:
				b=LoadBitmap.threedot10;
				break;
					
			case 11:
				b=LoadBitmap.threedot11;
				break;			
			case 12:
				b=LoadBitmap.threedot12;
				break;
			case 13:
				b=LoadBitmap.threedot13;
				break;	
			case 14:
				b=LoadBitmap.threedot14;
				break;		
			case 15:
				b=LoadBitmap.threedot15;
				break;	
			
			case 16:
				b=LoadBitmap.threedot16;
				break;			
			case 17:
				b=LoadBitmap.threedot17;
				break;
			case 18:
				b=LoadBitmap.bird1;
				break;
			case 19:
				b=LoadBitmap.bird2;
				break;
			case 20:
				b=LoadBitmap.bird3;
				break;
				/****************************locked elements **********************/
			case 30:
				b=LoadBitmap.threedot10;
				break;
			case 31:
				b=LoadBitmap.threedot11;
				break;
			case 32:
				b=LoadBitmap.threedot12;
				break;			
			case 33:
				b=LoadBitmap.threedot13;
				break;
			case 34:
				b=LoadBitmap.threedot14;
				break;	
			case 35:
				b=LoadBitmap.threedot15;
				break;		
			case 36:
				b=LoadBitmap.threedot16;
				break;	
			
			case 37:
				b=LoadBitmap.threedot17;
				break;			
			case 38:
				b=LoadBitmap.bird1;
				break;
			case 39:
				b=LoadBitmap.bird2;
				break;
			case 40:
				b=LoadBitmap.bird3;
				break;
		    }
		    
		  return b;
	  }
	
	/**
	 * Drops every movable piece that has an empty cell below by one row. When none are left,
	 * control passes to getConnected.
	 */
	private void siftDownward(Canvas c){
		if(hasMoreSift()){
			for(int i=AnimatedView.show_rowc-2;i>-1;i--)
				for(int j=0;j<AnimatedView.col_count;j++){
					// Scanning bottom-up lets a whole stack fall one row per call. With pieces at
					// rows 0 and 1 over an empty row 2, row 1 moves to 2, then row 0 finds row 1
					// empty and moves too.
					if(AnimatedView.tempGameMatrix[i][j]!=8 && AnimatedView.tempGameMatrix[i][j]!=9 && AnimatedView.tempGameMatrix[i][j]!=99 && (AnimatedView.tempGameMatrix[i+1][j]==99)){
							AnimatedView.tempGameMatrix[i+1][j]=AnimatedView.tempGameMatrix[i][j];
							// The falling piece is drawn once, a fortieth of the screen height
							// lower, as a hint of motion. Its code is read from the source cell
							// before that cell is emptied.
							sobj= new Slide_Object(LoadBitmap.threedot1.getWidth()*j+12, (int)(AnimatedView.topgap*0.63f)+LoadBitmap.threedot1.getHeight()*i+12,AnimatedView.tempGameMatrix[i][j], objcount);
							
							sobj.y = (float)(sobj.y+AnimatedView.screenH*0.025);
							c.drawBitmap(getBitmap(sobj.bitmap), sobj.x, sobj.y, MainActivity.clear);
							AnimatedView.tempGameMatrix[i][j]=99;
					}
				}
		}		
		else{
			getConnected(c);//function to call get connected
		}
	}
	
	/**
	 * Finds, top row first and from column 1 on, the first movable piece resting on a cell coded 8
	 * or 9 with an empty cell to its left. It stores that column and row for getConnected.
	 */
	private boolean isConnectionLost(){
		for(int i=0;i<AnimatedView.show_rowc-1;i++){
			for(int j=1;j<AnimatedView.col_count;j++){
			if(AnimatedView.tempGameMatrix[i][j]!=99 && AnimatedView.tempGameMatrix[i][j]!=8 && AnimatedView.tempGameMatrix[i][j]!=9 && (AnimatedView.tempGameMatrix[i+1][j]==8 || AnimatedView.tempGameMatrix[i+1][j]==9) && AnimatedView.tempGameMatrix[i][j-1]==99){
				colConectionLost=j;
				rowConectionLost=i;
				return true;
			} 				
			}
		}	
		return false;
	}

	/**
	 * For rows 0 down to the found row in the found column, moves each movable piece whose left
	 * neighbour is empty one column left and empties its old cell. When nothing is found, control
	 * passes to updateBox.
	 */
	private void getConnected(Canvas c){
		if(isConnectionLost()){
			for(int i=0;i<=rowConectionLost;i++){
				if(AnimatedView.tempGameMatrix[i][colConectionLost]!=8 && AnimatedView.tempGameMatrix[i][colConectionLost]!=9 && AnimatedView.tempGameMatrix[i][colConectionLost-1]==99){
					AnimatedView.tempGameMatrix[i][colConectionLost-1]=AnimatedView.tempGameMatrix[i][colConectionLost];
					AnimatedView.tempGameMatrix[i][colConectionLost]=99;
				}	
			}	
			Sound.stopSound(4);
			Sound.playSound(4);
		}
		else{
			updateBox(c);
		}
	}
	

	
	//***************************************************
	private void birdEscape(Canvas c){
		// Runs only when no rows remain to scroll in. Each bird in the bottom visible row becomes
		// a flying Bird, scores 100, adds to birdrescued and frees its cell, and a sift runs right
		// away to fill the gap.
		boolean escaped=false;
		if(noOfRowLeft==0){
		for(int i=0;i< AnimatedView.col_count;i++){
				if(AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][i]==18 || AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][i]==19 || AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][i]==20){
					position++;
					bird_startx=LoadBitmap.threedot1.getWidth()*i+12;
					bird_starty=(int)(AnimatedView.topgap*0.63f)+ LoadBitmap.threedot1.getHeight()*(AnimatedView.show_rowc-1)+12;
					// position is incremented first, so with its start of 2 the first bird's perch
					// x is 3 times half of flying1's height and the next is 4 times.
					bird_finalx=( position * (LoadBitmap.flying1.getHeight()/2));
					bird_finaly=AnimatedView.topgap*0.63f+12.0f-(LoadBitmap.bird1.getHeight()+0.2f);
					Bird p = new Bird(AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][i] ,bird_startx, bird_starty, bird_finalx, bird_finaly);				
					birdlist.add(p);	
					birdrescued++;
					AnimatedView.score+=100;
					AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][i] = 99;					
					escaped=true;
				}
			}//col
		}
		if(escaped) siftDownward(c);		
	 }//bird escape
//*****************************************
  
  private boolean isfirstRowEmpty(){
  	// A row counts as empty when it holds only 99, 8 or 9. updateBox uses this to decide whether
  	// the top row can be discarded.
  	for(int i=0;i< AnimatedView.col_count;i++){
  		if(AnimatedView.tempGameMatrix[0][i]!=99 && AnimatedView.tempGameMatrix[0][i]!=8 && AnimatedView.tempGameMatrix[0][i]!=9){
  			return false;
  		}
  	}
  return true;
  }
  
  /**
   * Scrolls the board by one row when rows remain, the previous slide has finished (yy at or below
   * 0) and the top row is empty; otherwise control passes to siftLeft. Each scroll also counts
   * toward power rewards.
   */
  protected void updateBox(Canvas c){
	if(noOfRowLeft>0 && yy<=0 && isfirstRowEmpty()){
  		yy=(int)(AnimatedView.mat_height/8.0f-3.0f) ;
  		//move all rows one up, dropping the first row
  		for(int i=1;i<AnimatedView.show_rowc;i++){  //row
  			for(int j=0;j<AnimatedView.col_count;j++){   //column
  				// Every row moves up one. The 999 filler is overwritten by the next row's copy,
  				// except in the last row, which is refilled just below.
  				AnimatedView.tempGameMatrix[i-1][j]=AnimatedView.tempGameMatrix[i][j];
  				AnimatedView.tempGameMatrix[i][j]=999;
  			}
  		}
  		//fill the last visible row from the main matrix
  		noOfRowLeft--;
  		for(int i=0;i< AnimatedView.col_count;i++){
  			// The new row is read at show_rowc plus the rows already scrolled. With 8 visible
  			// rows, the first scroll reads row 8 and the next reads row 9.
  			AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][i]=AnimatedView.mainGameMatrix[AnimatedView.show_rowc+moreRow][i];
  		}
  		moreRow++;
  		
  		// Slots are granted every 6, 12, 10, 15 and 20 rows. At moreRow 30, the values 6, 10 and
  		// 15 all divide it, so slots 0, 2 and 3 are set and sound 9 restarts three times.
  		if(moreRow%6==0){
  			if(!AnimatedView.isPowerActive[0]){
    			AnimatedView.isPowerActive[0]=true;  				
			}
  			Sound.stopSound(9);
			Sound.playSound(9);
  		}
  		if(moreRow%12==0){
  			if(!AnimatedView.isPowerActive[1]){
    			AnimatedView.isPowerActive[1]=true;  			
  			}
  			Sound.stopSound(9);
			Sound.playSound(9);
  		}
  		if(moreRow%10==0){
  			if(!AnimatedView.isPowerActive[2]){
    			AnimatedView.isPowerActive[2]=true;  				
  			}  			
  			Sound.stopSound(9);
			Sound.playSound(9);
  		}
  		if(moreRow%15==0){
  			if(!AnimatedView.isPowerActive[3]){
    			AnimatedView.isPowerActive[3]=true;  				
			}
  			Sound.stopSound(9);
			Sound.playSound(9);
  		}
  		if(moreRow%20==0){
  			if(!AnimatedView.isPowerActive[4]){
    			AnimatedView.isPowerActive[4]=true;  				
  			}
  			Sound.stopSound(9);
			Sound.playSound(9);
  		}
	}else{
		siftLeft(c);
	}
  }//update box
  
  /**
   * True when some piece in the bottom visible row, past column 0, has an empty cell on its left.
   * Only the bottom row decides whether a left sift runs.
   */
  private boolean hasSiftLeft(){
			for(int j=0;j<AnimatedView.col_count;j++){
			if(AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][j]!=99 && (j-1)>-1 && AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][j]!=8 && AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][j]!=9 && AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][j-1]==99){
			    return true;
			}
			}
		return false;
	}
  
  /**
   * Shifts pieces one column left in every row, not just the bottom one. When no gap remains,
   * birds escape and the win or fail checks run.
   */
  private void siftLeft(Canvas c){
		if(hasSiftLeft()){
			for(int i=AnimatedView.show_rowc-1;i>=0;i--)
				for(int j=0;j<AnimatedView.col_count;j++){
					// Scanning left to right moves a whole run per call. A row of 99, 5, 6 becomes
					// 5, 6, 99: the 5 moves first, then the 6 finds its left cell empty.
					if((j-1)>-1 && AnimatedView.tempGameMatrix[i][j]!=8 && AnimatedView.tempGameMatrix[i][j]!=9 && AnimatedView.tempGameMatrix[i][j-1]==99){
							AnimatedView.tempGameMatrix[i][j-1]=AnimatedView.tempGameMatrix[i][j];
							AnimatedView.tempGameMatrix[i][j]=99;
					}
				}
			Sound.stopSound(4);
			Sound.playSound(4);
		}		
		else{
			birdEscape(c);
			
//*************************************************
			if(birdrescued<AnimatedView.birdcount){
			/****** check if no more move is there then show level failed**********/
				if(AnimatedView.leftmoves==0 || !isPowerActive() && isMoveNotAvailable()){
					failAfterDelay();
				}
			} else if(birdrescued==AnimatedView.birdcount){
				completeAfterDelay();
			}
		}	
	}
  
  
  
  /**
   * Returns false as soon as a plain piece (0 to 7) has the same code directly right of it or
   * below it. Otherwise it counts cells that are birds, 99, 8 or 9, and returns true unless every
   * visible cell is one of those.
   */
  private boolean isMoveNotAvailable(){
	  int xx=0;
	  		for(int i=0;i<AnimatedView.show_rowc;i++){
	  			for(int j=0;j<AnimatedView.col_count;j++){
	  				if(AnimatedView.tempGameMatrix[i][j]>=0 && AnimatedView.tempGameMatrix[i][j]<=7){
	  					if((i+1<AnimatedView.show_rowc && AnimatedView.tempGameMatrix[i+1][j]==AnimatedView.tempGameMatrix[i][j]) || (j+1<AnimatedView.col_count && AnimatedView.tempGameMatrix[i][j+1]==AnimatedView.tempGameMatrix[i][j])){
	  						return false;
	  					}	
	  				}else if(AnimatedView.tempGameMatrix[i][j]==18 || AnimatedView.tempGameMatrix[i][j]==19 || AnimatedView.tempGameMatrix[i][j]==20 || AnimatedView.tempGameMatrix[i][j]==99 || AnimatedView.tempGameMatrix[i][j]==8 || AnimatedView.tempGameMatrix[i][j]==9){
	  					xx++;
	  				}
	  			}
	  		}
	  // With 8 rows of 7 the total is 56. A board of only empty cells and birds gives 56 and
	  // false, while one lone plain piece makes the count 55 and gives true.
	  return xx!=AnimatedView.show_rowc*AnimatedView.col_count;
  }
  
  /**
   * The delay count is shared with completeAfterDelay and not reset here. Failure comes at the
   * next multiple of 10, for example after 3 more calls if it stands at 7.
   */
  public void failAfterDelay(){
		  delay++;
		  if(delay%10==0){
			  AnimatedView.isLevelFailed=true;
		  }
	  }
	  
	  /**
	   * Called on each frame that the settle chain reaches this point with all birds freed, so
	   * completion comes when the shared delay reaches a multiple of 105. The stars are counted
	   * just before the complete flag is set.
	   */
	  public void completeAfterDelay(){
		  delay++;
		  if(delay%105==0){
			  countStar();
			  AnimatedView.islevelCompleted=true;
		  }
	  }
	  
	  /**
	   * One star by default, two with moves left. Three when the bottom row holds no plain piece,
	   * even with no moves left.
	   */
	  private void countStar(){
		  countStar=1;
		  if(AnimatedView.leftmoves>0){
			  countStar=2;
		  }
		  if(islastRowEmpty()){
			  countStar=3;
		  }
	  }
	  
	  private boolean islastRowEmpty(){
		  for(int j=0;j<AnimatedView.col_count;j++){
			  // Plain pieces (codes 0 to 7) count as filled; every other code counts as empty.
			  if(AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][j]>=0 && AnimatedView.tempGameMatrix[AnimatedView.show_rowc-1][j]<8  ){
				  return false;
			  }
		  }
		  return true;
		  
	  }

 /**
  * True if any power slot is active, whatever its index.
  */
 private boolean isPowerActive(){
	 for(int i=0;i<AnimatedView.isPowerActive.length;i++){
		 if(AnimatedView.isPowerActive[i]){
			 return true;
		 }
	 }
	 return false;
 }
 
}

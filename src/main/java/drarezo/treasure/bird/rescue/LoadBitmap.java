/*
 * Decodes the game's drawable resources and stores them in static Bitmap fields and arrays that
 * other classes draw from, sized from the screen and board measurements held by AnimatedView.
 * Sprite strips are cut into equal-width frames, and each frame is scaled to a multiple of
 * matblockheight. Some strips are recycled and nulled once their frames exist. Some images are
 * also passed through RotateBug at fixed angles, so drawing code picks an orientation by array
 * index instead of rotating each frame. loadBitmap_playMode must run after AnimatedView's sizes
 * are set, because every target size comes from them.
 */
package drarezo.treasure.bird.rescue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class LoadBitmap {

	/**
	 * Shared static images: each holds the most recent load, so calling the loader again replaces
	 * them for every reader. breakings, rockets, hammers, bombs, pilashs and chamaks are set to
	 * null after their frames are cut, so they are empty once loading ends.
	 */
	public static Bitmap bgr, matback, addimagebottom, house, gamebg, homebg, levelrotate,
			matback1, black, black1, upo, corner, gamebanner, ballblast, bombs, hammers, breakings, lockbreak,
			rockets, chamaks, flying1, flying4, flying5, birdsprite, menubar, menubar1, left, left1, resetgame,
			b1, b2, selr1, pilashs, soundon, powersel, star, star1, homedialog, footerpart;

	/**
	 * Power icons are scaled to 1.2 cells. bird1 to bird3 are each the first frame of a flying
	 * strip at one cell.
	 */
	public static Bitmap pow1, pow2, pow3, pow4, pow5, bird1, bird2, bird3;
	public static Bitmap threedot1, threedot2, threedot3, threedot4, threedot5, threedot6, threedot7, unlock_level,
			levellock, level_completed;

	public static Bitmap threedot10, threedot11, threedot12, threedot13, threedot14, threedot15, threedot16,
			threedot17, threedot0;

	/**
	 * These copy the screen size and hold the sizes derived from it, filled at the start of
	 * loadBitmap_playMode; unlike the images, they belong to each instance.
	 */
	public float screenW, screenH, blockW, blockH, matblockheight;

	/**
	 * Four rotations each of upo and corner, where index i holds the image turned by 90*i degrees.
	 */
	public static Bitmap[] outlineArray = new Bitmap[4];
	public static Bitmap[] cornerArray = new Bitmap[4];

	/**
	 * Frame arrays cut from horizontal sprite strips; each index is the frame's position from the
	 * left of its strip.
	 */
	public static Bitmap[] simple_ball = new Bitmap[9];
	public static Bitmap[] lock_ball = new Bitmap[9];
	public static Bitmap[] breaklock = new Bitmap[4];
	public static Bitmap[] rocket = new Bitmap[7];
	public static Bitmap[] hammer = new Bitmap[4];
	public static Bitmap[] bomb = new Bitmap[5];
	public static Bitmap[] pilash = new Bitmap[6];
	public static Bitmap[] chamak = new Bitmap[6];
	/**
	 * Two orientations each of left and left1: index 0 is unrotated and index 1 is turned 180
	 * degrees.
	 */
	public static Bitmap[] leveldir = new Bitmap[2];
	/**
	 * Button images at 3 by 2 cells; selra holds the same two Bitmap objects as sella, not
	 * separate copies.
	 */
	public static Bitmap[] sella = new Bitmap[2];
	public static Bitmap[] selra = new Bitmap[2];
	public static Bitmap[] leveldir1 = new Bitmap[2];

	/**
	 * One helper instance serves every rotation below, each turning by the angle set for its pass.
	 */
	RotateBug rotator = new RotateBug();
	/**
	 * Scratch angle, written by the switch in each rotation loop before the rotator reads it.
	 */
	int angle = 0;

	/**
	 * Needs a Context whose resources hold these drawables, and needs AnimatedView.screenW,
	 * screenH, mat_height and topgap already set; a zero size there makes createScaledBitmap
	 * throw, because it rejects widths or heights of zero or less.
	 */
	public void loadBitmap_playMode(Context context) {


		screenW = AnimatedView.screenW;
		screenH = AnimatedView.screenH;

		// For example, a 1080 by 1920 screen gives blocks of 120 by 192.
		blockW = screenW / 9;
		blockH = screenH / 10;
		// One board cell is an eighth of the mat height less 0.6% of the screen width: with
		// mat_height 800 and screenW 1000, that is 100 - 6 = 94.
		matblockheight = (float) ((AnimatedView.mat_height / 8.0f) - (0.006 * AnimatedView.screenW));


		addimagebottom = BitmapFactory.decodeResource(context.getResources(), R.drawable.addimagebottom);
		gamebanner = BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebanner);

		matback = BitmapFactory.decodeResource(context.getResources(), R.drawable.matback);
		// The mat is scaled to exactly 8 cells square (752 for a 94 cell); matback1 is then
		// stretched from this scaled copy, not from the decoded file.
		matback = Bitmap.createScaledBitmap(matback, (int) (8 * matblockheight), (int) (8 * matblockheight), true);
		matback1 = Bitmap.createScaledBitmap(matback, (int) screenW, (int) screenH, true);


		homedialog = BitmapFactory.decodeResource(context.getResources(), R.drawable.homedialog);
		homedialog = Bitmap.createScaledBitmap(homedialog, (int) (AnimatedView.screenW * 0.98), (int) (AnimatedView.screenH * 0.80), true);

		footerpart = BitmapFactory.decodeResource(context.getResources(), R.drawable.footerpart);
		// The footer spans the full width and is 37% of topgap tall.
		footerpart = Bitmap.createScaledBitmap(footerpart, (int) screenW, (int) (AnimatedView.topgap * 0.37f), true);


		ballblast = BitmapFactory.decodeResource(context.getResources(), R.drawable.ballblast);
		// Cuts the strip into nine frames, multiplying before dividing so each start stays inside
		// the strip: with width 905, frame 8 starts at 7240/9 = 804, is 905/9 = 100 wide and ends
		// at 904.
		for (int i = 0; i <= 8; i++) {
			simple_ball[i] = Bitmap.createBitmap(ballblast, ballblast.getWidth() * i / 9, 0,
					ballblast.getWidth() / 9, ballblast.getHeight());
			simple_ball[i] = Bitmap.createScaledBitmap(simple_ball[i], (int) (matblockheight * 1.5),
					(int) (matblockheight * 1.5), true);
		}

		lockbreak = BitmapFactory.decodeResource(context.getResources(), R.drawable.lockbreak);
		breakings = BitmapFactory.decodeResource(context.getResources(), R.drawable.breaking);
		// Both four-frame strips share this loop; breakings is recycled afterwards, while
		// lockbreak stays loaded in its static field.
		for (int i = 0; i <= 3; i++) {
			lock_ball[i] = Bitmap.createBitmap(lockbreak, lockbreak.getWidth() * i / 4, 0,
					lockbreak.getWidth() / 4, lockbreak.getHeight());
			lock_ball[i] = Bitmap.createScaledBitmap(lock_ball[i], (int) (matblockheight),
					(int) (matblockheight), true);

			breaklock[i] = Bitmap.createBitmap(breakings, breakings.getWidth() * i / 4, 0,
					breakings.getWidth() / 4, breakings.getHeight());
			breaklock[i] = Bitmap.createScaledBitmap(breaklock[i], (int) (matblockheight),
					(int) (matblockheight), true);
		}
		// Recycling has to wait until the loop has cut every frame, since createBitmap cannot read
		// a recycled source.
		breakings.recycle();
		breakings = null;

		rockets = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocket);
		for (int i = 0; i <= 6; i++) {
			rocket[i] = Bitmap.createBitmap(rockets, rockets.getWidth() * i / 7, 0,
					rockets.getWidth() / 7, rockets.getHeight());
			// Rocket frames are one cell wide and two cells tall.
			rocket[i] = Bitmap.createScaledBitmap(rocket[i], (int) (matblockheight),
					(int) (matblockheight * 2), true);
		}
		rockets.recycle();
		rockets = null;

		hammers = BitmapFactory.decodeResource(context.getResources(), R.drawable.hammer);
		for (int i = 0; i <= 3; i++) {
			hammer[i] = Bitmap.createBitmap(hammers, hammers.getWidth() * i / 4, 0, hammers.getWidth() / 4,
					hammers.getHeight());
			hammer[i] = Bitmap.createScaledBitmap(hammer[i], (int) (matblockheight * 2), (int) (matblockheight * 2),
					true);
		}
		hammers.recycle();
		hammers = null;

		bombs = BitmapFactory.decodeResource(context.getResources(), R.drawable.bomb);
		for (int i = 0; i <= 4; i++) {
			bomb[i] = Bitmap.createBitmap(bombs, bombs.getWidth() * i / 5, 0, bombs.getWidth() / 5, bombs.getHeight());
			bomb[i] = Bitmap.createScaledBitmap(bomb[i], (int) (matblockheight * 2), (int) (matblockheight * 2), true);
		}
		bombs.recycle();
		bombs = null;

		pilashs = BitmapFactory.decodeResource(context.getResources(), R.drawable.pilash);
		for (int i = 0; i <= 5; i++) {
			pilash[i] = Bitmap.createBitmap(pilashs, pilashs.getWidth() * i / 6, 0, pilashs.getWidth() / 6,
					pilashs.getHeight());
			// Each pilash frame is scaled to one cell by eight, the same span as the 8-cell mat,
			// before it is turned.
			pilash[i] = Bitmap.createScaledBitmap(pilash[i], (int) (matblockheight), (int) (matblockheight * 8), true);
		}
		pilashs.recycle();
		pilashs = null;
		// This rotation pass runs after the strip is recycled and reads only the frames already
		// cut and scaled.
		for (int i = 0; i <= 5; i++) {
			pilash[i] = rotator.getOrientedPhoto(pilash[i], 90);
		}

		levelrotate = BitmapFactory.decodeResource(context.getResources(), R.drawable.levelrotates);
		levelrotate = Bitmap.createScaledBitmap(levelrotate, (int) (matblockheight * 1.8), (int) (matblockheight * 1.8),
				true);

		chamaks = BitmapFactory.decodeResource(context.getResources(), R.drawable.chamak);
		for (int i = 0; i <= 5; i++) {
			chamak[i] = Bitmap.createBitmap(chamaks, chamaks.getWidth() * i / 6, 0, chamaks.getWidth() / 6,
					chamaks.getHeight());
			chamak[i] = Bitmap.createScaledBitmap(chamak[i], (int) (matblockheight * 1.8),
					(int) (matblockheight * 1.8), true);
		}
		chamaks.recycle();
		chamaks = null;

		flying1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.flying1);
		flying4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.flying4);
		flying5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.flying5);
		birdsprite = BitmapFactory.decodeResource(context.getResources(), R.drawable.birdsprite);

		powersel = BitmapFactory.decodeResource(context.getResources(), R.drawable.powersel);

		star = BitmapFactory.decodeResource(context.getResources(), R.drawable.star);
		star = Bitmap.createScaledBitmap(star, (int) matblockheight, (int) matblockheight, true);
		// star1 is halved from the already scaled star, so it follows the cell size: 47 for a 94
		// cell.
		star1 = Bitmap.createScaledBitmap(star, (int) (matblockheight / 2), (int) (matblockheight / 2), true);

		house = BitmapFactory.decodeResource(context.getResources(), R.drawable.house);
		house = Bitmap.createScaledBitmap(house, (int) (matblockheight * 1.8), (int) (matblockheight * 1.8), true);

		pow1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.power1);
		pow1 = Bitmap.createScaledBitmap(pow1, (int) (matblockheight * 1.2), (int) (matblockheight * 1.2), true);

		pow2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.power2);
		pow2 = Bitmap.createScaledBitmap(pow2, (int) (matblockheight * 1.2), (int) (matblockheight * 1.2), true);

		pow3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.power3);
		pow3 = Bitmap.createScaledBitmap(pow3, (int) (matblockheight * 1.2), (int) (matblockheight * 1.2), true);

		pow4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.power4);
		pow4 = Bitmap.createScaledBitmap(pow4, (int) (matblockheight * 1.2), (int) (matblockheight * 1.2), true);

		pow5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.power5);
		pow5 = Bitmap.createScaledBitmap(pow5, (int) (matblockheight * 1.2), (int) (matblockheight * 1.2), true);

		// Each bird takes the left quarter, the first of four frames, of its flying strip; note
		// that bird2 comes from flying5 and bird3 from flying4.
		bird1 = Bitmap.createBitmap(flying1, 0, 0, flying1.getWidth() / 4, flying1.getHeight());
		bird1 = Bitmap.createScaledBitmap(bird1, (int) (matblockheight), (int) (matblockheight), true);

		bird2 = Bitmap.createBitmap(flying5, 0, 0, flying5.getWidth() / 4, flying5.getHeight());
		bird2 = Bitmap.createScaledBitmap(bird2, (int) (matblockheight), (int) (matblockheight), true);

		bird3 = Bitmap.createBitmap(flying4, 0, 0, flying4.getWidth() / 4, flying4.getHeight());
		bird3 = Bitmap.createScaledBitmap(bird3, (int) (matblockheight), (int) (matblockheight), true);

		b1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.b1);
		b1 = Bitmap.createScaledBitmap(b1, (int) (matblockheight), (int) (matblockheight), true);

		b2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.b2);
		b2 = Bitmap.createScaledBitmap(b2, (int) (matblockheight), (int) (matblockheight), true);

		threedot0 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot0);
		threedot0 = Bitmap.createScaledBitmap(threedot0, (int) (matblockheight), (int) (matblockheight), true);

		threedot1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot1);
		threedot1 = Bitmap.createScaledBitmap(threedot1, (int) (matblockheight), (int) (matblockheight), true);

		threedot2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot2);
		threedot2 = Bitmap.createScaledBitmap(threedot2, (int) (matblockheight), (int) (matblockheight), true);

		threedot3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot3);
		threedot3 = Bitmap.createScaledBitmap(threedot3, (int) (matblockheight), (int) (matblockheight), true);

		threedot4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot4);
		threedot4 = Bitmap.createScaledBitmap(threedot4, (int) (matblockheight), (int) (matblockheight), true);

		threedot5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot5);
		threedot5 = Bitmap.createScaledBitmap(threedot5, (int) (matblockheight), (int) (matblockheight), true);

		threedot6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot6);
		threedot6 = Bitmap.createScaledBitmap(threedot6, (int) (matblockheight), (int) (matblockheight), true);

		threedot7 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot7);
		threedot7 = Bitmap.createScaledBitmap(threedot7, (int) (matblockheight), (int) (matblockheight), true);

		threedot10 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot10);
		threedot10 = Bitmap.createScaledBitmap(threedot10, (int) (matblockheight), (int) (matblockheight), true);

		threedot11 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot11);
		threedot11 = Bitmap.createScaledBitmap(threedot11, (int) (matblockheight), (int) (matblockheight), true);

		threedot12 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot12);
		threedot12 = Bitmap.createScaledBitmap(threedot12, (int) (matblockheight), (int) (matblockheight), true);

		threedot13 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot13);
		threedot13 = Bitmap.createScaledBitmap(threedot13, (int) (matblockheight), (int) (matblockheight), true);

		threedot14 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot14);
		threedot14 = Bitmap.createScaledBitmap(threedot14, (int) (matblockheight), (int) (matblockheight), true);

		threedot15 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot15);
		threedot15 = Bitmap.createScaledBitmap(threedot15, (int) (matblockheight), (int) (matblockheight), true);

		threedot16 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot16);
		threedot16 = Bitmap.createScaledBitmap(threedot16, (int) (matblockheight), (int) (matblockheight), true);

		threedot17 = BitmapFactory.decodeResource(context.getResources(), R.drawable.threedot17);
		threedot17 = Bitmap.createScaledBitmap(threedot17, (int) (matblockheight), (int) (matblockheight), true);

		black = BitmapFactory.decodeResource(context.getResources(), R.drawable.black);
		black = Bitmap.createScaledBitmap(black, (int) (matblockheight), (int) (matblockheight), true);

		black1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.black1);
		black1 = Bitmap.createScaledBitmap(black1, (int) (matblockheight), (int) (matblockheight), true);

		upo = BitmapFactory.decodeResource(context.getResources(), R.drawable.upo);
		upo = Bitmap.createScaledBitmap(upo, (int) (matblockheight), (int) (matblockheight), true);

		corner = BitmapFactory.decodeResource(context.getResources(), R.drawable.corner);
		corner = Bitmap.createScaledBitmap(corner, (int) (matblockheight), (int) (matblockheight), true);

		// Each pass sets angle from the index, so outlineArray[i] and cornerArray[i] share the
		// orientation of 90*i degrees.
		for (int i = 0; i <= 3; i++) {

			switch (i) {
				case 0:
					angle = 0;
					break;

				case 1:
					angle = 90;
					break;

				case 2:
					angle = 180;
					break;

				case 3:
					angle = 270;
					break;
			}

			outlineArray[i] = rotator.getOrientedPhoto(upo, angle);
			cornerArray[i] = rotator.getOrientedPhoto(corner, angle);
		}

		gamebg = BitmapFactory.decodeResource(context.getResources(), R.drawable.background);
		gamebg = Bitmap.createScaledBitmap(gamebg, (int) screenW, (int) screenH, true);

		homebg = BitmapFactory.decodeResource(context.getResources(), R.drawable.homebg);
		homebg = Bitmap.createScaledBitmap(homebg, (int) screenW, (int) screenH, true);

		unlock_level = BitmapFactory.decodeResource(context.getResources(), R.drawable.unlock_level);
		// The height casts screenH to int before dividing by 10, so this is integer division:
		// 1925.5 gives 192. The width divides the float first and then truncates.
		unlock_level = Bitmap.createScaledBitmap(unlock_level, (int) ((screenW) / 6), (int) (screenH) / 10, true);

		levellock = BitmapFactory.decodeResource(context.getResources(), R.drawable.levellock);
		levellock = Bitmap.createScaledBitmap(levellock, (int) ((screenW) / 6), (int) (screenH) / 10, true);

		left = BitmapFactory.decodeResource(context.getResources(), R.drawable.left);
		// Arrow buttons span two blocks by one: 240 by 192 on a 1080 by 1920 screen.
		left = Bitmap.createScaledBitmap(left, (int) (blockW * 2), (int) (blockH), true);

		left1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.left1);
		left1 = Bitmap.createScaledBitmap(left1, (int) (blockW * 2), (int) (blockH), true);

		// Only 0 and 180 degrees are produced here: the image as loaded and a half-turn copy.
		for (int i = 0; i <= 1; i++) {
			switch (i) {
				case 0:
					angle = 0;
					break;

				case 1:
					angle = 180;
					break;
			}
			leveldir[i] = rotator.getOrientedPhoto(left, angle);
			leveldir1[i] = rotator.getOrientedPhoto(left1, angle);
		}

		resetgame = BitmapFactory.decodeResource(context.getResources(), R.drawable.resetgame);
		resetgame = Bitmap.createScaledBitmap(resetgame, (int) (matblockheight * 2), (int) (matblockheight * 2), true);

		soundon = BitmapFactory.decodeResource(context.getResources(), R.drawable.soundon);
		soundon = Bitmap.createScaledBitmap(soundon, (int) (matblockheight * 2), (int) (matblockheight * 2), true);

		menubar = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn);
		// sella[0] and selr1 are scaled from the freshly decoded btn before menubar is replaced by
		// its screen-sized version; moving that reassignment above these lines would scale them
		// from the already resized image.
		sella[0] = Bitmap.createScaledBitmap(menubar, (int) (matblockheight * 3), (int) (matblockheight * 2), true);
		selra[0] = sella[0];
		selr1 = Bitmap.createScaledBitmap(menubar, (int) (matblockheight * 6), (int) (matblockheight * 2), true);
		// Screen-relative bar: 1/1.6 of the width and 1/8.5 of the height; menubar1 below follows
		// the same order with btn1.
		menubar = Bitmap.createScaledBitmap(menubar, (int) (screenW / 1.6), (int) (screenH / 8.5), true);

		menubar1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn1);
		sella[1] = Bitmap.createScaledBitmap(menubar1, (int) (matblockheight * 3), (int) (matblockheight * 2), true);
		selra[1] = sella[1];
		menubar1 = Bitmap.createScaledBitmap(menubar1, (int) (screenW / 1.6), (int) (screenH / 8.5), true);

	}
}

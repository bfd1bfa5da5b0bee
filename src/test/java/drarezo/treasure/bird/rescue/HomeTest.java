/*
 * Drives the home screen by tapping at fractions of the screen and by pressing the back key, then
 * reads the static page flags in AnimatedView and HomePage. Links that open other apps are checked
 * through the next started intent that Robolectric records. The exit dialog test runs under a
 * SecurityManager so that leaving the app can be observed without the test JVM stopping.
 */
package drarezo.treasure.bird.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;

/** The home page, its settings and help pages, and the exit dialog. */
public class HomeTest extends GameTest {

	@Before
	public void openHome() {
		// JUnit runs GameTest.newInstall before this, so each activity starts from the reset
		// static state.
		start();
	}

	private void back() {
		// Only a key-down event is sent, because that is what onKeyDown receives.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private String nextView() {
		// Each call removes one recorded intent, so two calls in a row read two different starts.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void playOpensTheLevelPage() {
		// The Play button is at the same spot that GameTest.play taps.
		tapAt(0.5, 0.53);
		assertTrue(AnimatedView.isPageLevel);
		assertFalse(AnimatedView.ishomepage);
		back();
		assertTrue(AnimatedView.ishomepage);
	}

	@Test
	public void settingsAndHelpOpenAndBackReturnsHome() {
		tapAt(0.37, 0.95);
		assertTrue(AnimatedView.settingpage);
		frames(1);
		back();
		assertFalse(AnimatedView.settingpage);
		tapAt(0.62, 0.95);
		assertTrue(HomePage.helppage);
		frames(1);
		back();
		assertFalse(HomePage.helppage);
		assertTrue(HomePage.hometouch);
		assertFalse(AnimatedView.isexitpage);
	}

	@Test
	public void moreAppsAndPrivacyOpenTheirPages() {
		tapAt(0.12, 0.95);
		assertEquals(DefaultData.defaultUrl, nextView());
		tapAt(0.88, 0.95);
		assertEquals("https://studio.example/privacy/", nextView());
	}

	@Test
	public void settingsToggleSoundAndResetTheGame() {
		MainActivity.gameLevel = 7;
		MainActivity.starArray[3] = 2;
		tapAt(0.37, 0.95);
		boolean sound = AnimatedView.soundoff;
		// The settings buttons stack downward from 28% of the height. Reset is on top, and sound
		// is one button height plus a fifteenth of the screen lower. Each tap aims at a button's
		// middle. With a height of 1000 and buttons 100 tall, reset is tapped at 330 and sound at
		// about 497.
		float x = AnimatedView.screenW / 2, h = LoadBitmap.resetgame.getHeight(), top = AnimatedView.screenH * 0.28f;
		float soundY = top + h + AnimatedView.screenH / 15f + h / 2;
		// The sound button is tapped twice, and the test asserts it is back to its first state, so
		// it works whatever that state was.
		tap(x, soundY);
		assertEquals(!sound, AnimatedView.soundoff);
		tap(x, soundY);
		assertEquals(sound, AnimatedView.soundoff);
		tap(x, top + h / 2);
		assertEquals(1, MainActivity.gameLevel);
		assertEquals(0, MainActivity.starArray[3]);
		SharedPreferences prefs = main.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		// The level is saved as a string under currentLevel.
		assertEquals("1", prefs.getString("currentLevel", null));
	}

	@Test
	public void backOnHomeOpensTheExitDialogAndNoClosesIt() {
		back();
		assertTrue(AnimatedView.isexitpage);
		frames(1);
		// On the exit dialog No is at 0.82 across, the rate button at 0.5 and Yes at 0.18, all at
		// 0.83 down.
		tapAt(0.82, 0.83);
		assertFalse(AnimatedView.isexitpage);
		assertTrue(AnimatedView.ishomepage);
		assertFalse(main.isFinishing());
	}

	@Test
	public void yesSavesAndExitsAndRateOpensTheMarket() {
		SecurityManager before = System.getSecurityManager();
		// A System.exit call now throws a SecurityException instead of ending the test run.
		// checkPermission is left empty so that every other check passes. The old manager is put
		// back in the finally block.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			MainActivity.gameLevel = 4;
			back();
			tapAt(0.5, 0.83);
			assertEquals("market://details?id=drarezo.treasure.bird.rescue", nextView());
			assertTrue(main.isFinishing());
			// The rate button finished the first activity, so a second one is started to test Yes.
			start();
			MainActivity.gameLevel = 4;
			back();
			tapAt(0.18, 0.83);
			assertFalse(AnimatedView.isexitpage);
			assertTrue(main.isFinishing());
			assertEquals("4", main.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getString("currentLevel", null));
		} finally {
			System.setSecurityManager(before);
		}
	}
}

/*
 * Runs Splash and its progress thread under Robolectric. A full run finishes the splash and starts
 * MainActivity. Pressing back and choosing Yes in the dialog finishes it soon after without
 * starting the game.
 */
package drarezo.treasure.bird.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Lets the progress thread run until its last step has hidden the bar. */
	private void runProgress(Splash splash) throws InterruptedException {
		View bar = splash.findViewById(R.id.progressBar1);
		// The progress thread runs off the main looper. Each pass sleeps 50 ms and then idles the
		// main looper so that the steps it posted get to run.
		while (bar.getVisibility() == View.VISIBLE) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void theProgressRunsToItsEndAndStartsTheGame() throws InterruptedException {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		runProgress(splash);
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backThenYesClosesWithoutStartingTheGame() throws Exception {
		// A first launch in this process: the count starts at 0.
		Field progress = Splash.class.getDeclaredField("progress");
		progress.setAccessible(true);
		// progress is a private static field, so it is set by reflection with a null target.
		progress.setInt(null, 0);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		long yes = System.currentTimeMillis();
		runProgress(splash);
		// Once Yes is chosen, the progress has to finish within 2 seconds.
		assertTrue(System.currentTimeMillis() - yes < 2000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}

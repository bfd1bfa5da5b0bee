/*
 * Runs the app under Robolectric with native graphics on a fixed 360x640dp xhdpi screen. Splash is
 * driven until it finishes, the intent it started is passed to MainActivity, and that activity's
 * anim view is painted into a display-sized bitmap and written out as PNG.
 */
package drarezo.treasure.bird.rescue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches Splash as Android does, follows its hand-over to
 * MainActivity and saves one frame of the home screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Loops with no upper bound until Splash finishes. Sleeping lets real time pass, and idle
		// runs any tasks queued on the main looper.
		while (!splash.isFinishing()) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Forwarding this intent keeps whatever extras Splash put in it.
		Intent next = shadowOf(splash).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		DisplayMetrics dm = main.getResources().getDisplayMetrics();
		// At xhdpi, with density 2, this comes to 720 by 1280 pixels.
		Bitmap frame = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
		// Calls onDraw directly, so only what anim paints reaches the frame.
		main.anim.onDraw(new Canvas(frame));
		// This relative path resolves against the working directory, and the target folder must
		// exist or the stream constructor throws.
		File out = new File("target/home.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			frame.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Home screen: " + out.getAbsolutePath());
	}
}

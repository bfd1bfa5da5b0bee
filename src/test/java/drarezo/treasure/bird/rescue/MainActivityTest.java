/*
 * Tests MainActivity's saved progress, the location text it gives the ad view, the ad timer and
 * the volume keys. Progress is kept in the "MainActivity" SharedPreferences as strings: the level
 * under currentLevel, and each level's stars under that level's zero-based index. A shadow
 * Geocoder returns one fixed address, so the location string can be compared exactly.
 */
package drarezo.treasure.bird.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** MainActivity's own jobs: saved progress, the ad view's location text and the volume keys. */
public class MainActivityTest extends GameTest {

	/** A geocoder that knows one address, and the thread that last asked it. */
	@Implements(Geocoder.class)
	public static class OneAddressGeocoder {
		/**
		 * Static so the test can read, after the activity has started, which thread made the
		 * lookup.
		 */
		static Thread caller;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			caller = Thread.currentThread();
			Address address = new Address(Locale.UK);
			address.setCountryName("United Kingdom");
			address.setAdminArea("England");
			address.setLocality("London");
			address.setPostalCode("N1");
			return Collections.singletonList(address);
		}
	}

	@Test
	public void startRestoresSavedProgress() {
		// commit writes synchronously, so the values are stored before start reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
				.putString("currentLevel", "7").putString("0", "3").putString("5", "2").commit();
		start();
		assertEquals(7, MainActivity.gameLevel);
		assertEquals(3, MainActivity.starArray[0]);
		assertEquals(2, MainActivity.starArray[5]);
	}

	@Test
	public void progressSavedByOneStartIsRestoredByTheNext() {
		start();
		MainActivity.gameLevel = 3;
		MainActivity.starArray[0] = 2;
		MainActivity.starArray[1] = 3;
		AnimatedView.levelno = 2;
		// Taking the activity down has to save the progress. newInstall then clears the statics,
		// so only the saved preferences can bring the values back on the next start.
		controller.pause().stop().destroy();
		newInstall();
		start();
		assertEquals(3, MainActivity.gameLevel);
		assertEquals(2, MainActivity.starArray[0]);
		assertEquals(3, MainActivity.starArray[1]);
	}

	@Test
	@Config(shadows = OneAddressGeocoder.class)
	public void withLocationTheAdViewGetsItsPlace() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		controller = Robolectric.buildActivity(MainActivity.class);
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(51.5);
		location.setLongitude(-0.25);
		// The last known location is set before setup, so the activity finds it when it starts.
		shadowOf((LocationManager) controller.get().getBaseContext().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
		main = controller.setup().get();
		// The geocoder lookup runs off the main thread. Idling the main looper lets its result be
		// handed back until geos is set.
		while (main.vado.geos == null) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotSame(Looper.getMainLooper().getThread(), OneAddressGeocoder.caller);
		// geos joins latitude, longitude, country, admin area, locality and postal code with
		// underscores.
		assertEquals("51.5_-0.25_United Kingdom_England_London_N1", main.vado.geos);
		assertSame(main.relativeLayout1, main.vado.layout);
	}

	@Test
	public void withoutLocationTheAdViewGetsNull() {
		start();
		// Denying the permission makes geos the four-letter text "null" rather than a null
		// reference. The ad view still gets the layout.
		main.onRequestPermissionsResult(123, new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
				new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals("null", main.vado.geos);
		assertSame(main.relativeLayout1, main.vado.layout);
	}

	@Test
	public void theAdTimerStopsWhenTheGameCloses() throws InterruptedException {
		start();
		controller.pause().stop().destroy();
		// The flag is cleared after the activity is destroyed and must still be false after 1.2
		// seconds, so nothing has set it again in that time.
		main.vado.bottomAdVisible = false;
		Thread.sleep(1200);
		assertFalse(main.vado.bottomAdVisible);
	}

	@Test
	public void volumeKeysRaiseAndLowerTheMusic() {
		start();
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		// Starting from 5, one volume up gives 6 and two volume downs give 4, so each key press
		// moves the music stream by one step.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}

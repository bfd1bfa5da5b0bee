/*
 * Hosts the game. onCreate restores level progress from preferences and adds the AnimatedView to
 * the layout. It also starts a timer that tells the ad service every 500 ms to show the bottom ad
 * and hide the top one. Location permission is then requested. Once it is granted, a background
 * thread reverse-geocodes the last network location into Geos and posts afterPermission to the UI
 * thread, which attaches the ads with that string; a denial attaches them at once with "null".
 * saveState writes progress back on destroy and exit, and sound and the view are rebuilt in
 * onResume and torn down in onPause.
 */
package drarezo.treasure.bird.rescue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.go.adservice.AdService;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	AnimatedView anim;

	GameThread gthread;

	public static Typeface levelCompletetext;

	/**
	 * Highest level reached, restored from the "currentLevel" preference; it stays 0 when nothing
	 * was saved.
	 */
	static int gameLevel;
	/**
	 * Stars per level, indexed by level number minus one; getState and saveState store entry i as
	 * a string under the preference key "i".
	 */
	static int[] starArray = new int[60];
	public static Paint clear = new Paint();
	public static AudioManager audio;

	RelativeLayout relativeLayout1;
	/**
	 * afterPermission replaces this with an instance that has the ad views attached, while the
	 * timer task reads it from its own thread on every tick.
	 */
	volatile AdService vado = new AdService();
	private boolean isgranted;
	private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
	private boolean isLocation;
	LocationManager locationManager;
	Location location;
	Geocoder geo;
	String locale;
	private boolean isIndia;
	List<Address> addresses;
	/**
	 * Stays "null" when permission is denied or the lookup fails, and is passed to the ad service
	 * as it is.
	 */
	private String Geos = "null";
	private Timer timer = null;
	/** Runs the location lookup off the UI thread, since the geocoder may wait on the network. */
	private final Runnable locationLookup = new Runnable() {
		public void run() {
			afterlocationpermission();
		}
	};

	private long delay = 500; // half second delay
	/**
	 * The task repeats every 500 ms until onDestroy cancels the timer.
	 */
	private long period = 500;
	boolean isNetworkLocationEnabled;
	LocationListener locationListenerNetwork = new LocationListener() {
		public void onLocationChanged(Location location) {
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first so that gameLevel and starArray hold saved progress before the view is built.
		getState();
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_main);
		anim = new AnimatedView(this, null);

		gthread = new GameThread();

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		clear.setAntiAlias(true);
		clear.setFilterBitmap(true);

		// Kept in a static so Points and other drawing code can share it; it must load before they
		// paint.
		levelCompletetext = Typeface.createFromAsset(this.getAssets(),
				"FORTE.TTF");
		relativeLayout1 = findViewById(R.id.relativeLayout1);
		relativeLayout1.addView(anim);
		try {
			// Any exception from the permission request is swallowed.
			checkpermission();
		} catch (Exception e) {

		}

		// keep the bottom ad shown and the top ad hidden
		timer = new Timer();
		if (timer != null) {
			timer.scheduleAtFixedRate(new TimerTask() {

				public void run() {
					vado.isBottomAdVisible(true);
					vado.isTopAdVisible(false);
				}
			}, delay, period);
		}

	}

	protected void onPause() {
		super.onPause();
		// Sound.cleanup nulls the pool, so onResume has to rebuild it before any sound plays
		// again.
		Sound.cleanup();
		anim.shutdown();
	}

	protected void onResume() {
		super.onResume();
		// The order matters: initSounds creates the pool and the map, and loadSounds then fills
		// the map.
		Sound.getInstance();
		Sound.initSounds(AnimatedView.ctx);
		Sound.loadSounds();
		anim.startup();
	}

	public void getState() {
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		// Values are stored as strings and parsed back with Integer.parseInt; keys that are
		// missing leave the defaults untouched.
		if (prefs.contains("currentLevel")) {
			gameLevel = Integer
					.parseInt(prefs.getString("currentLevel", null));

		}

		for (int i = 0; i < starArray.length; i++) {
			if (prefs.contains("" + i)) {
				starArray[i] = Integer.parseInt(prefs.getString("" + i, null));

			}
		}

	}

	public void saveState() {

		// If the saved level is ahead of the one just played, only the stored progress is
		// rewritten. Example: gameLevel 5 and levelno 3 write currentLevel 5 and keys 0 to 2 from
		// starArray. With gameLevel 3 and levelno 3 the else branch writes currentLevel 3 and key
		// 2 from Canvasplay.countStar.
		if (gameLevel > AnimatedView.levelno) {
			SharedPreferences prefs = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("currentLevel", String.valueOf(gameLevel));
			for (int i = 0; i <= AnimatedView.levelno - 1; i++) {
				editor.putString("" + i, String.valueOf(starArray[i]));

			}

			// commit writes synchronously, so the values are stored before the caller goes on.
			editor.commit();
		} else {
			SharedPreferences prefs = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("currentLevel",
					String.valueOf(AnimatedView.levelno));
			editor.putString("" + (AnimatedView.levelno - 1),
					String.valueOf(Canvasplay.countStar));
			editor.commit();
		}

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		saveState();
		if (anim != null) {

			anim.cleanUp();
		}
		anim = null;
		gthread = null;
		// Stops the ad-visibility task, whose timer thread would otherwise keep running.
		timer.cancel();

	}

	public void exit() {

		// Progress is saved before the process is ended.
		saveState();

		try {
			System.exit(0);
			this.finalize();
		} catch (Throwable e) {
		}

		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the innermost screen first. About, help and settings return to home touch,
		// home shows the exit page, and level select returns home. During play it sets
		// backbuttonpress unless the level has already ended. The first press is always consumed,
		// and repeats fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			if (HomePage.aboutpage) {
				HomePage.aboutpage = false;
				HomePage.hometouch = true;
			}

			else if (HomePage.helppage) {
				HomePage.helppage = false;
				HomePage.hometouch = true;
			}

			else if (AnimatedView.settingpage) {
				AnimatedView.settingpage = false;
				HomePage.hometouch = true;
			}

			else if (AnimatedView.ishomepage) {
				AnimatedView.isexitpage = true;
			}

			else if (AnimatedView.isPageLevel == true) {
				AnimatedView.isPageLevel = false;
				AnimatedView.ishomepage = true;
			} else if (AnimatedView.islevelCompleted == false
					&& AnimatedView.isLevelFailed == false) {
				AnimatedView.backbuttonpress = true;
			}

			return true;

		} else {
			// The volume keys adjust the music stream, which Sound plays on, and then still reach
			// the default handling.
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			}

			else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			}

			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * If fine location is already granted, this starts the location lookup on its own thread.
	 * Otherwise the answer arrives in onRequestPermissionsResult.
	 */
	private synchronized void checkpermission() {

		/* starts the code to ask for permission */

		int haslocationpermission = ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION);

		if (haslocationpermission != PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(
					this,
					new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
					REQUEST_CODE_ASK_PERMISSIONS);

		} else {
			// isLocation must be set before the thread starts, because afterlocationpermission
			// only does the lookup when it is true.
			isLocation = true;
			new Thread(locationLookup).start();
		}
	}

	private void afterPermission() {

		// A new ad service replaces the one the timer has been updating, and it gets the layout
		// and the Geos string.
		vado = new AdService();
		vado.addView(this, relativeLayout1, true, true, true,
				DefaultData.cid,
				Integer.parseInt(DefaultData.pid_game), true, Geos);

		vado.isTopAdVisible(false);
		vado.isBottomAdVisible(true);
		isgranted=true;

		
	}

	private void afterlocationpermission() {
		// When isLocation is false the lookup is skipped, and the ads are attached with whatever
		// Geos holds.
		if (isLocation) {
			try {
				locationManager = (LocationManager) getBaseContext()
						.getSystemService(Context.LOCATION_SERVICE);

				if (isNetworkLocationEnabled) {

					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 0, 0,
							locationListenerNetwork);
				}

				// Returning here also skips the runOnUiThread step below, so no ads are attached
				// on this path.
				if (ActivityCompat.checkSelfPermission(this,
						Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ActivityCompat
								.checkSelfPermission(
										this,
										Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					return;
				}
				// This is null when no network fix is cached; the NullPointerException that
				// follows lands in the outer catch, which resets Geos.
				location = locationManager
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

				geo = new Geocoder(getBaseContext());
				try {
					// Asks for a single address; an IOException leaves addresses unchanged, and
					// the check below handles that.
					addresses = geo.getFromLocation(location.getLatitude(),
							location.getLongitude(), 1);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (addresses != null && addresses.size() > 0) {
					Address address = addresses.get(0);
					locale = address.getCountryCode();

					String lat = location.getLatitude() + "";

					String lon = location.getLongitude() + "";
					String country = address.getCountryName();
					String state = address.getAdminArea();
					String city = address.getLocality();
					String zip = address.getPostalCode();
					// lat_lon_country_state_city_zip, handed to the ad service
					Geos = lat + "_" + lon + "_" + country + "_" + state + "_"
							+ city + "_" + zip;
				} else {

					Geos = "null";
				}
			} catch (Exception e) {

				// Even after a failure, control reaches the UI-thread step below with Geos set to
				// "null".
				isIndia = false;
				Geos = "null";

			}
		}
		// The ad view is attached on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				afterPermission();
			}
		});

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case REQUEST_CODE_ASK_PERMISSIONS:
			// An empty grantResults, as when the request is interrupted, counts as a denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				isLocation = true;
				new Thread(locationLookup).start();
			} else {
				// On denial the ads are attached straight away on the UI thread, where this
				// callback runs.
				Geos = "null";
				afterPermission();
				isLocation = false;

			}

			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}

}

/*
 * Shows a progress bar for about 7.5 seconds, then opens MainActivity and closes itself. A worker
 * thread advances the bar through a handler made on the UI thread, and a final posted step starts
 * the game unless isClosed was set. Back asks whether to exit; Yes sets isClosed and finishes, so
 * the loop stops and the game does not open.
 */
package drarezo.treasure.bird.rescue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class Splash extends Activity {

	private ProgressBar progressBar;
	private int progressStatus = 0;
	private Handler handler = new Handler();
	/**
	 * This is static, so its count carries over to a later Splash in the same process, which then
	 * reaches 150 sooner.
	 */
	private static int progress = 0;
	public volatile boolean isClosed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splash);



		isClosed = false;
		progressBar = findViewById(R.id.progressBar1);
		// The old drawable's bounds are copied onto the replacement so it keeps the bar's size.
		Rect pclip = progressBar.getProgressDrawable().getBounds();
		progressBar.setProgressDrawable(getResources().getDrawable(
				R.layout.progress));
		progressBar.getProgressDrawable().setBounds(pclip);
		thread();		
	}
	public void thread(){
		new Thread(new Runnable() {
			public void run() {
				

				// 150 steps of 50 ms take about 7.5 s. Choosing exit in the dialog also ends the
				// loop.
				while (progressStatus < 150 && !isClosed) {
					progressStatus = doSomeWork();

					// Update the progress bar
					handler.post(new Runnable() {
						public void run() {
							progressBar.setProgress(progressStatus);
							
						}

					});
				}

				// Posted after the loop, so it runs after every queued progress update.
				handler.post(new Runnable() {
					public void run() {

						if (!isClosed) {
							Intent myIntent = new Intent(Splash.this,
									MainActivity.class);
							startActivity(myIntent);
						}
						// close this activity
						progressBar.setVisibility(View.INVISIBLE);
						finish();
					
					}
				});
			}

			private int doSomeWork() {
				try {
					// ---simulate doing some work---
					Thread.sleep(50);
				} catch (InterruptedException e) {
				}
				return ++progress;
			}
		}).start();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setMessage("Do you want to Exit? ").setPositiveButton(
					"Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {

							isClosed = true;

							// This also ends the worker's loop; isClosed is volatile, so the
							// worker sees the change.
							progressStatus = 150;

							finish();
						}
					});

			alertbox.setNeutralButton("No",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {
							// DO Nothing here
						}
					});
			alertbox.show();
		} else {

			return super.onKeyDown(keyCode, event);
		}
		// Back is always consumed, so the splash closes only through the dialog or the timer.
		return true;
	}
}

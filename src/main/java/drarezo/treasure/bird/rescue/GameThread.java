package drarezo.treasure.bird.rescue;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop. While running it locks the holder's canvas, has the view draw one frame on it and
 * posts it. The holder is also the lock that AnimatedView.cleanUp takes between frames.
 */
public class GameThread extends Thread {

	private SurfaceHolder surfaceHolder;
	private AnimatedView view;
	private volatile boolean running = false;

	public GameThread() {
	}

	public GameThread(SurfaceHolder surfaceHolder, AnimatedView view) {
		this.surfaceHolder = surfaceHolder;
		this.view = view;
		AnimatedView.mSurfaceHolder = surfaceHolder;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			Canvas c = surfaceHolder.lockCanvas();
			if (c == null) {
				continue;
			}
			try {
				synchronized (surfaceHolder) {
					view.onDraw(c);
				}
			} finally {
				surfaceHolder.unlockCanvasAndPost(c);
			}
		}
	}
}

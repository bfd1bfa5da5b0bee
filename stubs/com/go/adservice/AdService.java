package com.go.adservice;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad SDK, which can't be had here. It keeps what the game hands it and shows no
 * ads; it touches no view, since the game calls it from a timer thread too.
 */
public class AdService {

	public RelativeLayout layout;
	public int cid, pid;
	public String geos;
	public boolean topAdVisible, bottomAdVisible;

	public void addView(Activity activity, RelativeLayout layout, boolean top, boolean bottom,
			boolean interstitial, int cid, int pid, boolean test, String geos) {
		this.layout = layout;
		this.cid = cid;
		this.pid = pid;
		this.geos = geos;
	}

	public void isTopAdVisible(boolean visible) {
		topAdVisible = visible;
	}

	public void isBottomAdVisible(boolean visible) {
		bottomAdVisible = visible;
	}

	public void isInterstitial() {
	}
}

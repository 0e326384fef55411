/*
 * Base activity that opens an analytics session when it becomes visible and ends that session when
 * it stops.
 */
package com.alpha.launcher.themeapp.flurry;

import android.app.Activity;

import com.alpha.launcher.Analytics;

public class BaseActivity extends Activity {

	private static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";

	@Override
	protected void onStart() {
		super.onStart();
		Analytics.startSession(this, FLURRY_KEY);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the startSession call in onStart.
		Analytics.endSession(this);
	}

}

/*
 * Reuses BackgroundActivity's picker, swapping in four clock faces and the key "clockpos".
 */
package com.norletra.clock;

public class ClockActivity extends BackgroundActivity {
	/**
	 * The constructor runs before onCreate, so the grid is built from these pictures and taps are
	 * saved under this key rather than "bgpos".
	 */
	public ClockActivity() {
		images = new Integer[] { R.drawable.clock1, R.drawable.clock2,
				R.drawable.clock3, R.drawable.clock4 };
		key = "clockpos";
	}
}

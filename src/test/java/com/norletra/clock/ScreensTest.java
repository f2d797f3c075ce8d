/*
 * Robolectric tests for the app's screens, checked through the intents each screen starts and the
 * state it leaves. The splash test waits in real time for the splash to hand over to
 * ButtonsActivity, and survives a recreate in between. The main screen test reads the intents its
 * two buttons send. The settings test finds SettingsActivity through the wallpaper service's
 * metadata. It then opens both pickers from the list and checks that the menu key shows a wait
 * dialog that closes along with the activity.
 */
package com.norletra.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Real time must pass for delays measured by the system clock; each 50 ms sleep is followed by
	 * running whatever reached the main looper. Returns early once the activity is finishing, or
	 * gives up after millis.
	 */
	static void waitFor(Activity a, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!a.isFinishing() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String next(Activity a) {
		// Each call removes the intent it returns, so a second call sees the following start; it
		// throws if nothing was started.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashOpensTheMainScreenAfterItsWait() throws Exception {
		long start = System.currentTimeMillis();
		ActivityController<Splashscreen> splash = Robolectric.buildActivity(Splashscreen.class).setup();
		assertNotNull(splash.get().findViewById(R.id.splash));
		assertFalse(splash.get().isFinishing());
		// turning the device builds the screen again: the main screen still opens once
		Splashscreen a = splash.recreate().get();
		waitFor(a, 10000);
		assertTrue(a.isFinishing());
		// The hand-over must not come before five seconds have passed since the splash was built.
		assertTrue(System.currentTimeMillis() - start >= 5000);
		assertEquals(ButtonsActivity.class.getName(), next(a));
		// Null proves the recreate did not start ButtonsActivity a second time.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void mainScreenSetsTheWallpaperAndOpensSettings() {
		ButtonsActivity a = Robolectric.setupActivity(ButtonsActivity.class);
		a.findViewById(R.id.set_wallpaper).performClick();
		Intent set = shadowOf(a).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
		assertEquals(new ComponentName(a, LiveWallpaper.class),
				set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		a.findViewById(R.id.settings).performClick();
		assertEquals(SettingsActivity.class.getName(), next(a));
	}

	@Test
	public void wallpaperPreviewOpensSettingsWhichOpenPickersAndCloseAfterTheAd() throws Exception {
		// Looks up this app's wallpaper service in the manifest; its metadata must name
		// SettingsActivity as the wallpaper's settings screen.
		Intent service = new Intent("android.service.wallpaper.WallpaperService").setPackage("com.norletra.clock");
		Context app = RuntimeEnvironment.getApplication();
		WallpaperInfo info = new WallpaperInfo(app, app.getPackageManager()
				.queryIntentServices(service, PackageManager.GET_META_DATA).get(0));
		assertEquals(SettingsActivity.class.getName(), info.getSettingsActivity());

		SettingsActivity a = Robolectric.setupActivity(SettingsActivity.class);
		assertNotNull(a.findViewById(R.id.ad_view));
		ListView list = a.getListView();
		// Row 0 opens the background picker and row 1 the clock picker, checked in that order
		// below.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals(BackgroundActivity.class.getName(), next(a));
		list.performItemClick(null, 1, 1);
		assertEquals(ClockActivity.class.getName(), next(a));

		// The menu key should show a wait dialog at once while the activity keeps running; within
		// six seconds the dialog must be gone and the activity finishing.
		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("please wait loading...", shadowOf(wait).getMessage());
		assertFalse(a.isFinishing());
		waitFor(a, 6000);
		assertFalse(wait.isShowing());
		assertTrue(a.isFinishing());
	}
}

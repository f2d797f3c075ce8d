/*
 * Robolectric tests that drive a LiveWallpaper engine into an in-memory screen and read its pixels
 * back. The pixels are checked against colours decoded from the drawables themselves. Each test
 * starts from startEngine, which creates the engine, sizes its surface and makes it visible.
 * nextFrame blacks the screen and advances the main looper so the engine can draw again. The
 * picker activities are tapped through their grids to show that a stored position reaches the
 * running engine on its next frame and survives a new engine.
 */
package com.norletra.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.GridView;
import com.android.internal.view.BaseSurfaceHolder;
import java.time.Duration;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {
	/**
	 * CX and CY are the screen centre, (160, 240); the clock is sampled around it.
	 */
	static final int W = 320, H = 480, CX = W / 2, CY = H / 2;
	/**
	 * ARGB_8888 lets getPixel return exact colours for comparison.
	 */
	final Bitmap screen = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
	LiveWallpaper.CubeEngine engine;

	// The system's surface, as a device gives it: a canvas over the screen's pixels.
	final SurfaceHolder holder = new BaseSurfaceHolder() {
		public boolean onAllowLockCanvas() { return true; }
		public void onUpdateSurface() {}
		public void onRelayoutContainer() {}
		public boolean isCreating() { return false; }
		public void setKeepScreenOn(boolean on) {}
		// A fresh canvas over the same bitmap each lock means every frame the engine draws lands
		// in screen, so posting has nothing left to do.
		public Canvas lockCanvas() { return new Canvas(screen); }
		public void unlockCanvasAndPost(Canvas canvas) {}
	};

	@Before
	public void startEngine() {
		// The engine must be an inner instance of a set-up service, and getSurfaceHolder is
		// overridden so it draws into holder rather than a real surface.
		LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		engine = service.new CubeEngine() {
			@Override
			public SurfaceHolder getSurfaceHolder() {
				return holder;
			}
		};
		// Create, size, then show, in the order a device calls them; the first frame is drawn
		// here.
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, W, H);
		engine.onVisibilityChanged(true);
	}

	/**
	 * Expected colours come from the pictures, so the test does not depend on their contents.
	 */
	static int colour(int drawable, int x, int y) {
		Context c = RuntimeEnvironment.getApplication();
		return BitmapFactory.decodeResource(c.getResources(), drawable).getPixel(x, y);
	}

	/**
	 * Degrees run clockwise from twelve o'clock and radius is in pixels from the centre: at(90,
	 * 75) reads (160+75, 240-0) = (235, 240).
	 */
	int at(double degrees, int radius) {
		double r = Math.toRadians(degrees);
		return screen.getPixel((int) (CX + radius * Math.sin(r)), (int) (CY - radius * Math.cos(r)));
	}

	/**
	 * Blacking out first means a pixel can only match if the engine really drew again during these
	 * 125 ms.
	 */
	void nextFrame() {
		screen.eraseColor(Color.BLACK);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(125));
	}

	@Test
	public void drawsBackgroundFaceAndHandsForNowWhileVisible() {
		int second = new Date().getSeconds();
		assertEquals(colour(R.drawable.bg1, 0, 0), screen.getPixel(2, 2));
		assertEquals(colour(R.drawable.bg1, 0, 0), screen.getPixel(W - 2, H - 2));
		assertEquals(colour(R.drawable.clock1, 80, 80), at(90, 75));
		int red = colour(R.drawable.hand3, 80, 40);
		// The frame was drawn in startEngine, before this reading, so the second may have ticked
		// over; each second is 6 degrees, e.g. second 15 checks 90 or 84.
		assertTrue(at(second * 6, 70) == red || at((second - 1) * 6, 70) == red);
		int hour = colour(R.drawable.hand1, 80, 60), minute = colour(R.drawable.hand2, 80, 30);
		boolean hourShown = false, minuteShown = false;
		// Hour and minute angles depend on the time, so a 150-pixel square around the centre is
		// scanned for any pixel of each hand's colour.
		for (int x = CX - 75; x < CX + 75; x++)
			for (int y = CY - 75; y < CY + 75; y++) {
				hourShown |= screen.getPixel(x, y) == hour;
				minuteShown |= screen.getPixel(x, y) == minute;
			}
		assertTrue(hourShown && minuteShown);

		nextFrame();
		assertEquals(colour(R.drawable.bg1, 0, 0), screen.getPixel(2, 2));
		engine.onVisibilityChanged(false);
		nextFrame();
		// Once hidden the engine must not draw, so the blacked-out pixel stays black.
		assertEquals(Color.BLACK, screen.getPixel(2, 2));
	}

	<T extends Activity> T tap(Class<T> picker, int position) {
		T activity = Robolectric.setupActivity(picker);
		GridView grid = activity.findViewById(R.id.grid);
		// A null view is enough; the click reaches onItemClick, which saves the position and
		// finishes.
		grid.performItemClick(null, position, position);
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void backgroundPickerChangesTheRunningWallpaper() {
		// Position 2 is the third picture, bg3.
		Activity a = tap(BackgroundActivity.class, 2);
		assertEquals(2, a.getSharedPreferences("venky", 0).getInt("bgpos", -1));
		nextFrame();
		assertEquals(colour(R.drawable.bg3, 0, 0), screen.getPixel(2, 2));
	}

	@Test
	public void settingsStayWhenAPickerChangesAndWhenTheEngineStarts() {
		// the "Enable" shape shows the background alone, with no clock
		RuntimeEnvironment.getApplication().getSharedPreferences(LiveWallpaper.SHARED_PREFS_NAME, 0).edit()
				.putString("cube2_shape", "Enable").commit();
		tap(BackgroundActivity.class, 2);
		nextFrame();
		assertEquals(colour(R.drawable.bg3, 0, 0), at(90, 75));
		// A new engine over the same screen must read the stored shape and background, not fall
		// back to defaults.
		startEngine();
		assertEquals(colour(R.drawable.bg3, 0, 0), at(90, 75));
	}

	@Test
	public void clockPickerChangesTheRunningWallpaper() {
		// Position 1 picks clock2; the background stays bg1 because the two pickers use separate
		// keys.
		Activity a = tap(ClockActivity.class, 1);
		assertEquals(1, a.getSharedPreferences("venky", 0).getInt("clockpos", -1));
		nextFrame();
		assertEquals(colour(R.drawable.clock2, 80, 80), at(90, 75));
		assertEquals(colour(R.drawable.bg1, 0, 0), screen.getPixel(2, 2));
		// a position past the four faces keeps the face already shown
		a.getSharedPreferences("venky", 0).edit().putInt("clockpos", 4).commit();
		nextFrame();
		assertEquals(colour(R.drawable.clock2, 80, 80), at(90, 75));
	}
}

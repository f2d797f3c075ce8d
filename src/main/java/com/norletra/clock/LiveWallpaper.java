/*
 * Runs an Android live wallpaper whose engine redraws the screen about eight times a second while
 * visible, by posting a Runnable to a Handler 125 ms after each frame. Each frame locks the
 * surface canvas and fills it with a color read from one preferences file. It then draws a
 * background bitmap chosen by an index in a second file, and in the default mode an analog clock
 * whose hand bitmaps are rotated about the screen center. A change in either file re-runs one
 * listener, which reloads the setting strings and bitmaps and re-reads a point-and-line model that
 * drawCube rotates and projects each frame. Drag positions from onTouchEvent are copied into x1/y1
 * on each draw.
 */
package com.norletra.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Date;
import java.util.Random;

public class LiveWallpaper extends WallpaperService {

	/**
	 * Name of the file holding the setting strings (color, shape, sound, name); the clock and
	 * background indices come from a second file opened in the engine.
	 */
	public static final String SHARED_PREFS_NAME = "cube2settings";

	@Override
	public void onCreate() {
		super.onCreate();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		// Each call builds a fresh engine, which registers its own preference listeners in its
		// constructor and removes them in onDestroy.
		return new CubeEngine();
	}

	class CubeEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		Bitmap ball;
		int ballW, ballH;
		boolean ballFingerMove;
		float acc;
		int angle;
		Bitmap bgr, bgrReverse;
		int bgrH, bgrW, bgrScroll, dBgrY;
		MediaPlayer player;
		boolean reverseBackroundFirst;
		private float mCenterX;
		private float mCenterY;
		int x, y;
		Bitmap[] mImg_ButterFly_1, mImg_ButterFly_2, mImg_ButterFly_3;
		/**
		 * Created with no arguments, so it posts to the looper of the thread that builds the
		 * engine; drawFrame both posts and cancels mDrawCube through it.
		 */
		private final Handler mHandler = new Handler();
		private final Runnable mDrawCube = new Runnable() {
			public void run() {
				drawFrame();
			}
		};
		private final Paint mPaint = new Paint();
		private float mOffset;
		private boolean mVisible;
		/**
		 * A value of -1 means no drag is in progress; drawWallpaper tests for values above 0, so a
		 * drag at x or y equal to 0 also counts as none.
		 */
		private float mTouchX = -1;
		private float mTouchY = -1;
		/**
		 * Base time for the rotation angles: xrot in drawCube grows by one radian per elapsed
		 * second.
		 */
		private long mStartTime;

		ThreeDPoint[] mOriginalPoints;
		ThreeDLine[] mLines;
		ThreeDPoint[] mRotatedPoints;

		@SuppressWarnings("unused")
		private SharedPreferences mPrefs;
		/**
		 * Indexed by the "bgpos" int from the second file; an index outside 0..7 throws inside the
		 * listener's try block, so the previous background is kept.
		 */
		public Integer[] imageIDs = { R.drawable.bg1, R.drawable.bg2,
				R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6,
				R.drawable.bg7, R.drawable.bg8 };

		/**
		 * Indexed by "clockpos" in the same way, with valid values 0..3.
		 */
		public Integer[] clockimageIDs = { R.drawable.clock1, R.drawable.clock2,
				R.drawable.clock3, R.drawable.clock4 };

		/**
		 * Stepped once per frame in drawCube; it starts at 0, wraps from 40 back to 1 and so
		 * cycles 1..39 after the first frame.
		 */
		int count = 0;

		int a = 0, adcount = 0;
		int ap = 0;
		int bp = 0;
		int mMaxX, mMaxY, anicounter = 0, resetCount = 0;
		public Waste1[] mPlayer = null;
		public Random mRand = new Random();
		public Context mContext = null;
		public Paint paint = null;
		public Random mRand1 = new Random();
		int mTime = 10;
		float hours;
		int minutes, seconds;
		Date dt = new Date();
		Matrix matrix = new Matrix();
		Matrix matrixc = new Matrix();
		Bitmap mImg_Second, mImg_Minute, mImg_Hour, mImg_Clock;
		String bg = "#FF0000", clocks = "hi", kiss = "lips12",
				ownkis = "no", ownkis1 = "no";
		String ownkis2 = "no", ownkis3 = "no", sound = "kiss",
				Dear = "Dear";
		Random rand = new Random();
		/**
		 * x1/y1 hold the last drag position, copied from mTouchX/mTouchY on each draw; x1 and y1
		 * start at 150.
		 */
		float x1 = 150, x2 = -150, x3 = -150, x4 = -150, x5 = -150, x6 = -150,
				x7 = -150, x8 = -150, x9 = -150, x10 = -150, x11 = -150,
				x12 = -150;
		int bp2 = 0;
		float y1 = 150, y2 = -150, y3 = -150, y4 = -150, y5 = -150, y6 = -150,
				y7 = -150, y8 = -150, y9 = -150, y10 = -150, y11 = -150,
				y12 = -150;
		/**
		 * move set to 0 makes drawWallpaper's clock branch rescale the background and reset its
		 * scroll fields once before setting it to 1.
		 */
		int sky = 0, move = 0;
		/**
		 * Decoded when the engine's fields are initialized, before the constructor body runs, so a
		 * background exists before any preference is read.
		 */
		Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg1);
		SharedPreferences sp;
		int ic1 = 0, ic2 = 0, ic3 = 0, ic4 = 0, ic5 = 0, ic6 = 0, ic7 = 0,
				ic8 = 0, ic9 = 0, ic10 = 0, ic11 = 0, ic12 = 0;
		int ic13 = 0, ic14 = 0, ic15 = 0, ic16 = 0, ic17 = 0, ic18 = 0,
				ic19 = 0, ic20 = 0, ic21 = 0, ic22 = 0, ic23 = 0, ic24 = 0,
				ic25 = 0, ic26 = 0, ic27 = 0, ic28 = 0, ic29 = 0, ic30 = 0;

		CubeEngine() {
			try {
				mImg_Second = BitmapFactory.decodeResource(getResources(),
						R.drawable.hand3);
				mImg_Minute = BitmapFactory.decodeResource(getResources(),
						R.drawable.hand2);
				mImg_Hour = BitmapFactory.decodeResource(getResources(),
						R.drawable.hand1);
				mImg_Clock = BitmapFactory.decodeResource(getResources(),
						R.drawable.clock1);

			} catch (Exception e) {
			}

			// Set up the shared paint used for drawing
			mPaint.setColor(Color.WHITE);
			mPaint.setAntiAlias(true);
			mPaint.setStrokeWidth(2);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
			mPaint.setStyle(Paint.Style.STROKE);
			mStartTime = SystemClock.elapsedRealtime();
			mPrefs = getSharedPreferences(SHARED_PREFS_NAME,
					MODE_PRIVATE);
			sp = getSharedPreferences("venky", MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			sp.registerOnSharedPreferenceChangeListener(this);
			// Run the listener once per preferences file with a null key so the fields start from
			// stored values. Each call reads the settings from mPrefs and the positions from sp,
			// whichever file it is given.
			onSharedPreferenceChanged(mPrefs, null);
			onSharedPreferenceChanged(sp, null);
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			// Both arguments are ignored: every call reads the settings from mPrefs and re-opens
			// the second file, so any change in either file refreshes all the fields.
			String shape = mPrefs.getString("cube2_shape", "lipsch1");
			String background = mPrefs.getString("set_background", "back31");
			String backclock = mPrefs.getString("set_clock", "clock31");
			sp = getSharedPreferences("venky", MODE_PRIVATE);
			String soundkiss = mPrefs.getString("set_sound", "Mute");
			String ownshape = mPrefs.getString("ownkiss", "cube");
			final String name = mPrefs.getString("name", "Darling");
			// The length test is on the current bg, not the new value, so an empty stored value is
			// copied once and no later value replaces it. With no stored value, bg becomes
			// "back31", which Color.parseColor rejects.
			if (bg.length() > 0) {
				bg = background;
			}
			clocks = backclock;
			if (sound.length() > 0) {
				sound = soundkiss;
			}
			if (shape.length() > 0) {
				kiss = shape;
			}
			if (ownshape.length() > 0) {
				ownkis = ownshape;
			}
			if (name.length() > 0) {
				Dear = name;
			}
			move = 0;
			// Clock face and hands are decoded again on every change; with no stored "clockpos"
			// the index 0 picks clock1.
			try {
				int clockvalue = sp.getInt("clockpos", 0);
				mImg_Clock = BitmapFactory.decodeResource(getResources(),
						clockimageIDs[clockvalue]);
				mImg_Minute = BitmapFactory.decodeResource(getResources(),
						R.drawable.hand2);
				mImg_Hour = BitmapFactory.decodeResource(getResources(),
						R.drawable.hand1);
				mImg_Second = BitmapFactory.decodeResource(getResources(),
						R.drawable.hand3);
			} catch (Exception e) {
			}
			try {
				int value = sp.getInt("bgpos", 0);
				backgroundImage = BitmapFactory
						.decodeResource(getResources(), imageIDs[value]);
				// x and y stay 0 until onSurfaceChanged, so the calls from the constructor throw
				// here and are caught, leaving the unscaled bitmap assigned on the line above.
				backgroundImage = Bitmap.createScaledBitmap(backgroundImage, x * 4 / 4, y * 4 / 4,
						true);
				if (bg.length() > 0) {
					bg.equals("random");
				}
			} catch (Exception e) {
			}
			// The model is re-read on every preference change, replacing the point and line arrays
			// that drawCube uses.
			readModel("cube");
		}

		/**
		 * Looks up string arrays named prefix+"points" and prefix+"lines"; each point entry holds
		 * three space-separated floats (e.g. "1 -1 0.5" gives x=1, y=-1, z=0.5) and each line
		 * entry holds two indices into the points. A missing array gives id 0, and getStringArray
		 * then throws.
		 */
		private void readModel(String prefix) {
			int pid = getResources().getIdentifier(prefix + "points", "array",
					getPackageName());
			int lid = getResources().getIdentifier(prefix + "lines", "array",
					getPackageName());

			String[] p = getResources().getStringArray(pid);
			int numpoints = p.length;
			mOriginalPoints = new ThreeDPoint[numpoints];
			// Allocated at the same length as mOriginalPoints so rotateAndProjectPoints can write
			// each result at the index of its source point.
			mRotatedPoints = new ThreeDPoint[numpoints];
			for (int i = 0; i < numpoints; i++) {
				mOriginalPoints[i] = new ThreeDPoint();
				mRotatedPoints[i] = new ThreeDPoint();
				String[] coord = p[i].split(" ");
				mOriginalPoints[i].x = Float.valueOf(coord[0]);
				mOriginalPoints[i].y = Float.valueOf(coord[1]);
				mOriginalPoints[i].z = Float.valueOf(coord[2]);
			}

			String[] l = getResources().getStringArray(lid);
			int numlines = l.length;
			mLines = new ThreeDLine[numlines];
			for (int i = 0; i < numlines; i++) {
				mLines[i] = new ThreeDLine();
				String[] idx = l[i].split(" ");
				mLines[i].startPoint = Integer.valueOf(idx[0]);
				mLines[i].endPoint = Integer.valueOf(idx[1]);
			}
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {

			super.onCreate(surfaceHolder);
			// Required for onTouchEvent to receive events.
			setTouchEventsEnabled(true);
			move = 0;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Cancels any pending frame before the listeners are removed, so no redraw runs on a
			// destroyed engine.
			mHandler.removeCallbacks(mDrawCube);
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
			sp.unregisterOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Showing draws at once, and drawFrame schedules the next frame; hiding cancels the
			// pending one, and since drawFrame only reposts while mVisible is true the loop stops.
			mVisible = visible;
			if (visible) {
				move = 0;
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDrawCube);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// Surface size feeds several readers: the center is used by drawCube's translate, x/y
			// by background scaling, and mMaxX/mMaxY by the clock position and gameLogic bounds;
			// move=0 forces a rescale to the new size.
			mCenterX = width / 2.0f;
			mCenterY = height / 2.0f;
			x = width;
			y = height;
			move = 0;
			mMaxX = x;
			mMaxY = y;

			drawFrame();
		}

		/**
		 * Post-concatenated steps move the bitmap's center to the origin, rotate it by rota
		 * degrees and move it to (x, y); the reset leaves the shared matrix clean for the next
		 * hand. The paint field stays null here, so default drawing is used.
		 */
		void rotateBitmap(Bitmap mImg, Canvas c, float x, float y, int rota) {
			matrixc.postTranslate(-mImg.getWidth() / 2, -mImg.getHeight() / 2);
			matrixc.postRotate(rota);
			matrixc.postTranslate(x, y);
			c.drawBitmap(mImg, matrixc, paint);
			matrixc.reset();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing mVisible stops drawFrame from rescheduling once the surface is gone.
			mVisible = false;
			mHandler.removeCallbacks(mDrawCube);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep,
				float yStep, int xPixels, int yPixels) {
			// The launcher's scroll fraction, 0..1; drawCube turns it into yrot = (0.5 - offset) *
			// 2, so offset 0 gives 1 rad and offset 1 gives -1 rad.
			mOffset = xOffset;
			drawFrame();
		}

		/*
		 * Store the position of the touch event while the finger moves
		 */
		@Override
		public void onTouchEvent(MotionEvent event) {
			// If we have an ACTION_MOVE, record the position; otherwise clear
			// it
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mTouchX = event.getX();
				mTouchY = event.getY();
			} else {
				mTouchX = -1;
				mTouchY = -1;
			}
			// Down, up and every other action clear the stored position, so only a moving finger
			// updates it.
			super.onTouchEvent(event);
		}

		/*
		 * Draw one frame of the animation. This method gets called repeatedly
		 * by posting a delayed Runnable. It draws the background and the
		 * clock.
		 */

		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			final Rect frame = holder.getSurfaceFrame();
			final int width = frame.width();
			final int height = frame.height();
			Canvas c = null;

			try {
				// lockCanvas can return null while the surface is not ready; the frame is then
				// skipped, but the redraw is still rescheduled below. The finally block unlocks
				// even if drawing throws.
				c = holder.lockCanvas();
				if (c != null) {
					// drawCube already calls drawWallpaper through drawLines on a translated
					// canvas; the second call here starts with a full color fill, so what is shown
					// is its untranslated output.
					drawCube(c);
					drawWallpaper(c);
				}
			} finally {
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}

			// Reschedule the next redraw
			mHandler.removeCallbacks(mDrawCube);
			// removeCallbacks first keeps only one pending frame, even when drawFrame is also
			// called from offset, visibility or size changes; 125 ms gives about 8 frames a
			// second.
			if (mVisible) {
				mHandler.postDelayed(mDrawCube, 125);
			}
		}

		void drawCube(Canvas c) {
			c.save();
			c.translate(mCenterX, mCenterY);
			c.drawColor(Color.BLACK);
			long now = SystemClock.elapsedRealtime();
			// Example: 3 s after start, xrot = 3 rad; yrot comes from the wallpaper scroll offset.
			float xrot = (now - mStartTime) / 1000f;
			float yrot = (.5f - mOffset) * 2.0f;

			float f = (now - mStartTime) / 2000f;
			float f1 = (.5f - mOffset) * 1.0f;
			drawLines(c);
			rotateAndProjectPoints(xrot, yrot);
			// Frame counters: count cycles 1..39, a and bp cycle 0..2, adcount 1..8 and ap 1..10;
			// drawWallpaper picks its background slots from count.
			count++;

			if (count == 40) {
				count = 1;
			}

			a++;

			if (a == 3) {
				a = 0;
			}
			bp++;

			if (bp == 3) {
				bp = 0;
			}

			adcount++;
			if (adcount == 9) {
				adcount = 1;
			}

			ap++;
			if (ap == 11) {
				ap = 1;
			}
			c.restore();
		}

		/**
		 * Rotates each model point about the X axis by xrot, then about the Y axis by yrot, and
		 * applies a perspective divide by (4 - z/400). With both angles 0, the point (100, 0, 0)
		 * projects to screenX 25; at z=400 the divisor is 3, and it reaches 0 at z=1600.
		 */
		void rotateAndProjectPoints(float xrot, float yrot) {
			 
			int n = mOriginalPoints.length;
			for (int i = 0; i < n; i++) {
				ThreeDPoint p = mOriginalPoints[i];
				float x = p.x;
				float y = p.y;
				float z = p.z;

				// First the rotation around the X-axis:
				float newy = (float) (y * Math.cos(xrot) + z * Math.sin(xrot));
				float newz = (float) (z * Math.cos(xrot) - y * Math.sin(xrot));
				y = newy;
				z = newz;

				// Then the rotation around the Y-axis:
				float newx = (float) (x * Math.cos(yrot) + z * Math.sin(yrot));
				newz = (float) (z * Math.cos(yrot) - x * Math.sin(yrot));
				x = newx;
				z = newz;

				// And finally project the new x,y coordinates for drawing on
				// the 2d screen.
				float screenX = x / (4 - z / 400);
				float screenY = y / (4 - z / 400);
				mRotatedPoints[i].x = screenX;
				mRotatedPoints[i].y = screenY;
				// The projected points are flat, so z is cleared.
				mRotatedPoints[i].z = 0;

			}

		}

		/**
		 * Moves each entry by its vx/vy and calls Update, then counts visible entries. When fewer
		 * than 3 are visible, every 10th such call re-sets only the first hidden entry, because of
		 * the break. mPlayer must be non-null before this runs.
		 */
		void gameLogic() {
			anicounter++;
			for (int i = 0; i < this.mPlayer.length; i++) {
				this.mPlayer[i].x += this.mPlayer[i].vx;
				this.mPlayer[i].y += this.mPlayer[i].vy;
				this.mPlayer[i].Update();
			}
			int totalfly = 0;
			for (int i = 0; i < this.mPlayer.length; i++)
				if (true == this.mPlayer[i].isVisible)
					totalfly++;
			if (totalfly < 3) {
				resetCount++;
				if (resetCount % 10 == 0) {
					resetCount = 0;
					for (int i = 0; i < this.mPlayer.length; i++) {
						if (false == this.mPlayer[i].isVisible) {
							// nextInt(1) always returns 0, so the first argument is either 1 or
							// mMaxX-1; the second is 35..39 or 35..mMaxY-1, which needs mMaxY
							// above 35. The third is -1 or -2 when the entry's x is below 50, else
							// 1 or 2, and the fourth is 0 or ±1 by the sign of y.
							this.mPlayer[i].set(this.mRand.nextBoolean() ? this.mRand
									.nextInt(1) + 1
									: this.mRand.nextInt(mMaxX - (mMaxX - 1))
											+ (mMaxX - 1),
									this.mRand.nextBoolean() ? this.mRand
											.nextInt(5) + 35 : this.mRand
											.nextInt(mMaxY - 35) + 35,
									mPlayer[i].x < 50 ? -Math
											.abs(this.mRand.nextInt(2) + 1)
											: Math.abs(this.mRand.nextInt(2) + 1),
									mPlayer[i].y > 0 ? -Math
											.abs(this.mRand.nextInt(2) + 0)
											: Math.abs(this.mRand.nextInt(2) + 0),
									true);

							// img_No is 0..2. For 0 and 2 the entry is set again: x is mMaxX or 0,
							// and y is in the lower half, e.g. mMaxY=1920 gives nextInt(960)+960,
							// so 960..1919, with a fourth argument of -1.
							mPlayer[i].img_No = Math.abs(this.mRand.nextInt()
									% (3));
							if (mPlayer[i].img_No == 0) {
								this.mPlayer[i]
										.set(mMaxX,
												Math.abs(this.mRand
														.nextInt(mMaxY
																- (mMaxY - (mMaxY / 2)))
														+ (mMaxY - (mMaxY / 2))),
												-Math.abs(this.mRand
														.nextInt(2) + 1),
												-Math.abs(this.mRand
														.nextInt(1) + 1), true);
							}
							if (mPlayer[i].img_No == 2) {
								this.mPlayer[i]
										.set(0,
												Math.abs(this.mRand
														.nextInt(mMaxY
																- (mMaxY - (mMaxY / 2)))
														+ (mMaxY - (mMaxY / 2))),
												Math.abs(this.mRand
														.nextInt(2) + 1),
												-Math.abs(this.mRand
														.nextInt(1) + 1), true);
							}
							break;
						}
					}
				}
			}
			// Hide visible items that left the screen, stopping at the first
			// hidden one
			for (int i = 0; i < this.mPlayer.length
					&& this.mPlayer[i].isVisible; i++) {

				// An entry is hidden once it passes 20 px beyond the left or top edge or 10 px
				// beyond the right or bottom edge.
				if ((this.mPlayer[i].x < -20) // check for left side outofbound
				|| (this.mPlayer[i].x > (mMaxX + 10))) // check for right side
														// outofbound
					this.mPlayer[i].isVisible = false;

				if ((this.mPlayer[i].y < -20) // check for top side outofbound
				|| (this.mPlayer[i].y > (mMaxY + 10))) // check for bottom side
														// outofbound
					this.mPlayer[i].isVisible = false;

			}
		}

		
		/**
		 * Fills the canvas with bg once per model line; every fill uses the same color, and a bad
		 * color string is swallowed. It then draws the wallpaper.
		 */
		void drawLines(Canvas c) {
			int n = mLines.length;

			for (int i = 0; i < n; i++) {
				try {
					if (bg.length() > 0) {
						c.drawColor(Color.parseColor(bg));
					}
				} catch (Exception e) {
				}

			}
			drawWallpaper(c);
		}

		void drawWallpaper(Canvas c) {

			if (mTouchX > 0 && mTouchY > 0) {
				x1 = mTouchX;
				y1 = mTouchY;
			}

			if (adcount == 1) {

			}
			try {

				if (bg.length() > 0) {

					c.drawColor(Color.parseColor(bg));

				}
			} catch (Exception e) {
				// Fallback fill used when bg is not a parsable color, e.g. the default "back31".
				c.drawColor(Color.parseColor("#FDD017"));
			}

			// With shape "Enable" the scaled background is centered for counts 1..30, and counts
			// 31..39 show only the color fill; the default "lipsch1" takes the clock branch.
			if (kiss.equals("Enable")) {

				if ((count == 1) || (count == 2) || (count == 3) || (count == 4)
						|| (count == 5) || (count == 6) || (count == 7)
						|| (count == 9) || (count == 8) || (count == 10)) {
					// The bitmap is rescaled on every such frame; once it matches the surface, d -
					// a and e - b are 0 and it is drawn at (0, 0).
					backgroundImage = Bitmap.createScaledBitmap(backgroundImage, x * 4 / 4,
							y * 4 / 4, true);
					int b = backgroundImage.getHeight() / 2;
					int a = backgroundImage.getWidth() / 2;
					int d = x / 2;
					int e = y / 2;

					c.drawBitmap(backgroundImage, d - a, e - b, mPaint);

				}
				if ((count == 11) || (count == 12) || (count == 13)
						|| (count == 14) || (count == 15) || (count == 16)
						|| (count == 17) || (count == 19) || (count == 18)
						|| (count == 20)) {

					backgroundImage = Bitmap.createScaledBitmap(backgroundImage, x * 4 / 4,
							y * 4 / 4, true);
					int b = backgroundImage.getHeight() / 2;
					int a = backgroundImage.getWidth() / 2;
					int d = x / 2;
					int e = y / 2;

					c.drawBitmap(backgroundImage, d - a, e - b, mPaint);

				}

				if ((count == 21) || (count == 22) || (count == 23)
						|| (count == 24) || (count == 25) || (count == 26)
						|| (count == 27) || (count == 29) || (count == 28)
						|| (count == 30)) {
					backgroundImage = Bitmap.createScaledBitmap(backgroundImage, x * 4 / 4,
							y * 4 / 4, true);
					int b = backgroundImage.getHeight() / 2;
					int a = backgroundImage.getWidth() / 2;
					int d = x / 2;
					int e = y / 2;

					c.drawBitmap(backgroundImage, d - a, e - b, mPaint);

				}

			} else {

				// Runs once after each reset of move, rescaling the background to the surface size
				// before the clock is drawn.
				if (move == 0) {

					acc = 0.2f;

					angle = 0;

					bgrScroll = 0;

					dBgrY = 1;

					backgroundImage = Bitmap.createScaledBitmap(backgroundImage, x * 4 / 4,
							y * 4 / 4, true);

					move = 1;

				}
				int b = backgroundImage.getHeight() / 2;
				int a = backgroundImage.getWidth() / 2;
				int d = x / 2;
				int e = y / 2;

				// The bitmap is centered by subtracting half its size from half the surface size.
				c.drawBitmap(backgroundImage, d - a, e - b, mPaint);
				if (mTouchX > 0 && mTouchY > 0) {
					x1 = mTouchX;
					y1 = mTouchY;
				}

				dt = new Date();
				// getHours returns 0..23 in local time; 15 gives 450 degrees for the hour hand,
				// equal to 90 on the dial.
				float hours = dt.getHours();
				int minutes = dt.getMinutes();
				int seconds = dt.getSeconds();

				c.drawBitmap(mImg_Clock, (mMaxX * (1) / 2)
						- (mImg_Clock.getWidth() / 2), (mMaxY / 2)
						- (mImg_Clock.getHeight() / 2), mPaint);
				rotateBitmap(mImg_Hour, c, mMaxX * (1) / 2, mMaxY / 2,
						((int) ((hours) * 30) + (minutes / 2)));
				rotateBitmap(mImg_Minute, c, mMaxX * (1) / 2, mMaxY / 2,
						minutes * 6);
				rotateBitmap(mImg_Second, c, mMaxX * (1) / 2, mMaxY / 2,
						seconds * 6);

				try {

					if (mTouchX > 0 && mTouchY > 0) {
						x1 = mTouchX;
						y1 = mTouchY;
					}

					if (mTouchX > 0 && mTouchY > 0) {
						if (sound.equals("kiss1")) {

						} else {

						}
					}

				} catch (Exception e1) {
				}

			}
		}

	}

	static class ThreeDPoint {
		float x;
		float y;
		float z;
	}

	static class ThreeDLine {
		int startPoint;
		int endPoint;
	}

}

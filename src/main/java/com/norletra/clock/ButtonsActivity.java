/*
 * Main screen with two buttons: one asks the system to preview and set LiveWallpaper, the other
 * opens SettingsActivity. Both views are looked up after setContentView, because findViewById only
 * finds views in the layout already set.
 */
package com.norletra.clock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class ButtonsActivity extends Activity {
	Button setWallpaper, settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buttons);
		setWallpaper = findViewById(R.id.set_wallpaper);
		settings = findViewById(R.id.settings);

		setWallpaper.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// This action with the component extra opens the system's preview of this app's
				// LiveWallpaper directly, rather than the general wallpaper list.
				Intent i = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(ButtonsActivity.this, LiveWallpaper.class));
				startActivity(i);
			}
		});

		settings.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(ButtonsActivity.this, SettingsActivity.class));
			}
		});
	}
}

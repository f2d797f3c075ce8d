package com.norletra.clock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

// Shows pictures in the order of LiveWallpaper's arrays; a tap stores its position under key in
// "venky", where the wallpaper engine reads it. ClockActivity reuses it with its own pictures and key.
public class BackgroundActivity extends Activity implements OnItemClickListener {
	Integer[] images = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5, R.drawable.bg6, R.drawable.bg7,
			R.drawable.bg8 };
	String key = "bgpos";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picker);
		GridView grid = findViewById(R.id.grid);
		grid.setAdapter(new ArrayAdapter<Integer>(this, 0, images) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView img = new ImageView(BackgroundActivity.this);
				img.setLayoutParams(new GridView.LayoutParams(
						GridView.LayoutParams.MATCH_PARENT, 240));
				img.setImageResource(images[position]);
				return img;
			}
		});
		grid.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		getSharedPreferences("venky", MODE_PRIVATE).edit().putInt(key, position)
				.commit();
		finish();
	}
}

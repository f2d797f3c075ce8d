package com.norletra.clock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class Splashscreen extends Activity {
	ImageView img;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		Thread splash = new Thread() {
			public void run() {
				try {

					img=(ImageView)findViewById(R.id.splash);
                                      
					sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				
				Intent i = new Intent(getBaseContext(), ButtonsActivity.class);
				startActivity(i);
				finish();
			}
	
		};
		splash.start();
	}


}

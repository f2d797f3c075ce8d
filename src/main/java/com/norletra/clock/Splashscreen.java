/*
 * Shows the splash layout for five seconds on a background thread, then opens ButtonsActivity and
 * finishes itself so that going back does not return here. onDestroy interrupts that thread, which
 * breaks the sleep and returns before any next screen is started.
 */
package com.norletra.clock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class Splashscreen extends Activity {
	ImageView img;
	Thread splash;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		splash = new Thread() {
			public void run() {
				try {

					img=findViewById(R.id.splash);
                                      
					sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					// the screen was left or rebuilt, so its own wait opens nothing
					return;
				}

				
				Intent i = new Intent(getBaseContext(), ButtonsActivity.class);
				startActivity(i);
				finish();
			}
	
		};
		splash.start();
	}

	@Override
	protected void onDestroy() {
		splash.interrupt();
		super.onDestroy();
	}


}

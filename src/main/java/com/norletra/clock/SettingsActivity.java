/*
 * Shows a preference screen built from the prefs XML inside the settings layout, with a banner ad
 * and an interstitial ad. onCreate loads both ads and makes two preferences open
 * BackgroundActivity and ClockActivity. A key press puts up a progress dialog and waits three
 * seconds on a worker thread. Back on the UI thread it then shows the interstitial if it has
 * loaded, or else finishes the activity. Closing the interstitial requests a new one and also
 * finishes. The lifecycle methods pause, resume and destroy the banner together with the activity.
 */
package com.norletra.clock;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("deprecation")
public class SettingsActivity extends PreferenceActivity implements OnPreferenceClickListener {
	
	LinearLayout lout;
	private InterstitialAd mInterstitial;
	private AdView adView;
	AdRequest adRequest;
	ProgressDialog pDialog;
	SharedPreferences sp;
	String ListPreference;
	final Context context=this;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.prefs);
		
		setContentView(R.layout.settings);
		
		
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getString(R.string.app_AD_intrestialid));

		// banner ad setup
		adView = this.findViewById(R.id.ad_view);

		// Create an ad request.
		String device_id9="B3EEABB8EE11C2BE770B684D95219ECB";
		String device_id="5454AD1A74621262CCBA7A54D71E0406";
		String device_id1="";
		String device_id2="";
		adRequest = new AdRequest.Builder()
		.addTestDevice(device_id9)
		.addTestDevice(device_id)
		.addTestDevice(device_id1)
		.addTestDevice(device_id2)   
		.build();
		// Start loading the ad.
		adView.loadAd(adRequest);

		// Replaces the instance made above with one that carries the close listener; loadIntAdd
		// below loads whatever mInterstitial holds at that moment, so it must run after this line.
		mInterstitial = newInterstitialAd();
		
		
		loadIntAdd();
	 	
		Preference marketPref = findPreference("marketpref");

		marketPref.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, BackgroundActivity.class);
				startActivity(i);
				// Returning false reports the click as not consumed by this listener.
				return false;
			}
		});
   
		Preference marketPref1 = findPreference("marketpref1");

		marketPref1.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(SettingsActivity.this, ClockActivity.class);
				startActivity(i);
				return false;
			}
		});
		
	}
  
	/*************************** ads*********************************************/

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		} 
		
		super.onDestroy();
	}
	
	//ads
		private InterstitialAd newInterstitialAd() {
		    InterstitialAd interstitialAd = new InterstitialAd(this);
		    interstitialAd.setAdUnitId(getString(R.string.app_AD_intrestialid));
		    interstitialAd.setAdListener(new AdListener() {
		      @Override
		      public void onAdLoaded() {}

		      @Override
		      public void onAdFailedToLoad(int errorCode) {}

		      // Requests the next ad before finishing, so closing the ad always ends this screen.
		      @Override
		      public void onAdClosed() {
		    	loadIntAdd();
		    	finish();
		      }
		    });
		    return interstitialAd;
		  }
		
		private void showIntAdd() {
			// isLoaded stays false until a load completes and after a failed load, so in those
			// cases the screen closes without showing an ad.
			if (mInterstitial != null && mInterstitial.isLoaded()) {
				mInterstitial.show();
				    } 
			else {
				finish();
			}
				  
			 
			  }

		private void loadIntAdd() {
			String device_id9="5454AD1A74621262CCBA7A54D71E0406";
			
			 AdRequest adRequest = new AdRequest.Builder()
	 		 		.addTestDevice(device_id9)
	 		 		.build();
			mInterstitial.loadAd(adRequest);
			
			}
		
		// any key shows a short wait dialog, then the interstitial (or finishes)
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The last argument makes the dialog non-cancelable, so the user cannot dismiss it
			// during the three-second wait; only the posted runnable cancels it.
			pDialog = ProgressDialog.show(context, "", "please wait loading...",
					false, false);
			Thread d = new Thread(new Runnable() {
				@Override
				public void run() {
					try {

						Thread.sleep(3000);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The dialog and the ad are UI objects, so the worker thread hands the rest of
					// the work back to the main thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (pDialog != null) {
								pDialog.cancel();
							}
							showIntAdd();

						}
					});
				}
			});

			d.start();
			// The key's default handling runs at once, without waiting for the timer.
			return super.onKeyDown(keyCode, event);
		}


		@Override
		public boolean onPreferenceClick(Preference preference) {
			return false;
		}


}

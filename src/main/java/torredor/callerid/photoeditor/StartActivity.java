/*
 * Home screen: it resets the crop flags in the app object, wires the six buttons to their
 * listeners, starts MyCallService and loads a banner ad. A back press, when a network is
 * connected, uses two stored preferences, isFirstt and the CallidRate counter, to choose between
 * quitting and showing a rate dialog.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {
        
	AdView adView;
	/**
	 * Name of the shared preferences file, also read by FirstContactDismissListener.
	 */
	public static String prefsName = "torredor.callerid.photoeditor";
			
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Connected means an active network exists and reports isConnected; no active network
		// counts as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	public void showRateDialog(){
		// The dialog can be closed with back, and its ok and no buttons get RateAppClickListener
		// and LaterClickListener.
		final Dialog dialog = new Dialog(StartActivity.this, R.style.FullHeightDialog);
		dialog.setContentView(R.layout.sharesave);
		dialog.setTitle("");
		dialog.setCancelable(true);

		View close = dialog.findViewById(R.id.ok);
		close.setOnClickListener(new RateAppClickListener(this));
		
		View no = dialog.findViewById(R.id.no);
		no.setOnClickListener(new LaterClickListener(this));

		dialog.show();
	}
	
	@Override
	public void onBackPressed() {
		
		// When offline, back simply finishes, so the rate dialog is never shown without a network.
		if (isNetworkAvailable()) {
			
		SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// CallidRate starts at 1 when unset and is increased on each back press that finishes
		// while isFirstt is true.
		int newInt = prefs.getInt("CallidRate", 1);
		
		Boolean isFirstt = prefs.getBoolean("isFirstt", false);
		// isFirstt defaults to false, so until true is stored every back press shows the rate
		// dialog and the activity stays open.
		if(isFirstt){
			
			// after enough exits the rate dialog is shown again
			if(newInt > 40){
				
				showRateDialog();
				
			} else {
				
				newInt = newInt + 1;				
				SharedPreferences.Editor e = prefs.edit();
				e.putInt("CallidRate", newInt);
				e.commit();
				
				finish();
							
				
			}			
			
		} else {
			
			showRateDialog();
		}
				
		} else {
			finish();
			
		}		
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start);
		
		AppCstVar app = ((AppCstVar) getApplicationContext());
		
		// Both flags are reset each time this screen is created; ContactOptionsClickListener reads
		// crop mode to decide whether to show an interstitial.
		app.setCropMode(false);
		app.setCropDone(false);

		findViewById(R.id.btn_settings).setOnClickListener(new OpenSettingsClickListener(this));
		
		findViewById(R.id.btn_edit_contact).setOnClickListener(new OpenContactsClickListener(this));
		
		findViewById(R.id.btn_themes).setOnClickListener(new OpenWallpaperClickListener(this));

		findViewById(R.id.btn_app1).setOnClickListener(new App1ClickListener(this));
		
		findViewById(R.id.btn_app2).setOnClickListener(new App2ClickListener(this));
		
		findViewById(R.id.btn_app3).setOnClickListener(new App3ClickListener(this));
		
		// The service is started again each time this screen is created.
		Intent serviceIntent = new Intent(getApplicationContext(), MyCallService.class);
		startService(serviceIntent);
		
		adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    adView.setAdListener(new StartAdListener(this));
	}
	
	@Override
	public void onDestroy() { 
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
    public void onPause(){
        adView.pause();
        super.onPause();
    }
	
	@Override
    public void onResume(){
        super.onResume();
        adView.resume();
        	        
    }
	

}

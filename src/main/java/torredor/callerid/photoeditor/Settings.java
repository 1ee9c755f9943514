/*
 * Preference screen that loads the preference XML, shows a banner ad and prepares an interstitial.
 * It wires preferences to their listeners: rate, share, two color pickers, three on/off checkboxes
 * and a more-apps entry. Each checkbox is set from PrefUtils before its listener is attached, so
 * the screen shows the stored state. The banner is paused, resumed and destroyed along with the
 * activity.
 */
package torredor.callerid.photoeditor;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Settings extends PreferenceActivity {

	/**
	 * Interstitial loaded once in onCreate; loadAd can be called again to request a fresh ad.
	 */
	InterstitialAd interstitialAd;
	int index = 0;
	public static Integer counter = 0;
	protected boolean enabled = true;
	public static int offset = 0;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.settings);
		
		addPreferencesFromResource(R.xml.preference);
		
		adView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    interstitialAd = new InterstitialAd(this);
    	// The ad unit id has to be set before loadAd sends the first request.
    	interstitialAd.setAdUnitId(getString(R.string.inertitial_ad_unit_id));
	    loadAd();
	    interstitialAd.setAdListener(new SettingsAdListener(this));

		// Each key must exist in the preference XML, or the listener call that follows throws on
		// null.
		Preference rate = findPreference("rate");
		rate.setOnPreferenceClickListener(new RateClickListener(this));

		Preference share = findPreference("share");
		share.setOnPreferenceClickListener(new ShareClickListener(this));

		Preference nameColor = findPreference("namecolor");
		nameColor.setOnPreferenceClickListener(new NameColorPickerListener(this));

		Preference numberColor = findPreference("numbercolor");
		numberColor .setOnPreferenceClickListener(new NumberColorPickerListener(this));

		CheckBoxPreference incomingCheck = (CheckBoxPreference) findPreference("incoming_enable");
		// Checked state is taken from PrefUtils.isIncomingEnabled, overriding whatever the XML
		// would set; the outgoing and missed boxes below follow the same pattern.
		if (PrefUtils.isIncomingEnabled(this)) {
			incomingCheck.setChecked(true);
		} else {
			incomingCheck.setChecked(false);
		}
		incomingCheck.setOnPreferenceClickListener(new IncomingCheckListener(this, incomingCheck));

		CheckBoxPreference outgoingCheck = (CheckBoxPreference) findPreference("outgoing_enable");
		if (PrefUtils.isOutgoingEnabled(this)) {
			outgoingCheck.setChecked(true);
		} else {
			outgoingCheck.setChecked(false);
		}
		outgoingCheck.setOnPreferenceClickListener(new OutgoingCheckListener(this, outgoingCheck));

		CheckBoxPreference missedCheck = (CheckBoxPreference) findPreference("missed_enable");
		if (PrefUtils.isMissedEnabled(this)) {
			missedCheck.setChecked(true);
		} else {
			missedCheck.setChecked(false);
		}
		missedCheck.setOnPreferenceClickListener(new MissedCheckListener(this, missedCheck));
		
		Preference moreFree = findPreference("morefree");
		moreFree.setOnPreferenceClickListener(new ShowAdPrefListener(this));
					
	}
	
	/**
	 * Builds a default AdRequest and loads it into the interstitial; it relies on interstitialAd
	 * already being created with its unit id.
	 */
	final void loadAd(){
    	AdRequest adRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The banner is destroyed together with the activity.
		adView.destroy();    
	}
	
	@Override
    public void onPause(){
		super.onPause();
        adView.pause();
        
    }
	
	@Override
    protected void onResume(){
        adView.resume();
        super.onResume();

    }

}

package torredor.callerid.photoeditor;

import android.content.Intent;
import android.view.View;

class AdClickListener implements View.OnClickListener {
		final MissedCallActivity activity;
		
		AdClickListener(MissedCallActivity activty) {
			activity = activty;
		}

		@Override
		public void onClick (View view) {
			// If an ad is loaded it is shown; otherwise StartActivity opens directly.
			if(activity.interstitialAd.isLoaded())activity.interstitialAd.show();
			else{
				Intent intent =new Intent(activity, StartActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}

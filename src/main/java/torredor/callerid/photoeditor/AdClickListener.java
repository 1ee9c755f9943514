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
			// If a() is true, b() is called; otherwise StartActivity opens directly.
			if(activity.interstitialAd.a())activity.interstitialAd.b();
			else{
				Intent intent =new Intent(activity, StartActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}

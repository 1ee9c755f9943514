/*
 * When the interstitial ad is dismissed, this opens StartActivity and finishes the missed-call
 * screen, so closing the ad leads onward.
 */
package torredor.callerid.photoeditor;

import android.content.Intent;

class AdCloseListener extends com.google.android.gms.ads.AdListener {
		final MissedCallActivity activity;
		
		AdCloseListener(MissedCallActivity activty) {
			activity = activty;
		}

		@Override
		public void onAdClosed() {
			Intent intent =new Intent(activity, StartActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}

/*
 * Click handler that dials the stored number directly with ACTION_CALL and then closes the
 * missed-call screen.
 */
package torredor.callerid.photoeditor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClickListener implements View.OnClickListener {
		private final String phoneNumber;
		final MissedCallActivity activity;
		
		CallClickListener(MissedCallActivity activty,String num) {
			activity = activty;
			phoneNumber = num;
		}

		@Override
		public void onClick (View view) {
			// finish runs only after startActivity succeeds, so a failure such as a null number
			// leaves the activity open and only prints the trace.
			try {
				String mobileNum = "tel:" + phoneNumber.trim();
				Intent callIntent1 = new Intent(Intent.ACTION_CALL,
				Uri.parse(mobileNum));
				activity.startActivity(callIntent1);
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/*
 * Runs after a missed call. It waits about 400 ms, then, if the missed-call screen is enabled,
 * looks up the caller's name and starts MissedCallActivity with the name, number and
 * receiver.contactId as extras. The launch intent is stored on the receiver.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class MissedCallThread extends Thread {
		private int delayMillis = 400;
		private final String phoneNumber;
		private final Context context;
		final MissCustomeLaunchReceiver receiver;
		
		MissedCallThread(MissCustomeLaunchReceiver receiver,Context c,String pn){
			this.receiver = receiver;
			context = c;
			phoneNumber = pn;
		}
		@Override
		public void run(){
			super.run();
			try{
				// Delay execution for delayMillis milliseconds
				int sleep = 0;
				// Four sleeps of 100 ms; an interrupt ends the wait early, but the launch check
				// below still runs.
				while (sleep < delayMillis) {
					sleep(100);
					sleep += 100;
				}
			}
			catch (Exception e) {
				Toast.makeText(context,"Error Occured Because:"+e.getMessage(),Toast.LENGTH_SHORT).show();
			}
			if(PrefUtils.isMissedEnabled(receiver.context)){
				String contactName=receiver.lookupContactName(phoneNumber);
				receiver.launchIntent = new Intent(receiver.context, MissedCallActivity.class);
				// NEW_TASK lets the activity start from a context that is not an Activity;
				// SINGLE_TOP reuses it when it is already on top.
				receiver.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				receiver.launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				receiver.launchIntent.putExtra("mName", contactName);
				receiver.launchIntent.putExtra("mNumber", phoneNumber);
				receiver.launchIntent.putExtra("mId", receiver.contactId);
				receiver.context.startActivity(receiver.launchIntent);
			}
		}
	}

/*
 * Thread that waits a short delay and then, if incoming display is enabled, starts MainActivity
 * with the number, the looked-up contact name and the receiver's contactId as extras.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class DelayedLaunchThread extends Thread {
	
	private final String number;
	private final Context context;
	
	final MyCustomeLaunchReceiver receiver;
	
	/**
	 * Total wait in milliseconds, slept in 100 ms steps: 400 gives four sleeps.
	 */
	private int delayMs=400;

	DelayedLaunchThread(
			MyCustomeLaunchReceiver receiver, 
			Context context,
			String number) {
		super();
		this.receiver = receiver;
		this.context = context;
		this.number = number;
	}
   @Override
   public void run(){
        super.run();
        // wait before showing the caller screen
        try {
        	int waitCount = 0;
			while(waitCount < delayMs){
				sleep(100);
				waitCount += 100;
			}
		} catch (Exception e) {
			Toast.makeText(context, "Error Occured Because:" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
        // The preference is checked after the delay, so it reflects any change made while waiting.
        if(PrefUtils.isIncomingEnabled(receiver.context)){
        	String contactName = receiver.lookupContactName(number);
	        Intent startIntent = new Intent(receiver.context, MainActivity.class);
	        // Starting an activity from a context that is not an activity, as a receiver's usually
	        // is, requires NEW_TASK; SINGLE_TOP reuses a MainActivity already on top instead of
	        // stacking another.
	        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        startIntent.putExtra("mName", contactName);
	        startIntent.putExtra("mNumber", number);
	        startIntent.putExtra("mId", receiver.contactId);
	        receiver.context.startActivity(startIntent);
	    }
   }
}

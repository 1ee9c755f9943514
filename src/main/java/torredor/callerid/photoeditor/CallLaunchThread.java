/*
 * Runs on its own thread: it waits the receiver's delayMillis, then, if outgoing display is
 * enabled, looks up the contact name and opens MyOCaller with the name, number and the receiver's
 * contactId as extras.
 */
package torredor.callerid.photoeditor;

import android.content.Intent;

class CallLaunchThread extends Thread {
    final MyOutgoingCallReceiver receiver;
    private final String phoneNumber;

    CallLaunchThread(MyOutgoingCallReceiver receiver, String phoneNumber) {
        this.receiver = receiver;
        this.phoneNumber = phoneNumber;
    }

    public void run() {
        try {
            synchronized(this) {
                // The wait ends after delayMillis or on interrupt, and an interrupt is swallowed.
                this.wait(receiver.delayMillis);
            }
        } catch(InterruptedException e){
        }finally{
            // This check sits in finally, so the screen opens whether the wait finished or was
            // interrupted.
            if (PrefUtils.isOutgoingEnabled(receiver.context)) {
                //get contact name
                String contactName = receiver.lookupContactName(phoneNumber);

                //set up intent to launch caller screen
                Intent callerIntent = new Intent(receiver.context, MyOCaller.class);
                // Starting an activity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                callerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callerIntent.putExtra("mName", contactName);
                callerIntent.putExtra("mNumber", phoneNumber);
                callerIntent.putExtra("mId", receiver.contactId);
                receiver.context.startActivity(callerIntent);
                try {
                    // After the launch the thread pauses once more for the same delay, and an
                    // interrupt here is only logged.
                    sleep(receiver.delayMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

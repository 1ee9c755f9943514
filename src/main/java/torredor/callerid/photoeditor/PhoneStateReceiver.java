/*
 * Tracks call state from system broadcasts and turns it into app broadcasts. A ringing call sends
 * the incoming number on the TEST action. A call that rang and went back to idle without going
 * off-hook sends the last incoming number on the MISSTEST action. It also keeps
 * PrefUtils.callActive and the service's ringing and answered flags in step.
 */
package torredor.callerid.photoeditor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver {
        final MyCallService service;

        PhoneStateReceiver(MyCallService service) {
            this.service = service;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String state = bundle.getString(TelephonyManager.EXTRA_STATE);
                // Overwritten on every broadcast and null when the extra is absent, so the
                // missed-call branch uses the static lastIncomingNumber instead.
                service.incomingNumber = bundle.getString (TelephonyManager.EXTRA_INCOMING_NUMBER);
                if (state != null && state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    PrefUtils.callActive = true;
                    service.ringing = true;
		    MyCallService.lastIncomingNumber = service.incomingNumber;
		    Intent intent1 = new Intent();  
		    intent1.setAction("torredor.custom.intent.action.TEST");  
		    intent1.putExtra("mobileNumber", service.incomingNumber );                   
		    context.sendBroadcast(intent1);
                }
                else if (state != null && state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
                    PrefUtils.callActive = false;
		    // RINGING then IDLE counts as missed, but RINGING, OFFHOOK, IDLE does not. An outgoing
		    // call (OFFHOOK, IDLE) never sets ringing, so it is not counted either.
		    if(service.ringing && !service.answered){//Send an intent for missed call if call is missed/rejected
		     Intent intent1 = new Intent();  
			    intent1.setAction("torredor.custom.intent.action.MISSTEST");  
			    intent1.putExtra("mobileNumber", MyCallService.lastIncomingNumber);                   
			    context.sendBroadcast(intent1);
		     
		    }
                    // Both flags are reset so the next call starts from a clean state.
                    service.ringing = false;
                    service.answered = false;
                }
                else if (state != null && state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    PrefUtils.callActive = true;
                    service.answered = true;
                }
            }
        }
    }

/*
 * Answer button handler: it answers the call, then swaps the incoming-call controls for the
 * in-call ones and starts the call timer.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class StartClickListener implements View.OnClickListener {
        final MainActivity activity;

        StartClickListener(MainActivity main) {
            activity = main;
        }

		@Override
        public void onClick (View view) {
            activity.findViewById(R.id.caller_time).setVisibility (View.GONE);
            activity.answerCall();
            activity.acceptLayout.setVisibility(View.GONE);
            activity.declineLayout.setVisibility(View.GONE);
            activity.optionsLayout.setVisibility(View.VISIBLE);
            activity.stopButton.setVisibility(View.VISIBLE);
            activity.callTimer.setVisibility(View.VISIBLE);
            // startTime is taken just before the chronometer starts, so both mark the moment the
            // call was answered.
            activity.startTime = System.currentTimeMillis();
            activity.callTimer.start();
        }
    }

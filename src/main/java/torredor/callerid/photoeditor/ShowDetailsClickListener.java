/*
 * Switches PreviewActivity from its accept and decline state to the in-call state. It hides the
 * caller time and the accept and decline layouts, shows the options, stop button and timer, and
 * records when the switch happened.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class ShowDetailsClickListener implements android.view.View.OnClickListener {
    final PreviewActivity activity;

    ShowDetailsClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //show call buttons and hide the accept / decline
        activity.findViewById(R.id.caller_time).setVisibility(View.GONE);
        activity.acceptLayout.setVisibility(View.GONE);
        activity.declineLayout.setVisibility(View.GONE);
        activity.optionsLayout.setVisibility(View.VISIBLE);
        activity.stopButton.setVisibility(View.VISIBLE);
        activity.timer.setVisibility(View.VISIBLE);

        // Wall-clock milliseconds from System.currentTimeMillis, taken after the views have been
        // switched.
        activity.startTime = System.currentTimeMillis();
    }
}

/*
 * Timer task that finishes MainActivity when it fires; it runs on the timer's thread, not the UI
 * thread.
 */
package torredor.callerid.photoeditor;

import java.util.TimerTask;

class FinishTimerTask extends TimerTask {
        final MainActivity activity;

        FinishTimerTask (MainActivity main) {
            activity = main;
        }

        @Override
        public void run() {
            activity.finish();
        }
    }

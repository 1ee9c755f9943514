/*
 * Periodic check on the activity's handler: when PrefUtils.callActive is false it ends the call,
 * then reposts activity.endCallTask after activity.delayMillis.
 */
package torredor.callerid.photoeditor;

class ActivityRefreshRunnable implements Runnable {
        final MainActivity activity;

        ActivityRefreshRunnable(MainActivity main) {
            activity = main;
        }

        @Override
        public void run() {
            if (!PrefUtils.callActive) {
                activity.endCall();
            }
            activity.handler.postDelayed (activity.endCallTask, activity.delayMillis);
        }
    }

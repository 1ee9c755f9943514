/*
 * Click handler that, like the refresh button, only calls MainActivity.endCall when tapped.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
        final MainActivity activity;

        RetryClickListener(MainActivity main) {
            activity = main;
        }

        @Override
        public void onClick (View view) {
            activity.endCall();
        }
    }

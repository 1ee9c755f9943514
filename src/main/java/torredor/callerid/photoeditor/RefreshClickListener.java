/*
 * Click handler that ends the current call through MainActivity.endCall and does nothing else.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
        final MainActivity activity;

        RefreshClickListener(MainActivity main) {
            activity = main;
        }

        @Override
        public void onClick (View view) {
            activity.endCall();
        }
    }

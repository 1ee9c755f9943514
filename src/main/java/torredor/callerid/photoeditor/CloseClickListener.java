/*
 * Click handler that only finishes MainActivity, closing the screen and doing nothing else.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
        final MainActivity activity;

        CloseClickListener(MainActivity main) {
            activity = main;
        }

        @Override
        public void onClick (View view) {
            activity.finish();
        }

	
    }

/*
 * Chronometer tick listener bound to MainActivity; each tick is received and ignored, so ticking
 * has no side effects.
 */
package torredor.callerid.photoeditor;

import android.widget.Chronometer;

class ChronoTickListener implements Chronometer.OnChronometerTickListener {
        final MainActivity activity;

        ChronoTickListener (MainActivity main) {
            activity = main;
        }

        @Override
        public void onChronometerTick (Chronometer chronometer) {
        }
    }

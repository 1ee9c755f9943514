/*
 * Receives tick callbacks from a Chronometer for PreviewActivity, but its tick handler does
 * nothing with them.
 */
package torredor.callerid.photoeditor;

import android.widget.Chronometer;

class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    final PreviewActivity activity;

    ChronometerTickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onChronometerTick(Chronometer arg0) {
    }
}

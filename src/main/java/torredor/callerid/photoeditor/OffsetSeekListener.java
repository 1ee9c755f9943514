/*
 * Tracks a seek bar for TorActivity: each progress change sets borderWidth, and only when a drag
 * ends does it start a redraw through showProgressDialog.
 */
package torredor.callerid.photoeditor;

import android.widget.SeekBar;

class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TorActivity activity;

    OffsetSeekListener(TorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made by code also update the width.
        activity.borderWidth = progress;
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //apply selected setting
        activity.showProgressDialog();
    }
}

package torredor.callerid.photoeditor;

import android.view.View;

/**
 * Flips activity.speakerOn on each click and mirrors it in speakerButton's selection, so the
 * two never diverge.
 */
class ToggleFlagClickListener implements android.view.View.OnClickListener {
    final PreviewActivity activity;

    ToggleFlagClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //toggle flag and button selection
        if (activity.speakerOn) {
            activity.speakerOn = false;
            activity.speakerButton.setSelected(false);
        } else {
            activity.speakerOn = true;
            activity.speakerButton.setSelected(true);
        }
    }
}

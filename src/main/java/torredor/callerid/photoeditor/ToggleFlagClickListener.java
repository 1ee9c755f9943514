package torredor.callerid.photoeditor;

import android.view.View;

/**
 * Flips activity.callAnswered on each click and mirrors it in speakerButton's selection, so the
 * two never diverge.
 */
class ToggleFlagClickListener implements android.view.View.OnClickListener {
    final PreviewActivity activity;

    ToggleFlagClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //toggle flag and button selection
        if (activity.callAnswered) {
            activity.callAnswered = false;
            activity.speakerButton.setSelected(false);
        } else {
            activity.callAnswered = true;
            activity.speakerButton.setSelected(true);
        }
    }
}

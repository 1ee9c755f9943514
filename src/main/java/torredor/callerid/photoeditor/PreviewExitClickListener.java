/*
 * Click handler for the exit control that closes PreviewActivity through finish(), without setting
 * a result.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class PreviewExitClickListener implements android.view.View.OnClickListener {
    final PreviewActivity activity;

    PreviewExitClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Click handler for the back control that closes PreviewActivity through finish(), without setting
 * a result.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class PreviewBackClickListener implements android.view.View.OnClickListener {
    final PreviewActivity activity;

    PreviewBackClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}

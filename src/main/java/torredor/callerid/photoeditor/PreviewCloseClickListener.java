/*
 * Click handler for the close control that closes PreviewActivity through finish(), without
 * setting a result.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class PreviewCloseClickListener implements android.view.View.OnClickListener{
    final PreviewActivity activity;

    PreviewCloseClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

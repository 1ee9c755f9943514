/*
 * Click handler that closes TorActivity through finish(), without setting a result or storing the
 * bitmap.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class TorCloseClickListener implements View.OnClickListener {
    final TorActivity activity;

    TorCloseClickListener(TorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Handles every message the same way, whatever its what value: it dismisses TorActivity's progress
 * dialog and shows selectedBitmap in selectedImage.
 */
package torredor.callerid.photoeditor;

import android.os.Handler;
import android.os.Message;

class TorHandler extends Handler {
    final TorActivity activity;

    TorHandler(TorActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        activity.selectedImage.setImageBitmap(activity.selectedBitmap);
    }
}

/*
 * Click handler that closes the MyOCaller screen by calling its finish().
 */
package torredor.callerid.photoeditor;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
    final MyOCaller caller;

    DismissClickListener(MyOCaller caller) {
        this.caller = caller;
    }

    @Override
    public void onClick(View arg0) {
        caller.finish();
    }
}

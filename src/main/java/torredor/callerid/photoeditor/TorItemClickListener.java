/*
 * On an item click, stores the position in TorActivity.selectedPosition and starts the redraw
 * through showProgressDialog.
 */
package torredor.callerid.photoeditor;

import android.view.View;
import android.widget.AdapterView;

class TorItemClickListener implements AdapterView.OnItemClickListener {
    final TorActivity activity;

    TorItemClickListener(TorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        //set selected position and apply effect
        activity.selectedPosition = position;
        // The stored position indexes activity.colors when TorImageThread renders the effect.
        activity.showProgressDialog();
    }
}

/*
 * Click handler for StartActivity that opens the MyCallerContacts screen with an explicit intent.
 */
package torredor.callerid.photoeditor;

import android.content.Intent;
import android.view.View;

class OpenContactsClickListener implements android.view.View.OnClickListener {
    final StartActivity activity;

    OpenContactsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MyCallerContacts.class));
    }
}

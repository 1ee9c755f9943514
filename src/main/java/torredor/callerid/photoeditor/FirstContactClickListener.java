/*
 * Click handler for a dialog button: it records the isFirstContact flag in the app's private
 * preferences, then closes the dialog and the contacts screen.
 */
package torredor.callerid.photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class FirstContactClickListener implements View.OnClickListener {
        final MyCallerContacts contacts;

        private final Dialog dialog;

        FirstContactClickListener(MyCallerContacts contacts, Dialog dialog) {
            this.contacts = contacts;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The flag is stored as the string "true", not a boolean, so it has to be read back
            // with getString.
            SharedPreferences prefs = contacts.getSharedPreferences (StartActivity.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString ("isFirstContact", "true");
            // commit writes synchronously, so the flag is saved before the activity finishes.
            editor.commit();
            dialog.dismiss();
            contacts.finish();
        }
    }

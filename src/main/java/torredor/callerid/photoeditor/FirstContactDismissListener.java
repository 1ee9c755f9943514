/*
 * Button listener for the first-contact dialog: it stores isFirstContact as the string "false" in
 * the app's shared preferences, closes the dialog and then loads the contacts.
 */
package torredor.callerid.photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class FirstContactDismissListener implements View.OnClickListener {
	
	final MyCallerContacts contacts;
	
	private final Dialog dialog;

	FirstContactDismissListener(MyCallerContacts contacts, Dialog dialog) {
		super();
		this.contacts = contacts;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences prefs = contacts.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor e = prefs.edit();
		e.putString("isFirstContact", "false");
		// commit writes synchronously, so the flag is saved before loadContacts runs.
		e.commit();
		
		dialog.dismiss();
		contacts.loadContacts();
	}
	
}

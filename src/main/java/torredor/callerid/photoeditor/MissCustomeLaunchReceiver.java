/*
 * Handles a broadcast by saving the context, reading the "mobileNumber" extra and, when the action
 * matches, running a MissedCallThread built from this receiver, the context and the number.
 * Because run() is called directly, that work executes on the receiver's own thread within
 * onReceive. lookupContactName depends on the context saved there, so it only works during or
 * after onReceive, and it also fills contactId as a side effect.
 */
package torredor.callerid.photoeditor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

/**
 * Acts only on action "torredor.custom.intent.action.MISSTEST" carrying a "mobileNumber" extra.
 * Intents without extras are ignored.
 */
public class MissCustomeLaunchReceiver extends BroadcastReceiver {

	Context context;

	String contactId = null;
	Intent launchIntent = null;
	/**
	 * Queries the phone lookup filter URI with the encoded number and reads the display name and
	 * _ID of the first matching row. With no match it returns null and leaves contactId as it was.
	 * The cursor is closed before returning.
	 */
	final String lookupContactName(String callNumber) {

		String contactName = null;
		Uri uri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(callNumber));
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { ContactsContract.Contacts.DISPLAY_NAME,
						ContactsContract.Contacts._ID }, null, null, null);
		if (cursor.moveToFirst()) {
			contactName = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

			contactId = cursor.getString(cursor
					.getColumnIndex(ContactsContract.Contacts._ID));
		}
		cursor.close();

		return contactName;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		final Bundle bundle = intent.getExtras();
		if (bundle != null) {
			String callerId = bundle.getString("mobileNumber");

			if (intent.getAction().equals(
					"torredor.custom.intent.action.MISSTEST")) {

				// run() is called directly, so the work finishes before onReceive returns.
				new MissedCallThread(this, context, callerId).run();

			}

		}
	}

}

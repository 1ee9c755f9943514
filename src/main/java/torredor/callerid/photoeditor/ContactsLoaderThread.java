/*
 * Background thread that runs editCurrentPhoto, ignores any exception it throws, then sends empty
 * message 0 to photoHandler and dismisses progressDialog.
 */
package torredor.callerid.photoeditor;

class ContactsLoaderThread extends Thread {
	final MyCallerContacts contacts;

	ContactsLoaderThread(MyCallerContacts contacts) {
		super();
		this.contacts = contacts;
	}

	@Override
	public void run() {
		try {
			contacts.editCurrentPhoto();
		} catch (Exception e) {}
		contacts.photoHandler.sendEmptyMessage(0);
		contacts.progressDialog.dismiss();
	}
	
}

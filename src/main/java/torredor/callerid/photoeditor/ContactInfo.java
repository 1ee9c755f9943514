/*
 * Plain record for one contact row: id, name, number and label, each null until set, plus the
 * MyCallerContacts that created it.
 */
package torredor.callerid.photoeditor;

public class ContactInfo {

	final MyCallerContacts owner;
	String contactId = null;
	String contactName = null;
	String phoneNumber = null;
	String label = null;

	public ContactInfo(MyCallerContacts contacts) {
		super();
		this.owner = contacts;
	}

	
}

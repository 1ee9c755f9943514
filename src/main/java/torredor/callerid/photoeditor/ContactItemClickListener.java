/*
 * Handles taps on the contact list. It picks the tapped contact from whichever list the view is
 * currently showing and records its id, number and name on both the activity and the application
 * object. It then opens the photo dialog for that contact, and a tap that matches neither case
 * does nothing.
 */
package torredor.callerid.photoeditor;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
        final MyCallerContacts contacts;

        ContactItemClickListener(MyCallerContacts contacts) {
            this.contacts = contacts;
        }

        @Override
        public void onItemClick (AdapterView<?> listView, View view, int position, long id) {
            // With search text present and matches found, the view shows the filtered contactList,
            // so position indexes that list.
            int searchlen = contacts.searchField.getText().length();
            if (!contacts.contactList.isEmpty() && searchlen > 0) {
                ContactInfo contactInfo = contacts.contactList.get(position);
                contacts.selectedId = contactInfo.contactId;
                contacts.selectedNumber = contactInfo.phoneNumber;
                contacts.selectedName = contactInfo.contactName;
                contacts.app.setContactId(contacts.selectedId);
                contacts.app.setPhoneNumber(contacts.selectedNumber);
                contacts.app.setContactName(contacts.selectedName);
                contacts.showPhotoDialog (contactInfo.contactName, contactInfo.phoneNumber, contactInfo.contactId);
            }
            else if (contacts.contactList.isEmpty() && !contacts.phoneContacts.isEmpty() && !contacts.loaded) {
                ContactInfo contactInfo = contacts.phoneContacts.get(position);
                contacts.selectedId = contactInfo.contactId;
                contacts.selectedNumber = contactInfo.phoneNumber;
                contacts.selectedName = contactInfo.contactName;
                contacts.app.setContactId(contacts.selectedId);
                contacts.app.setPhoneNumber(contacts.selectedNumber);
                contacts.app.setContactName(contacts.selectedName);
                contacts.showPhotoDialog (contactInfo.contactName, contactInfo.phoneNumber, contactInfo.contactId);
            }
        }
    }

/*
 * Updates the contact list for any message it receives, on its looper's thread. The first time, it
 * creates an adapter over phoneContacts and attaches it; after that it only notifies the existing
 * adapter of changes.
 */
package torredor.callerid.photoeditor;

import android.os.Handler;
import android.os.Message;

class ContactsUpdateHandler extends Handler {
        final MyCallerContacts contacts;

        ContactsUpdateHandler(MyCallerContacts contacts) {
            this.contacts = contacts;
        }

        @Override
        public void handleMessage(Message msg) {
            if (contacts.adapter == null) {
                contacts.adapter = new ContactAdapter (contacts, contacts, contacts.phoneContacts);
                contacts.contactListView.setAdapter(contacts.adapter);
            }
            else {
                contacts.adapter.notifyDataSetChanged();
            }
        }
    }

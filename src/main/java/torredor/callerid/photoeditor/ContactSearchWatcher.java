/*
 * Filters the contact list as the search text changes. Each change keeps the phoneContacts whose
 * name starts with the typed text and points the list view at the matches, a "No record found"
 * row, or the full list when the field is empty. The loaded flag it sets tells the item click
 * handler whether the placeholder row is showing.
 */
package torredor.callerid.photoeditor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

class ContactSearchWatcher implements TextWatcher {
        final MyCallerContacts contacts;

        ContactSearchWatcher(MyCallerContacts contacts) {
            this.contacts = contacts;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String [] noRecord = new String[1];
            // Cleared first, so contactList holds only matches for the current text and stays
            // empty while the field is empty.
            contacts.contactList.clear();
            contacts.loaded = false;
            int len = contacts.searchField.getText().length();
            if (len != 0) {
                for (int k = 0; k < contacts.phoneContacts.size(); k++) {
                    // Names shorter than the search text cannot match, so they are skipped before
                    // subSequence is taken.
                    if(len > contacts.phoneContacts.get(k).contactName.length())continue; //Avoid index out of bound exception
                    // Case-insensitive prefix match: typing "jo" keeps "John" and "JOANNA" but not
                    // "Bjorn".
                    if (contacts.searchField.getText().toString().equalsIgnoreCase((String) contacts.phoneContacts.get(k).contactName.subSequence(0,len))) {
                        contacts.contactList.add(contacts.phoneContacts.get(k));
                    }

                }
                if (!contacts.contactList.isEmpty()) {
                    contacts.loaded = false;
                    contacts.adapter = new ContactAdapter (contacts, contacts, contacts.contactList);
                    contacts.contactListView.setAdapter(contacts.adapter);
                }
                else {
                    // loaded is true only while the placeholder row is shown.
                    contacts.loaded = true;
                    noRecord[0] = "No record found";
                    contacts.contactListView.setAdapter(new ArrayAdapter(contacts, R.layout.contact_item, noRecord));
                }
            }
            else {
                // An emptied field restores the full list through a new adapter.
                contacts.loaded = false;
                contacts.adapter = new ContactAdapter (contacts, contacts, contacts.phoneContacts);
                contacts.contactListView.setAdapter(contacts.adapter);
            }
        }
    }

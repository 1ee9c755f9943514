/*
 * On any message, shows an "Image Saved" toast and refreshes the contact list; the refresh is
 * skipped while no adapter has been created.
 */
package torredor.callerid.photoeditor;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ImageSavedHandler extends Handler {
        final MyCallerContacts contacts;

        ImageSavedHandler(MyCallerContacts contacts) {
            this.contacts = contacts;
        }

        @Override
        public void handleMessage (Message msg) {
            Toast.makeText(contacts, "Image Saved", Toast.LENGTH_SHORT).show();
            if (contacts.adapter != null) {
                contacts.adapter.notifyDataSetChanged();
            }
        }
    }

/*
 * Background thread that runs the contact query and ignores any exception it throws. It then
 * notifies contactHandler and dismisses the progress dialog, so the UI refreshes even after a
 * failed load.
 */
package torredor.callerid.photoeditor;

class ContactLoaderThread extends Thread {
        final MyCallerContacts contacts;

        ContactLoaderThread (MyCallerContacts contacts)
        {
            this.contacts = contacts;
        }

        @Override
        public void run() {
            try
            {
                contacts.queryContacts();
            }
            catch (Exception e){}
            contacts.contactHandler.sendEmptyMessage(0);
            contacts.progressDialog.dismiss();
        }
    }

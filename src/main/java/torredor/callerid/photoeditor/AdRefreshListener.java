/*
 * After the interstitial closes, this requests a new ad first and then opens the preview.
 */
package torredor.callerid.photoeditor;

class AdRefreshListener extends com.google.android.gms.ads.AdListener {
        final MyCallerContacts contacts;

        AdRefreshListener(MyCallerContacts contacts) {
            this.contacts = contacts;
        }

        @Override
        public void onAdClosed() {
            contacts.loadAd();
            contacts.openPreview();
        }
    }

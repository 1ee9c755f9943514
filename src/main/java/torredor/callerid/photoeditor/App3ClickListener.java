/*
 * Store-page listener for the app id in string resource app3_id.
 */
package torredor.callerid.photoeditor;

class App3ClickListener extends App1ClickListener {

    App3ClickListener(StartActivity activity) {
        super(activity, R.string.app3_id);
    }
}

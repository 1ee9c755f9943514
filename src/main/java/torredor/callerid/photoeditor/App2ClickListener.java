/*
 * Store-page listener for the app id in string resource app2_id.
 */
package torredor.callerid.photoeditor;

class App2ClickListener extends App1ClickListener {

    App2ClickListener(StartActivity activity) {
        super(activity, R.string.app2_id);
    }
}

/*
 * Click listener that ends the call on its MyOCaller whenever the view it is attached to is
 * clicked.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class CallerClickListener implements View.OnClickListener {
	
	final MyOCaller caller;

	CallerClickListener(MyOCaller caller) {
		super();
		this.caller = caller;
	}

	@Override
	public void onClick(View v) {
		
		caller.endCall();
	}
	
}

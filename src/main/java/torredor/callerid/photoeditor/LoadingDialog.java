/*
 * Borderless dialog that shows the custome_dialog layout centred on screen and runs the frame
 * animation set as the background of its loading image. createLoading uses the panel theme
 * whatever message is passed, and it does not display the title or the message.
 */
package torredor.callerid.photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public class LoadingDialog extends Dialog {

	
	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}	
	
	public static LoadingDialog createLoading(Context context, String message, String title){
		LoadingDialog dialog;
		if (message.length()==0 || message == null)
			dialog = new LoadingDialog(context, android.R.style.Theme_Panel);
		else
			dialog = new LoadingDialog(context, android.R.style.Theme_Panel);
		
		dialog.setContentView(R.layout.custome_dialog);
		// Gravity is set on the window's attributes after the content view is set.
		dialog.getWindow().getAttributes().gravity =  Gravity.CENTER;
		return dialog;
	}

	/**
	 * The animation starts when window focus changes, once the view is attached; the loading
	 * view's background must be an AnimationDrawable or the cast throws.
	 */
	@Override
	 public void onWindowFocusChanged(boolean hasFocus){
          ImageView imageView = (ImageView) findViewById(R.id.loading);

          AnimationDrawable loadingImageAnimation = (AnimationDrawable)imageView.getBackground();
          loadingImageAnimation.start();
     }

	
}

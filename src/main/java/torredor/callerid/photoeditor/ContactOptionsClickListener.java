/*
 * Handles a choice in a contact's options dialog by matching the chosen option's text. Camera
 * starts image capture into a file from createImageFile with request code 1. Gallery starts a pick
 * from external images with request code 2. Preview either opens the preview directly or first
 * shows a loaded interstitial, and Delete removes the photo at the given path.
 */
package torredor.callerid.photoeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

class ContactOptionsClickListener implements DialogInterface.OnClickListener {
	
	final MyCallerContacts contacts;
	/**
	 * Option texts of the dialog, indexed by the which argument of onClick.
	 */
	private final CharSequence[] options;
	private final String path;

	ContactOptionsClickListener(MyCallerContacts contacts,
			CharSequence[] options, String path) {
		super();
		this.contacts = contacts;
		this.options = options;
		this.path = path;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (options[which] == "Camera") {
			Intent takePictureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// Capture is tried only when some activity can handle the intent; otherwise the click
			// does nothing.
			if (takePictureIntent.resolveActivity(contacts
					.getPackageManager()) != null) {
				File photoFile = null;
				try {
					photoFile = contacts.createImageFile();
				} catch (IOException ex) {

				}

				// A failed file creation leaves photoFile null, so no capture is started.
				if (photoFile != null) {
					takePictureIntent
							.putExtra(
									MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(photoFile));
					contacts
							.startActivityForResult(
									takePictureIntent,
									1);
				}
			}
		} else if (options[which] == "Gallery") {
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			contacts.startActivityForResult(photoPickerIntent,
					2);
		} else if (options[which] == "Preview") {
			// Once crop mode is true, Preview goes straight to openPreview; showing the
			// interstitial below is what sets it to true.
			if (contacts.app.getCropMode()) {
				contacts.openPreview();
			} else {
				// show the interstitial first if one is ready
				if (contacts.adInterstitial.isLoaded()) {
					contacts.adInterstitial.show();
					
					contacts.app.setCropMode(true);
				} else {
					contacts.openPreview();
				}
			}
		} else if (options[which] == "Delete") {
			contacts.deletePhoto(path);
		}
	}
	
}

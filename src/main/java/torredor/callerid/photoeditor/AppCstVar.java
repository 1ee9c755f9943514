/*
 * Holds state shared across screens as the process-wide Application object: the bitmap being
 * edited, crop-mode and crop-done flags, caller name, number, photo name, contact id and an
 * ad-shown flag. Values live only in memory, so a new process starts again from the field
 * initializers. Setters store what they are given without checks.
 */
package torredor.callerid.photoeditor;

import android.app.Application;
import android.graphics.Bitmap;

public class AppCstVar extends Application {

	/**
	 * Both flags start false until a screen sets them.
	 */
	private boolean cropMode = false, cropDone = false;

	private float maxScale = 255, minScale = 50, defaultScale = 50;

	private String callerName = "";
	private String callerNumber = "";

	private String photoName = "";

	private String contactId;

	private boolean adShown = false;

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public boolean isAdShown() {
		return adShown;
	}

	public void setAdShown(boolean adShown) {
		this.adShown = adShown;
	}

	public String getPhotoName() {
		return photoName;
	}

	/**
	 * Null until setBitmap is called; the crop screen reads it directly.
	 */
	private Bitmap bitmap;

	public void setBitmap(Bitmap bmp) {

		bitmap = bmp;

	}

	public void setContactName(String callerName) {
		this.callerName = callerName;
	}

	public void setCropMode(boolean cropMode) {
		this.cropMode = cropMode;
	}

	public void setPhoneNumber(String callerNumber) {
		this.callerNumber = callerNumber;
	}

	public void setCropDone(boolean cropDone) {
		this.cropDone = cropDone;
	}

	public boolean getCropMode() {
		return cropMode;
	}

	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	public boolean getCropDone() {
		return cropDone;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

}

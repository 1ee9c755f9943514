/*
 * Async task that decodes a sampled bitmap off the main thread and stores it in the app object. It
 * then either opens ActivityCrop with request code 35 or refreshes the contacts, depending on the
 * crop preference. A non-cancelable loading dialog is shown in onPreExecute and dismissed when the
 * task finishes.
 */
package torredor.callerid.photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class CropImageTask extends AsyncTask<Void, Void, Void> {
	
	final MyCallerContacts owner;

	CropImageTask(MyCallerContacts contacts) {
		super();
		this.owner = contacts;
	}

	protected Void prepareImage(Void... params) {
		Bitmap bitmap = owner.decodeSampledBitmap();
		owner.app.setBitmap(bitmap);
		return null;
	}

	protected void finishImage(Void result) {
		super.onPostExecute(result);
		try {
			// Any error from the dismissal is ignored, so the crop or refresh step below still
			// runs.
			owner.loadingDialog.dismiss();
		} catch (Exception e) {}
		
		if (PrefUtils.isCropEnabled(owner)) {
			Intent i = new Intent(owner, ActivityCrop.class);
			owner.startActivityForResult(i, 35);
		} else {
			owner.refreshContacts();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return prepareImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishImage(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is stored on the owner so finishImage can dismiss it later.
		owner.loadingDialog = LoadingDialog.createLoading(owner, "", "");
		owner.loadingDialog.setCancelable(false);
		owner.loadingDialog.show();
	}
	
	
}

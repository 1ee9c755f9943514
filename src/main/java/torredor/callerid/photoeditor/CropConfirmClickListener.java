/*
 * On click, takes the cropped image from the crop view, stores it in the app object and opens
 * TorActivity for a result.
 */
package torredor.callerid.photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class CropConfirmClickListener implements android.view.View.OnClickListener {
    final ActivityCrop crop;

    CropConfirmClickListener(ActivityCrop crop) {
        this.crop = crop;
    }

    @Override
    public void onClick(final View v) {
        // When the crop view reports empty, nothing is stored and TorActivity does not open.
        if (!crop.cropView.isEmpty())
        {
            Bitmap croppedBitmap = crop.cropView.getCroppedImage();
            crop.app.setBitmap(croppedBitmap);
            Intent torIntent = new Intent(crop, TorActivity.class);
            // Request code 123456 identifies this launch when the result returns to ActivityCrop.
            crop.startActivityForResult(torIntent, 123456);
        }
    }
}

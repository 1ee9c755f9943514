// Stand-in for the image crop library's view: an ImageView that keeps its bitmap and crops the
// largest centred area of the set aspect ratio.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {

    private Bitmap bitmap;
    private int ratioX = 1, ratioY = 1;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    public boolean isEmpty() {
        return bitmap == null;
    }

    /**
     * Always crops the centred area, ignoring pan and zoom; the library's view crops the region
     * the user framed.
     */
    public Bitmap getCroppedImage() {
        int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * ratioX / ratioY);
        int height = width * ratioY / ratioX;
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
    }
}

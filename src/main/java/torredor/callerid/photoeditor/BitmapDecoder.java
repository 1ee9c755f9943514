/*
 * Decodes a drawable resource at reduced size in two passes. The first pass reads only the image
 * bounds. calculateInSampleSize turns those bounds and the requested size into an integer divisor,
 * and the second pass decodes the pixels with that divisor.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder{
        /**
         * Returns 1 when the image fits both limits, otherwise the smaller of the rounded height
         * and width ratios. For example, bounds of 2000x1000 against 500x500 give a width ratio of
         * 4 and a height ratio of 2, so the result is 2.
         */
        public static int calculateInSampleSize(
                BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;
            if (height > reqHeight || width > reqWidth)
            {
                final int heightRatio = Math.round((float) height / (float) reqHeight);
                final int widthRatio = Math.round((float) width / (float) reqWidth);
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }
            return inSampleSize;
        }
        
        public static Bitmap decodeSampledResource (Context context, int resId, int reqWidth,int reqHeight)
        {
            Bitmap res = null;
            try
            {
                // First decode with inJustDecodeBounds=true to check dimensions
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), resId, options);
                // A fresh Options object leaves inJustDecodeBounds false, so this pass yields
                // pixels.
                final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = calculateInSampleSize (options, reqWidth, reqHeight);
                res =  BitmapFactory.decodeResource(context.getResources(), resId, decodeOptions);
            }
            catch (OutOfMemoryError e){}
            catch (Exception e){}
            // Null when either decode throws an exception or runs out of memory, so callers must
            // handle null.
            return res;
        }
    }

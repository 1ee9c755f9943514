package torredor.callerid.photoeditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;

/**
 * Static helpers that read the preferences file named StartActivity.prefsName, plus bitmap
 * sampling helpers.
 */
public class PrefUtils {
    /**
     * Unset int keys read as 0.
     */
    public static int getIntPref(Context context, String key){
        SharedPreferences sharedPref = context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        return sharedPref.getInt(key, 0);
    }

    /**
     * The enable flags below default to true when unset, so every call type is shown until it is
     * switched off.
     */
    public static Boolean isIncomingEnabled(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        return sharedPref.getBoolean("CMCS_INCOMING", true);
    }

    public static Boolean isOutgoingEnabled(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        return sharedPref.getBoolean("CMCS_OUTGOING", true);
    }

    public static Boolean isMissedEnabled(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        return sharedPref.getBoolean("CMCS_MISSED", true);
    }

    public static Boolean isCropEnabled(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        return sharedPref.getBoolean("CMCS_CROP", true);
    }

    public static int getColorPref(Context context, String key){
        SharedPreferences sharedPref = context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        // Unset colors fall back to opaque mid grey.
        return sharedPref.getInt(key, Color.GRAY);
    }

    /**
     * Determine the amount to scale down the image
     * @param options dimensions
     * @param rWidth required width
     * @param rHeight required height
     * @return scaling factor
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int rWidth, int rHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Returns 1 when the image already fits both bounds. Otherwise it uses the smaller rounded
        // ratio, so one side stays near the requested size. For example, 4000x3000 into 1000x1000
        // gives min(4, 3) = 3.
        if (height > rHeight || width > rWidth) {

            // Calculate ratios of height and width to requested height and width
            final int h = Math.round((float) height / (float) rHeight);
            final int w = Math.round((float) width / (float) rWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = Math.min(h, w);
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(File f, int width, int height) {
        // Stays null if the file cannot be opened, decoding fails, or memory runs out.
        Bitmap bitmap = null;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, width, height);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // A fresh stream is needed because the first pass consumed the previous one.
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        }catch(Exception | OutOfMemoryError ex ){}

        return bitmap;
    }

    public static boolean callActive = true;
}

package torredor.callerid.photoeditor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements android.view.View.OnClickListener {
    final StartActivity activity;

    RateAppClickListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //open play
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {}
        //store setting to say rated
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        // CallidRate becomes 1 after either choice. isFirstt set to true marks that the user chose
        // to rate.
        editor.putInt("CallidRate", 1);
        editor.putBoolean("isFirstt", true);
        editor.commit();
        // Closes StartActivity only after the values are committed.
        activity.finish();
    }
}

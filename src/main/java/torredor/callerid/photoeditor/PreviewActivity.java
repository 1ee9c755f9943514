/*
 * Activity that previews a contact's call screen. It uses the same activity_main layout, so the
 * view ids match, and it wires the buttons to listeners that change only this preview. The static
 * showCaller is shared with MyOCaller. It reads the "mName" and "mNumber" extras from the given
 * screen's intent, loads the wallpaper, photo and colours from preferences, and fills the caller
 * views. A screen must call setContentView before showCaller, because showCaller finds its views
 * by id.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

/**
 * The selected contact's incoming call screen as MainActivity will show it, with the buttons
 * acting on the preview only.
 */
public class PreviewActivity extends Activity {

    /**
     * These views are kept in fields so the click and tick listeners can change their visibility
     * and state.
     */
    LinearLayout acceptLayout;
    LinearLayout declineLayout;
    RelativeLayout optionsLayout;
    ImageView stopButton;
    ImageView speakerButton;
    Chronometer timer;
    long startTime;
    /**
     * Speaker state for the preview only; toggled by ToggleFlagClickListener.
     */
    boolean speakerOn = false;

    /**
     * Shows the caller named by the screen's "mName" and "mNumber" extras as MainActivity does:
     * the chosen wallpaper, the saved photo or ic_nophoto, and name and number in their colours.
     */
    static void showCaller(Activity screen) {
        // The photo is decoded near the display size measured here.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        screen.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // If the extra is missing, the name is null. photoPath then looks up
        // .../CallerScreenPhotoEditor/null.png.
        String callerName = screen.getIntent().getStringExtra("mName");

        ((ImageView) screen.findViewById(R.id.igwall)).setImageResource(screen.getResources().getIdentifier(
                "k" + PrefUtils.getIntPref(screen, "HDCallerWall"), "drawable", screen.getPackageName()));

        Bitmap bitmap = PrefUtils.decodeSampledBitmap(new File(MyCallerContacts.photoPath(callerName)),
                displayMetrics.widthPixels, displayMetrics.heightPixels);
        ImageView callerPhoto = (ImageView) screen.findViewById(R.id.caller_photo);
        // A null bitmap means the photo is missing or could not be decoded, and the ic_nophoto
        // placeholder is shown instead.
        if (bitmap != null) {
            callerPhoto.setImageBitmap(bitmap);
        } else {
            callerPhoto.setImageResource(R.drawable.ic_nophoto);
        }

        TextView nameView = (TextView) screen.findViewById(R.id.caller_name);
        TextView numberView = (TextView) screen.findViewById(R.id.caller_number);
        nameView.setTextColor(PrefUtils.getColorPref(screen, "namecolor_Text"));
        numberView.setTextColor(PrefUtils.getColorPref(screen, "numbercolor_Text"));
        // Both null and empty names show "Unknown Number". The number below is shown as given.
        if (callerName != null && callerName.length() != 0) {
            nameView.setText(callerName);
        } else {
            nameView.setText("Unknown Number");
        }
        numberView.setText(screen.getIntent().getStringExtra("mNumber"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Uses MainActivity's layout, so showCaller and the lookups below find the same ids as on
        // a real call.
        setContentView(R.layout.activity_main);

        showCaller(this);

        acceptLayout = (LinearLayout) findViewById(R.id.ll_acept);
        declineLayout = (LinearLayout) findViewById(R.id.ll_decline);
        optionsLayout = (RelativeLayout) findViewById(R.id.rl_options);
        stopButton = (ImageView) findViewById(R.id.incomming_call_stop);
        speakerButton = (ImageView) findViewById(R.id.call_speaker);
        timer = (Chronometer) findViewById(R.id.chronometer);

        findViewById(R.id.call_acept).setOnClickListener(new ShowDetailsClickListener(this));
        speakerButton.setOnClickListener(new ToggleFlagClickListener(this));
        findViewById(R.id.call_decline).setOnClickListener(new PreviewBackClickListener(this));
        stopButton.setOnClickListener(new PreviewCloseClickListener(this));
        findViewById(R.id.img_btn_keypad).setOnClickListener(new PreviewExitClickListener(this));
        // The chronometer only ticks after the accept listener shows it and starts it.
        timer.setOnChronometerTickListener(new ChronometerTickListener(this));
    }
}

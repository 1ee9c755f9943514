/*
 * Editor screen that frames the bitmap held by the app object. It offers a gallery of 22 color
 * swatches and two seek bars for corner radius and border width, and createRoundedBitmap renders a
 * bitmap with rounded corners and a colored border. showProgressDialog shows a non-cancelable
 * loading dialog and starts TorImageThread. The handler is a TorHandler created in the
 * constructor, and a banner ad and an interstitial are loaded in onCreate. Back presses are
 * ignored.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TorActivity extends Activity {
	
	/**
	 * Created in the constructor as a TorHandler bound to this activity, so it exists before
	 * onCreate runs.
	 */
	Handler handler;
	AppCstVar appContext;
	
	ImageView selectedImage;
	/**
	 * Set in onCreate to the app object's bitmap, the same one shown in selectedImage.
	 */
	Bitmap selectedBitmap;
	private SeekBar cornerBar, borderBar;
	private Gallery gallery;
	
	InterstitialAd interstitialAd;
	AdView adView;
	LoadingDialog progressDialog;
	
	int selectedPosition=0;
		
	/**
	 * Passed to GalleryAdapter in onCreate; it has 22 entries, the same count as colors.
	 */
	private Integer[]  colorIcons={
		    R.drawable.ic_color0,
		    R.drawable.ic_color1,
		    R.drawable.ic_color2,
		    R.drawable.ic_color3,
		    R.drawable.ic_color4,
		    R.drawable.ic_color5,
		    R.drawable.ic_color6,
		    R.drawable.ic_color7,
		    R.drawable.ic_color8,
		    R.drawable.ic_color9,
		    R.drawable.ic_color10,
		    R.drawable.ic_color11,
		    R.drawable.ic_color12,
		    R.drawable.ic_color13,
		    R.drawable.ic_color14,
		    R.drawable.ic_color15,
		    R.drawable.ic_color16,
		    R.drawable.ic_color17,
		    R.drawable.ic_color18,
		    R.drawable.ic_color19,
		    R.drawable.ic_color20,
		    R.drawable.ic_color21};
		
	/**
	 * Filled in pixels from the display metrics in onCreate.
	 */
	private int screenHeight, screenWidth;
	/**
	 * Initial progress of the corner and border seek bars.
	 */
	int cornerRadius = 0;
	int borderWidth = 10;
	private LinearLayout bottomLayout;
	/**
	 * Opaque colors parsed once per activity instance; 22 entries, from white at index 0 to black
	 * at index 21.
	 */
	int colors[] = {
			Color.parseColor("#ffffff"),Color.parseColor("#00c7c4"),
			Color.parseColor("#c500ff"),Color.parseColor("#ff1700"),
			Color.parseColor("#fee800"),Color.parseColor("#00a000"),
			Color.parseColor("#7b00ff"),Color.parseColor("#976834"),
			Color.parseColor("#9c8c59"),Color.parseColor("#bd002b"),
			Color.parseColor("#896f9f"),Color.parseColor("#6ec41b"),
			Color.parseColor("#005dff"),Color.parseColor("#fa0085"),
			Color.parseColor("#ffbe0c"),Color.parseColor("#74899c"),
			Color.parseColor("#bee300"),Color.parseColor("#1ebbfe"),
			Color.parseColor("#ff83f1"),Color.parseColor("#ff7900"),
			Color.parseColor("#7d9c73"),Color.parseColor("#000000")};
	
	public TorActivity() {
		super();
		handler= new TorHandler(this);
	}
	
	// Clips the bitmap to a rounded rectangle and draws a border of the given color around it.
	public static Bitmap createRoundedBitmap(Bitmap bitmap, int borderColor, int cornerRadius,
	        int borderSize, Context context) {
	    // The output has the source's size and an alpha channel, so the area cut away at the
	    // corners stays transparent.
	    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output);

	    // Border and radius arrive in dp and are converted to whole pixels for this display; e.g.
	    // at density 2.0 a borderSize of 10 becomes 20 px, and fractions are truncated by the
	    // cast.
	    int border = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	            borderSize, context.getResources().getDisplayMetrics());
	    int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	            cornerRadius, context.getResources().getDisplayMetrics());

	    Paint paint = new Paint();
	    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	    RectF rectF = new RectF(rect);
	    paint.setAntiAlias(true);
	    paint.setColor(Color.WHITE);
	    paint.setStyle(Paint.Style.FILL);
	    // Clears the canvas to fully transparent before the mask is drawn.
	    canvas.drawARGB(0, 0, 0, 0);
	    // The white rounded rectangle is a mask; only its alpha matters to the next draw.
	    canvas.drawRoundRect(rectF, radius, radius, paint);

	    // SRC_IN keeps the bitmap's pixels only where the mask is opaque, which trims the corners.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, rect, rect, paint);

	    // The border is stroked on the same rounded rectangle and centred on its edge, so about
	    // half of the stroke width falls outside the bitmap and is clipped.
	    paint.setColor(borderColor);
	    paint.setStyle(Paint.Style.STROKE);
	    paint.setStrokeWidth(border);
	    canvas.drawRoundRect(rectF, radius, radius, paint);
	    return output;
	}
	
	/**
	 * Requests a new interstitial; the unit id must already be set, as onCreate does before
	 * calling this.
	 */
	final void loadInterstitialAd(){
		 AdRequest adRequest = new AdRequest.Builder().build();
		 interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Back is swallowed, so this screen is left only through its other controls.
	 */
	@Override
	public void onBackPressed() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full screen with no title bar; requestWindowFeature has to run before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_tor);
		
		appContext = (AppCstVar) getApplicationContext();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		TorActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;

		bottomLayout = (LinearLayout) findViewById(R.id.bottomll);
		
		adView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    adView.setAdListener(new TorAdListener(this));
		
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.inertitial_ad_unit_id));
		    
		loadInterstitialAd();
		interstitialAd.setAdListener(new TorAdCloseListener(this));

		selectedImage = (ImageView) findViewById(R.id.image_selected);
		gallery = (Gallery) findViewById(R.id.gallery1);
		cornerBar = (SeekBar) findViewById(R.id.corner_bar);
		borderBar = (SeekBar) findViewById(R.id.border_bar);

		// The app object must already hold the bitmap, for instance set by CropImageTask; a null
		// bitmap leaves the image view empty.
		selectedImage.setImageBitmap(appContext.getBitmap());
		selectedBitmap = appContext.getBitmap();
		
		gallery.setAdapter(new GalleryAdapter(this, colorIcons));
		gallery.setOnItemClickListener(new TorItemClickListener(this));

		// Progress is set before the listeners are attached, so these initial values do not reach
		// SizeSeekListener or OffsetSeekListener.
		cornerBar.setProgress(cornerRadius);
		cornerBar.setOnSeekBarChangeListener(new SizeSeekListener(this));

		borderBar.setProgress(borderWidth);
		borderBar.setOnSeekBarChangeListener(new OffsetSeekListener(this));

		findViewById(R.id.save).setOnClickListener(new TorDoneClickListener(this));
		findViewById(R.id.cancel).setOnClickListener(new TorCloseClickListener(this));

	}
	
	/**
	 * Shows a non-cancelable loading dialog and starts TorImageThread; the dialog is kept in a
	 * field so code holding this activity can dismiss it later.
	 */
	final void showProgressDialog(){
    	progressDialog = LoadingDialog.createLoading(TorActivity.this, "", "");
		progressDialog.setCancelable(false);
    	progressDialog.show();
    	
    	Thread convertImage = new TorImageThread(this);
		convertImage.start();
		
    }
	
	@Override
	protected void onDestroy() {
		adView.destroy();
	   super.onDestroy();
	}
	
	@Override
    protected void onPause(){
        adView.pause();
        super.onPause();

    }
	
	@Override
    protected void onResume(){
        adView.resume();
        super.onResume();

    }

	
	
}

/*
 * Activity that lists the phone's contacts, loads them off the main thread, and lets the user
 * attach a caller photo to each one. onCreate sets up the ads and the search and list listeners.
 * It then loads contacts at once, or first shows a one-time dialog whose buttons decide whether
 * loading follows. Loader threads report back through contactHandler. Camera and gallery results
 * arrive in onActivityResult, which puts the image in imageFile and hands it to CropImageTask.
 * editCurrentPhoto and openPreview act on the selected fields, so the tapped contact must be
 * recorded before either runs.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The phone's contacts with their caller photos. Tapping one offers to take, pick, preview or
 * delete its photo; a new photo goes through ActivityCrop and TorActivity and is saved as
 * CallerScreenPhotoEditor/<name>.png on external storage.
 */
public class MyCallerContacts extends Activity {

    /** Search results. */
    ArrayList<ContactInfo> contactList = new ArrayList<ContactInfo>();
    /**
     * Holds every row that queryContacts reads, with one entry per phone number, so a contact with
     * two numbers appears twice.
     */
    ArrayList<ContactInfo> phoneContacts = new ArrayList<ContactInfo>();
    /** True while the "No record found" row is shown. */
    boolean loaded = false;

    EditText searchField;
    ContactAdapter adapter;
    ListView contactListView;

    /**
     * The tapped contact. editCurrentPhoto uses only the name, and openPreview uses the name and
     * number.
     */
    String selectedId, selectedNumber, selectedName;

    AppCstVar app;
    InterstitialAd adInterstitial;
    LoadingDialog loadingDialog, progressDialog;

    Handler contactHandler = new ContactsUpdateHandler(this);
    Handler photoHandler = new ImageSavedHandler(this);

    private int screenWidth, screenHeight;
    /** The image file that the camera writes, or that a gallery image is copied to. */
    private File imageFile;

    /**
     * The name is used as-is in the file name. For example, photoPath("John") gives <external
     * storage>/CallerScreenPhotoEditor/John.png. Two contacts with the same display name therefore
     * share one file.
     */
    static String photoPath(String contactName) {
        return Environment.getExternalStorageDirectory() + "/CallerScreenPhotoEditor/" + contactName + ".png";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_contacts);

        app = (AppCstVar) getApplicationContext();

        // The screen size is read once here and later caps the decode size in decodeSampledBitmap.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        adInterstitial = new InterstitialAd(this);
        adInterstitial.setAdUnitId(getString(R.string.inertitial_ad_unit_id));
        adInterstitial.setAdListener(new AdRefreshListener(this));
        loadAd();

        searchField = (EditText) findViewById(R.id.search);
        searchField.addTextChangedListener(new ContactSearchWatcher(this));
        contactListView = (ListView) findViewById(R.id.list);
        contactListView.setOnItemClickListener(new ContactItemClickListener(this));

        // After the first visit the key holds the string "false". Any other value, including a
        // missing key read with its default, counts as a first visit, and the dialog is shown
        // before anything loads.
        if ("false".equals(getSharedPreferences(StartActivity.prefsName, MODE_PRIVATE)
                .getString("isFirstContact", ""))) {
            loadContacts();
        } else {
            Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
            dialog.setContentView(R.layout.first_contact);
            // The dialog cannot be dismissed with back, so the user must press one of its two
            // buttons.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.ok).setOnClickListener(new FirstContactDismissListener(this, dialog));
            dialog.findViewById(R.id.no).setOnClickListener(new FirstContactClickListener(this, dialog));
            dialog.show();
        }
    }

    final void loadAd() {
        adInterstitial.loadAd(new AdRequest.Builder().build());
    }

    final void loadContacts() {
        // The dialog cannot be cancelled, so the list stays blocked until the loader thread
        // finishes.
        progressDialog = LoadingDialog.createLoading(this, "", "");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new ContactLoaderThread(this).start();
    }

    /** Reads every phone number of the phone's contacts into phoneContacts. */
    final void queryContacts() {
        // The order of columns in this projection fixes the indexes 0, 1 and 2 read below. A null
        // selection returns every phone row.
        Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
        while (cursor.moveToNext()) {
            ContactInfo contact = new ContactInfo(this);
            contact.contactId = cursor.getString(0);
            contact.contactName = cursor.getString(1);
            contact.phoneNumber = cursor.getString(2);
            phoneContacts.add(contact);
        }
        cursor.close();
    }

    /** The contact's saved photo as a list thumbnail, or null when it has none. */
    final Bitmap loadPhoto(String contactName) {
        File photo = new File(photoPath(contactName));
        // When no file exists, nothing is decoded. Otherwise the photo is decoded near 96x96, so
        // list rows do not hold full-size images.
        return photo.exists() ? PrefUtils.decodeSampledBitmap(photo, 96, 96) : null;
    }

    final void showPhotoDialog(String name, String number, String id) {
        // Item positions follow this array: 0 Camera, 1 Gallery, 2 Preview, 3 Delete. The listener
        // receives both the array and the contact's photo path.
        CharSequence[] options = { "Camera", "Gallery", "Preview", "Delete" };
        new AlertDialog.Builder(this).setTitle(name)
                .setItems(options, new ContactOptionsClickListener(this, options, photoPath(name)))
                .show();
    }

    final File createImageFile() throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Creates the app's pictures directory in case it does not exist yet.
        dir.mkdirs();
        // Every call creates a new uniquely named photo*.jpg and remembers it in imageFile for
        // decodeSampledBitmap and CropImageTask.
        imageFile = File.createTempFile("photo", ".jpg", dir);
        return imageFile;
    }

    final Bitmap decodeSampledBitmap() {
        // Reads whatever file the last createImageFile call produced, decoding it no larger than
        // about the screen size.
        return PrefUtils.decodeSampledBitmap(imageFile, screenWidth, screenHeight);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 1 is the camera. It returns no data because the picture has already been written
        // to imageFile, so cropping starts directly.
        if (requestCode == 1) {
            new CropImageTask(this).execute();
        } else if (requestCode == 2 && data != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(createImageFile());
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                new CropImageTask(this).execute();
            } catch (IOException e) {
                // If an IOException occurs, the stack trace is printed and no crop screen starts.
                e.printStackTrace();
            }
        } else if (requestCode == 35) {
            // A return from the screen started with request code 35 reloads the list.
            refreshContacts();
        }
    }

    final void refreshContacts() {
        // Same steps as loadContacts, but the work runs on ContactsLoaderThread.
        progressDialog = LoadingDialog.createLoading(this, "", "");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new ContactsLoaderThread(this).start();
    }

    /** Saves the edited bitmap as the selected contact's photo. */
    final void editCurrentPhoto() throws IOException {
        File photo = new File(photoPath(selectedName));
        // Creates the CallerScreenPhotoEditor directory on the first save. Any earlier photo at
        // the same path is overwritten.
        photo.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(photo);
        // PNG is lossless, so the quality value has no effect. Any failure is thrown to the
        // caller.
        app.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    final void deletePhoto(String path) {
        // The result of the delete is ignored. The adapter is then told to redraw so the row no
        // longer shows the photo.
        new File(path).delete();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    final void openPreview() {
        // PreviewActivity.showCaller reads these two extras.
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("mName", selectedName);
        intent.putExtra("mNumber", selectedNumber);
        startActivity(intent);
    }
}

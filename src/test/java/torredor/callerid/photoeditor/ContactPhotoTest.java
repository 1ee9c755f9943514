/*
 * Robolectric tests with native graphics for the contact list, the photo flow, the preview and the
 * first-visit dialog. setUp registers ContactsStandIn and inserts John (5550101) and Ajoy
 * (5550202). The photo tests run the real chain from list to ActivityCrop to TorActivity. Results
 * are handed back with receiveResult, and the saved PNG's size and pixels are checked. Contact
 * loading and image work run on other threads, so waitFor polls while idling the main looper.
 */
package torredor.callerid.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.telephony.TelephonyStandIn;
import com.android.providers.contacts.ContactsStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The contact list, a caller photo's way from the gallery to the call screen, and the preview. */
@RunWith(PhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactPhotoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ContactsStandIn.class, "com.android.contacts");
        for (String name : new String[] { "John", "Ajoy" }) {
            ContentValues contact = new ContentValues();
            contact.put(Phone.DISPLAY_NAME, name);
            contact.put(Phone.NUMBER, name.equals("John") ? "5550101" : "5550202");
            app.getContentResolver().insert(Phone.CONTENT_URI, contact);
        }
    }

    /** Writes a PNG of one colour, as a camera or the gallery would hand it over. */
    static void writePng(File file, int width, int height, int color) throws IOException {
        // ARGB_8888 with eraseColor fills every pixel with the one colour, so any pixel can be
        // checked after decoding.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Polls up to 250 x 20 ms = 5 s. It idles the main looper each round so messages posted by
     * worker threads are delivered, and it fails if the condition is still false at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private MyCallerContacts openList() throws InterruptedException {
        // Storing "false" first makes onCreate skip the dialog and load at once. The adapter
        // exists once the loader's result has been handled.
        app.getSharedPreferences(StartActivity.prefsName, 0).edit().putString("isFirstContact", "false").commit();
        MyCallerContacts contacts = Robolectric.buildActivity(MyCallerContacts.class).setup().get();
        waitFor(() -> contacts.adapter != null);
        return contacts;
    }

    /** Taps the list's first row (John) and picks a photo option. */
    private void chooseForJohn(MyCallerContacts contacts, int option) {
        contacts.contactListView.performItemClick(null, 0, 0);
        // The option index follows the dialog's order: 0 Camera, 1 Gallery, 2 Preview, 3 Delete.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    private <T extends Activity> T openForResult(Activity from, Class<T> screen) {
        // Checks that the screen started for a result is of the expected class, then builds it
        // from that intent.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void listShowsContactsAndPrefixSearchNarrowsIt() throws Exception {
        MyCallerContacts contacts = openList();
        assertEquals(2, contacts.contactListView.getAdapter().getCount());
        // "jo" keeps John and drops Ajoy, whose "jo" is not at the start. The lowercase query
        // matches "John", so case is ignored.
        contacts.searchField.setText("jo");
        assertEquals(1, contacts.contactListView.getAdapter().getCount());
        assertEquals("John", contacts.contactList.get(0).contactName);
        contacts.searchField.setText("xy");
        // When nothing matches, the adapter's only item is the "No record found" text.
        assertEquals("No record found", contacts.contactListView.getAdapter().getItem(0));
    }

    @Test
    public void galleryPhotoIsCroppedFramedSavedShownAndDeleted() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.png");
        // A blue 60x40 picture. The crop keeps a 40x40 square, so the crop uses the shorter side.
        writePng(picked, 60, 40, Color.BLUE);
        MyCallerContacts contacts = openList();
        chooseForJohn(contacts, 1);
        Intent pick = shadowOf(contacts).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A gallery result carrying the file's Uri follows the request-2 path. That path copies
        // the file and starts ActivityCrop once CropImageTask finishes.
        shadowOf(contacts).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> shadowOf(contacts).peekNextStartedActivityForResult() != null);

        ActivityCrop crop = openForResult(contacts, ActivityCrop.class);
        crop.findViewById(R.id.save).performClick();
        // A TorActivity saved with no frame chosen, followed by an OK result to the list, stores
        // the plain 40x40 crop.
        Robolectric.buildActivity(TorActivity.class).setup().get().findViewById(R.id.save).performClick();
        shadowOf(contacts).receiveResult(new Intent(contacts, ActivityCrop.class), Activity.RESULT_OK, new Intent());
        waitFor(() -> "Image Saved".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap unframed = BitmapFactory.decodeStream(new FileInputStream(MyCallerContacts.photoPath("John")));
        assertEquals(40, unframed.getWidth());
        assertEquals(40, unframed.getHeight());
        assertEquals(Color.BLUE, unframed.getPixel(1, 20));
        ShadowToast.reset();
        TorActivity frame = openForResult(crop, TorActivity.class);
        ((Gallery) frame.findViewById(R.id.gallery1)).performItemClick(null, 3, 3);
        waitFor(() -> !frame.progressDialog.isShowing());
        frame.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(frame).getResultCode());
        // OK results pass back from TorActivity to ActivityCrop and then to the list, which saves
        // the framed image.
        shadowOf(crop).receiveResult(new Intent(crop, TorActivity.class), Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(contacts).receiveResult(new Intent(contacts, ActivityCrop.class), Activity.RESULT_OK, new Intent());
        waitFor(() -> "Image Saved".equals(ShadowToast.getTextOfLatestToast()));

        File saved = new File(MyCallerContacts.photoPath("John"));
        Bitmap photo = BitmapFactory.decodeStream(new FileInputStream(saved));
        assertEquals(40, photo.getWidth());
        assertEquals(40, photo.getHeight());
        // The left edge now has the frame's colour, while the centre keeps the picture's blue.
        assertEquals(Color.parseColor("#ff1700"), photo.getPixel(1, 20));
        assertEquals(Color.BLUE, photo.getPixel(20, 20));
        assertNotNull(contacts.loadPhoto("John"));

        // MainActivity needs the telephony hook set. finally removes it, so other tests do not see
        // it.
        TelephonyManager.setupITelephonyForTest(new TelephonyStandIn());
        try {
            MainActivity call = Robolectric.buildActivity(MainActivity.class,
                    new Intent().putExtra("mName", "John")).setup().get();
            Bitmap shown = ((BitmapDrawable) ((ImageView) call.findViewById(R.id.caller_photo)).getDrawable()).getBitmap();
            assertEquals(Color.parseColor("#ff1700"), shown.getPixel(1, 20));
        } finally {
            TelephonyManager.setupITelephonyForTest(null);
        }

        // Option 3 deletes the file, after which loadPhoto finds nothing and returns null.
        chooseForJohn(contacts, 3);
        assertFalse(saved.exists());
        assertNull(contacts.loadPhoto("John"));
    }

    /** The phone's media scanner, reduced to answering a scanned file with its own Uri. */
    public static class MediaScanner extends ContactsStandIn {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
    }

    @Test
    public void cameraPhotoGoesToTheCropScreen() throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the Camera option finds a handler.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MyCallerContacts contacts = openList();
        chooseForJohn(contacts, 0);
        Intent capture = shadowOf(contacts).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a green 30x50 image at the output Uri the list asked for, as a camera would. The
        // result then carries no data, matching request 1.
        writePng(new File(output.getPath()), 30, 50, Color.GREEN);
        shadowOf(contacts).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(contacts).peekNextStartedActivityForResult() != null);
        ActivityCrop crop = openForResult(contacts, ActivityCrop.class);
        // The full height of 50 reaches the crop screen, since the picture is smaller than the
        // screen.
        assertEquals(50, crop.app.getBitmap().getHeight());
        assertFalse(crop.cropView.isEmpty());
    }

    @Test
    public void sampleSizeKeepsOneSideNearTheTarget() {
        BitmapFactory.Options image = new BitmapFactory.Options();
        image.outWidth = 4000;
        image.outHeight = 3000;
        // 4000x3000 toward 1000x1000 gives 3. The height becomes 3000/3 = 1000, meeting the
        // target, while the width is about 1333. Both decoders must agree.
        assertEquals(3, PrefUtils.calculateInSampleSize(image, 1000, 1000));
        assertEquals(3, BitmapDecoder.calculateInSampleSize(image, 1000, 1000));
        // A target equal to the image size needs no sampling and gives 1.
        assertEquals(1, PrefUtils.calculateInSampleSize(image, 4000, 3000));
    }

    @Test
    public void previewShowsTheContactAcceptsTogglesAndCloses() throws Exception {
        MyCallerContacts contacts = openList();
        chooseForJohn(contacts, 2);
        // Option 2 starts PreviewActivity with John's extras, and the test builds it from that
        // started intent.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                shadowOf(contacts).getNextStartedActivity()).setup().get();
        assertEquals("John", ((TextView) preview.findViewById(R.id.caller_name)).getText().toString());
        preview.findViewById(R.id.call_acept).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.chronometer).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.ll_acept).getVisibility());
        preview.findViewById(R.id.call_speaker).performClick();
        assertTrue(preview.findViewById(R.id.call_speaker).isSelected());
        preview.findViewById(R.id.incomming_call_stop).performClick();
        // The stop button finishes the preview.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void firstVisitDialogGoesOnOrLeaves() throws Exception {
        // No stored flag means the first-visit dialog appears. Its "no" button finishes the
        // activity.
        MyCallerContacts leaving = Robolectric.buildActivity(MyCallerContacts.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(leaving.isFinishing());

        MyCallerContacts contacts = Robolectric.buildActivity(MyCallerContacts.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        // "ok" dismisses the dialog, loads both contacts (one number each), and stores "false" so
        // the dialog is not shown on the next visit.
        first.findViewById(R.id.ok).performClick();
        assertFalse(first.isShowing());
        waitFor(() -> contacts.adapter != null);
        assertEquals(2, contacts.phoneContacts.size());
        assertEquals("false", app.getSharedPreferences(StartActivity.prefsName, 0).getString("isFirstContact", ""));
    }
}
